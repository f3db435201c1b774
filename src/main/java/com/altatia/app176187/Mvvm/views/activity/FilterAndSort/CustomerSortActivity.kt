package com.altatia.app176187.Mvvm.views.activity.FilterAndSort

import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.altatia.app176187.Mvvm.presenter.SortClick
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.altatia.app176187.R

/**
 * The sort choices. The choice is left in preference "shortingValue" ("popularity", "rating",
 * "date", "price", "price-desc"), where ProductListScreenFragment reads it, and the product list
 * opens again with the extras this screen was given (the "extra" bundle with TITLE and
 * CATEGORY_ID, or the Constants.DASHBOARD section).
 */
class CustomerSortActivity : AppCompatActivity(), SortClick {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_sort)
        findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.sortPopularity).setOnClickListener { sortClick("popularity") }
        findViewById<TextView>(R.id.sortRating).setOnClickListener { sortClick("rating") }
        findViewById<TextView>(R.id.sortDate).setOnClickListener { sortClick("date") }
        findViewById<TextView>(R.id.sortPrice).setOnClickListener { sortClick("price") }
        findViewById<TextView>(R.id.sortPriceDesc).setOnClickListener { sortClick("price-desc") }
    }

    override fun sortClick(id: String) {
        NewSharedPreference.getInstance().putString("shortingValue", id)
        val intent = Intent(this, ProductListScreen::class.java).putExtras(getIntent())
        startActivity(intent)
        finish()
    }
}
