/*
 * Shows the option strings passed in the intent as a list, and hands the tapped value back to
 * CustomerProductDetailsActivity through its static members. The extras "option",
 * "_variationPosition", "_heading" and "_defaultValue" fill the fields, and the activity is the
 * adapter's click listener. adapterClick records the choice and closes the screen. The toolbar
 * shows only the cross button and heading, and their colours and font come from the selected
 * store's base style.
 */
package com.altatia.app176187.Mvvm.views.activity.ProductActivity

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.Mvvm.adapter.ProductVariation.CustomeProductVariationAdapter
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.altatia.app176187.Mvvm.presenter.VariationItemClick
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.ProductDetails.CustomerProductDetailsActivity
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

class VariationListNew : AppCompatActivity(), VariationItemClick {
    lateinit var productResponseModel:ProductResonseModel
    var baseStyle: BaseStyle? = null
    /**
     * Holds this activity; the adapter gets it as its click callback.
     */
    var variationItemClick: VariationItemClick? = null
     lateinit var option: ArrayList<String>
    /**
     * Key for the chosen value, kept as a string and parsed to Int in adapterClick.
     */
    var _variationPosition: String? = null
    var _heading: String? = null
    var _defaultValue: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_variation_list)
        findViewById<RelativeLayout>(R.id.relateCross).setOnClickListener { v -> finish() }
        findViewById<RelativeLayout>(R.id.relativeSearch).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relateBack).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.relateCross).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imageCartIcon).visibility = View.GONE
        variationItemClick = this
        // Extras are read in order, and the first missing one throws at its !!, leaving the later
        // fields null. For example, if "_heading" is absent, _defaultValue stays null and the
        // heading text is not set.
        try {
            // Gives the lateinit list a value first, so a missing "option" extra leaves it empty
            // rather than uninitialized when the adapter is built.
            option = ArrayList()
            option = intent.getStringArrayListExtra("option")!!

            _variationPosition = intent.getStringExtra("_variationPosition")!!
            _heading= intent.getStringExtra("_heading")!!
             _defaultValue= intent.getStringExtra("_defaultValue")!!
            findViewById<TextView>(R.id._tootlbarHeading).text=(_heading)
            Log.e("optionss", option.toString())
            Log.e("optionss", _variationPosition.toString())
        } catch (e: Exception) {
            Log.e("options1", e.toString())

            e.printStackTrace()

        }
         // Needs a non-null _defaultValue; if it is null, the exception is swallowed and the list
         // shows no adapter.
         try {
             val productVariationAdapter = CustomeProductVariationAdapter( option,  variationItemClick!!,this,_defaultValue!!)
             findViewById<RecyclerView>(R.id.recycler_variation).setLayoutManager(LinearLayoutManager(this))
             findViewById<RecyclerView>(R.id.recycler_variation).adapter = productVariationAdapter}catch (ex:Exception){}
        _setUiColor()
    }
    /**
     * Every step shares one try block, so the first failure (no store, an unparsable colour or a
     * missing font asset) skips all later styling.
     */
    private fun _setUiColor() {
        try {

            val selectedStore = NewSharedPreference.getInstance().selectedNewStore
            baseStyle = selectedStore!!.theme!!.base_style
            var window = this.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
            var _relativeToolbar = findViewById<RelativeLayout>(R.id._relativeToolbar)
            _relativeToolbar.setBackgroundColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle!!.header_primary_color.toString()
                    )
                )
            )
            var _imageCross = findViewById<ImageView>(R.id._imageCross)
            var _cross: Drawable = _imageCross.getDrawable()
            // The cross icon and the heading both use the secondary header colour, against the
            // primary-coloured toolbar.
            _cross.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle!!.header_secondary_color.toString()
                    )
                )
            )
            val _tootlbarHeading = findViewById<TextView>(R.id._tootlbarHeading)
            _tootlbarHeading.setTextColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle!!.header_secondary_color.toString()
                    )
                )
            )

            val selectedStor = NewSharedPreference.getInstance().selectedNewStore
            // The asset path is built from the font name, e.g. "Roboto" gives "fonts/Roboto.ttf".
            val themStyle = selectedStor!!.theme!!.base_style!!.header_font_name + ".ttf"
            val typeface = Typeface.createFromAsset(assets, "fonts/" + themStyle);
            _tootlbarHeading.setTypeface(typeface);
        } catch (e: Exception) {
        }
    }

    /**
     * Called by the adapter with the string of the tapped row.
     */
    override fun adapterClick(value: String) {
        try {
            Log.e("value", value.toString())
            Log.e("value1", _variationPosition.toString())

            // Runs before the map update, so if parsing the position fails below, this value is
            // already stored while the map is not.
            CustomerProductDetailsActivity.set_VariationValue(value)

            // The position string is used as an Int key, e.g. "2" maps to 2. A null or non-numeric
            // position throws, the exception is only printed, and the activity stays open.
            CustomerProductDetailsActivity.getMap().put(_variationPosition!!.toInt(), value)
            // Reached only when both stores succeed, returning to the caller.
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
