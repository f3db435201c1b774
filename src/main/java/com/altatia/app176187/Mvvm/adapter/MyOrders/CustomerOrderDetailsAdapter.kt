/*
 * Binds order line items to rows that show each item's name with HTML decoded, its matching
 * attribute values, thumbnail, quantity, formatted price and a write-review button. The
 * constructor reads the stored settings JSON once to fix the currency position and the number of
 * decimals used by the shared price formatter. Each bind then re-reads and parses the stored
 * attributes JSON to pick out the item meta data worth showing. updateOrdersDetails appends to the
 * same list that getItemCount and onBindViewHolder read.
 */
package com.altatia.app176187.Mvvm.adapter.MyOrders

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.google.gson.Gson
import com.altatia.app176187.Mvvm.model.CustomerExtraData
import com.altatia.app176187.Mvvm.model.response.CustomerMyOrders.Line_itemss
import com.altatia.app176187.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.getProgressDrawable
import com.altatia.app176187.Mvvm.utils.loadImage
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.CustomerProductWriteARivewActivity
import com.altatia.app176187.R

import java.text.NumberFormat
import java.util.Locale

class CustomerOrderDetailsAdapter(
    var lineItems: ArrayList<Line_itemss>,
    var context: Context
) : RecyclerView.Adapter<CustomerOrderDetailsAdapter.ViewHolder>() {
    /**
     * Stays 2 unless a setting with id woocommerce_price_num_decimals holds a string value.
     */
    internal  var decimal: Int? =2
    internal var currencyposition:String= "left"
    /**
     * English locale fixes comma grouping and a dot separator, so 1234.5 with two decimals formats
     * as "1,234.50" on any device.
     */
    private val priceFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
    init {
        val responseSetting = NewSharedPreference.getInstance().getString("responseSettingData")
        val gson=Gson()
        val settingResponseArray = gson.fromJson(responseSetting, Array<SettingResponse>::class.java)
        val settingResponseList: List<SettingResponse> = settingResponseArray.toList()
        // The loop does not break, so if several entries share this id, the last one wins.
        for(i in settingResponseList)
        {
            if (i.id == "woocommerce_currency_pos") {
                if (i.value is String) {
                    currencyposition = ((i.value ?: "") as String).lowercase(Locale.ROOT)
                }
            }
        }
        for(i in settingResponseList)
        {
            if (i.id== "woocommerce_price_num_decimals"){
                if (i.value is String){
                    // A string that is not a whole number makes toInt throw, which fails
                    // construction of the adapter.
                    decimal = ((i.value ?: "") as String).lowercase(Locale.ROOT).toInt()
                }
            }
        }
        // Setting minimum and maximum to the same value forces exactly that many digits, so 5
        // prints as "5.00" and 5.456 as "5.46" when decimal is 2.
        priceFormat.minimumFractionDigits = decimal!!
        priceFormat.maximumFractionDigits=decimal!!
    }
    fun updateOrdersDetails(lineItems_:List<Line_itemss>){
        lineItems.addAll(lineItems_)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                    R.layout.infulate_order_details_product,
                    parent, false
                )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The flag-taking overload exists only from API 24; both branches turn entities such as
        // &amp; into plain text and drop tags.
        val name:String= if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                lineItems[position].name, Html.FROM_HTML_MODE_LEGACY
            ).toString()
        } else {
            Html.fromHtml(lineItems[position].name).toString()
          }
            holder.productName.text = name


            // Built fresh on every bind so a recycled row never keeps another item's attributes.
            var attributes:ArrayList<String> = ArrayList()
            var attributesJson = NewSharedPreference.getInstance().getString("responseAttributesData")
            val gson = Gson()
            val responseObj = gson.fromJson(attributesJson, Array<CustomerExtraData>::class.java)
            var customerExraDataList: List<CustomerExtraData> = responseObj.toList()
            // A null meta_data throws from the !! and lands in the catch, leaving attributes empty
            // and the size text blank.
            try {
                // Collect "key: value" entries of the item's meta data that match a known attribute
                for (i in 0 until lineItems[position].meta_data!!.size)  {
                    for (j in customerExraDataList.indices){
                        if (customerExraDataList[j].name== lineItems[position].meta_data!!.get(i).display_key.toString()) {
                            // Skips exact duplicates and entries whose key or value is empty; a
                            // key "Size" with value "M" becomes "Size: M".
                            if (!attributes.contains(lineItems[position].meta_data!!.get(i).display_key.toString() + ": " + lineItems[position].meta_data!!.get(i).display_value) && lineItems[position].meta_data!!.get(i).display_key.toString().isNotEmpty() && lineItems[position].meta_data!!.get(i).display_value.toString().isNotEmpty()) {
                                attributes.add(lineItems[position].meta_data!!.get(i).display_key.toString() + ": " + lineItems[position].meta_data!!.get(i).display_value)
                            }
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }



        with(holder) {
            // The list prints as "[Size: M, Color: Red]", and stripping brackets gives "Size: M,
            // Color: Red"; any brackets inside values are removed too.
            this.size.text = attributes.toString().replace("[","").replace("]","")
        }

        holder.productImage.loadImage(lineItems[position].ams_order_thumbnail)
        holder.qty.text=lineItems[position].quantity.toString()

        // With symbol "$" and price 10 at two decimals: left "$10.00", right "10.00$", right_space
        // "10.00 $", left_space "$ 10.00"; any other value falls back to the left form.
        if (currencyposition== "left"){
            holder.product_price.text=Constants.currencySymbol  + priceFormat.format(lineItems[position].price!!)
        }else if (currencyposition== "right"){
            holder.product_price.text=priceFormat.format(lineItems[position].price!!)  +Constants.currencySymbol
        }else if (currencyposition== "right_space"){
            holder.product_price.text=priceFormat.format(lineItems[position].price!!) + " " +Constants.currencySymbol
        }else if (currencyposition== "left_space"){
            holder.product_price.text=Constants.currencySymbol  + " " + priceFormat.format(lineItems[position].price!!)
        }else{
            holder.product_price.text=Constants.currencySymbol  + priceFormat.format(lineItems[position].price!!)
        }


        // The lambda captures position as it was at bind time and passes the item's product_id as
        // a string under "_productId".
        holder.ll_writeReview.setOnClickListener{
            context.startActivity(Intent(context,CustomerProductWriteARivewActivity::class.java).putExtra("_productId", lineItems[position].product_id.toString()))
        }
    }

    override fun getItemCount(): Int {
        return lineItems.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var productImage = itemView.findViewById<ImageView>(R.id.productImage)
        var productName = itemView.findViewById<TextView>(R.id.productName)
        var size = itemView.findViewById<TextView>(R.id.size)
        var qty = itemView.findViewById<TextView>(R.id.qty)
        var product_price = itemView.findViewById<TextView>(R.id.product_price)
        var ll_writeReview = itemView.findViewById<LinearLayout>(R.id.ll_writeReview)
        var progressdrawable : CircularProgressDrawable

        init {
            // Built from the row's own context once per holder, not on each bind.
            progressdrawable = getProgressDrawable(itemView.context)
        }
    }
}
