/*
 * Lets the user tick any of the given field labels, with a search box over the list, and sends the
 * ticked labels back to the caller as one string.
 */
package com.altatia.app176187.Mvvm.views.activity.Checkout

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.altatia.app176187.R

/**
 * The store's additional checkout fields ("fields" extra) as a searchable check list; Done
 * returns the ticked ones, comma-joined, under "additional".
 */
class CustomerAdditionalFieldsActivity : AppCompatActivity() {

    var adapter: ArrayAdapter<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_additional_fields)
        val list = findViewById<ListView>(R.id.additionalList)
        // A missing extra gives an empty list.
        val fields = intent.getStringArrayListExtra("fields") ?: ArrayList()
        adapter = CustomerAdditionalFieldsFontAdapter(this, Typeface.DEFAULT, fields)
        // Multiple choice lets each row keep its own checked state, which the Done handler reads
        // with isItemChecked.
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        list.adapter = adapter
        findViewById<SearchView>(R.id.additionalSearch).setOnQueryTextListener(CustomerAdditionalFieldsSearchListener(this, list))
        // Back finishes without a result, and the checkout screen acts only on RESULT_OK, so it
        // keeps its earlier note.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_done).setOnClickListener {
            val checked = ArrayList<String>()
            for (i in 0 until list.count) if (list.isItemChecked(i)) checked.add(adapter!!.getItem(i) ?: "")
            // Ticked labels "Gift wrap" and "Call first" give "Gift wrap, Call first"; nothing
            // ticked gives an empty string.
            setResult(RESULT_OK, Intent().putExtra("additional", checked.joinToString(", ")))
            finish()
        }
    }
}
