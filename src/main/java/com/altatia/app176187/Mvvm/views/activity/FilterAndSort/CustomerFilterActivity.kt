package com.altatia.app176187.Mvvm.views.activity.FilterAndSort

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.altatia.app176187.R

/**
 * The filter choices: a lowest price and sale items only. They are left in preference
 * Constants.FILTERSELECTED as query parameters without the leading "&" (for example
 * "min_price=10&on_sale=true"), where ProductListScreenFragment reads them, and the
 * product list opens again with the extras this screen was given (category or dashboard section).
 */
class CustomerFilterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_filter)
        findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.applyFilter).setOnClickListener {
            NewSharedPreference.getInstance().putString(
                Constants.FILTERSELECTED,
                filterQuery(
                    findViewById<EditText>(R.id.minPrice).text.toString(),
                    findViewById<CheckBox>(R.id.onSaleOnly).isChecked
                )
            )
            val intent = Intent(this, ProductListScreen::class.java).putExtras(getIntent())
            startActivity(intent)
            finish()
        }
    }

    /**
     * A blank price is left out: ("", true) gives "on_sale=true".
     */
    fun filterQuery(minPrice: String, onSale: Boolean): String {
        val parts = ArrayList<String>()
        if (minPrice.isNotBlank()) {
            parts.add("min_price=" + minPrice.trim())
        }
        if (onSale) {
            parts.add("on_sale=true")
        }
        return parts.joinToString("&")
    }
}
