/*
 * Shows the payment page named by the "extra" bundle in a WebView with JavaScript turned on. The
 * progress bar is visible while a page loads and hidden when it finishes, and the back arrow only
 * closes this screen.
 */
package com.altatia.app176187.Mvvm.views.activity.PaymentWebview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.altatia.app176187.R

/**
 * Loads an order's payment page ("extra"{checkOutUrl, slug, order_id, callingClass}); the slug
 * is the title.
 */
class CustomerPaymentWebviewActivity : AppCompatActivity() {

    var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_payment_webview)
        // Without an "extra" bundle, every read below falls back to an empty string, for both the
        // title and the URL.
        val bundle = intent.getBundleExtra("extra")
        findViewById<TextView>(R.id.tv_title).text = bundle?.getString("slug") ?: ""
        val progress = findViewById<ProgressBar>(R.id.progressBar)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        webView = findViewById(R.id.webView)
        webView!!.settings.javaScriptEnabled = true
        // Both callbacks run for every navigation inside the WebView, not only the first load, so
        // the bar reappears on each new page of the payment flow.
        webView!!.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progress.visibility = View.GONE
            }
        }
        webView!!.loadUrl(bundle?.getString("checkOutUrl") ?: "")
    }
}
