/*
 * A review form for one product. The click handler requires all four fields, shows the progress
 * bar and calls submitReview. The submitReviewResponse observer hides the bar, thanks the user and
 * closes the screen. The loading observer only hides the bar when loading becomes false, so a call
 * that ends without a response leaves the form open for another try.
 */
package com.altatia.app176187.Mvvm.views.activity.ProductActivity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.altatia.app176187.Mvvm.viewmodel.ReviewSubmitViewModel
import com.altatia.app176187.R

/**
 * Writes a review of the product in String extra "_productId" (from an order's line) and
 * submits it through ReviewSubmitViewModel; the screen closes once the store has it.
 */
class CustomerProductWriteARivewActivity : AppCompatActivity() {

    var _productId = ""
    private var viewModel: ReviewSubmitViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_product_write_review)
        // Without the extra, the product id is an empty string.
        _productId = intent.getStringExtra("_productId") ?: ""
        findViewById<RelativeLayout>(R.id.relateBack).setOnClickListener { finish() }

        viewModel = ViewModelProvider(this).get(ReviewSubmitViewModel::class.java)
        // Any response closes the screen; its content is not read.
        viewModel!!.submitReviewResponse.observe(this) {
            findViewById<ProgressBar>(R.id.reviewProgress).visibility = View.GONE
            Toast.makeText(this, getString(R.string.products_review_thanks), Toast.LENGTH_SHORT).show()
            finish()
        }
        viewModel!!.loading.observe(this) { loading ->
            if (loading == false) {
                findViewById<ProgressBar>(R.id.reviewProgress).visibility = View.GONE
            }
        }

        findViewById<TextView>(R.id.submitReview).setOnClickListener {
            // Stars are cut down to a whole number: 3.5 becomes 3, and half a star becomes 0,
            // which then fails the check below.
            val rating = findViewById<RatingBar>(R.id.reviewRating).rating.toInt()
            // Each text field is trimmed, so input made only of spaces counts as empty.
            val name = findViewById<EditText>(R.id.reviewerName).text.toString().trim()
            val email = findViewById<EditText>(R.id.reviewerEmail).text.toString().trim()
            val review = findViewById<EditText>(R.id.reviewText).text.toString().trim()
            // A review needs a rating, a name, an email and some text.
            if (rating == 0 || name == "" || email == "" || review == "") {
                Toast.makeText(this, getString(R.string.products_review_empty), Toast.LENGTH_SHORT).show()
            } else {
                findViewById<ProgressBar>(R.id.reviewProgress).visibility = View.VISIBLE
                // The rating is sent as text, for example "4" for four stars.
                viewModel!!.submitReview(_productId, rating.toString(), name, email, review)
            }
        }
    }
}
