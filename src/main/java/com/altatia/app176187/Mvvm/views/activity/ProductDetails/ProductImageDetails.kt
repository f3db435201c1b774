/*
 * Shows a swipeable pager of the image URLs passed in the "imageArray" intent extra, with a spring
 * dots indicator bound to that pager. While the screen is open the shared preference "isSkip"
 * holds "1". Both a click on the skip view and the back button set it back to "0" before
 * finishing.
 */
package com.altatia.app176187.Mvvm.views.activity.ProductDetails

import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.altatia.app176187.Mvvm.adapter.ProductVariation.DotIndicatorPager2Adapter
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.R
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

class ProductImageDetails : AppCompatActivity() {
    var view_pagerIMageDetails: ViewPager2? = null
    var dots_indicatordetails: SpringDotsIndicator? = null
    var _relateSkipImageDetails: RelativeLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_image_details)
        // This is written before any view lookup, so the flag is "1" even if the pager setup below
        // fails.
        NewSharedPreference.getInstance()
            .putString("isSkip", "1")
        view_pagerIMageDetails = findViewById(R.id.view_pagerIMageDetails)
        dots_indicatordetails = findViewById(R.id.dots_indicatordetails)
        val stringarray = intent.getStringArrayListExtra("imageArray")
        Log.e("imageArray", stringarray.toString())
        try {
            // A missing extra gives a null list that is handed to the adapter as is. Any exception
            // from adapter or indicator setup is only logged, so the skip view below is still
            // wired.
            view_pagerIMageDetails!!.adapter = DotIndicatorPager2Adapter(stringarray, this)
            dots_indicatordetails!!.setViewPager2(view_pagerIMageDetails!!)
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.e("exception", Unit.toString())
        }
        _relateSkipImageDetails = findViewById(R.id._relateSkipImageDetails)
        _relateSkipImageDetails!!.setOnClickListener{
            NewSharedPreference.getInstance()
                .putString("isSkip", "0")
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        NewSharedPreference.getInstance()
            .putString("isSkip", "0")
        finish()
    }
}
