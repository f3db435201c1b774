package com.altatia.app176187.Mvvm.views.activity.PaymentWebview

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.altatia.app176187.Mvvm.views.activity.MainActivity.NewMainActivity
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Const

/**
 * Loads an order's payment page ("extra"{checkOutUrl, slug, order_id, callingClass}). Back from
 * a page opened by the order list or the checkout returns to the main screen.
 */
class CustomerPaymentWebviewActivity : AppCompatActivity() {

    var webView: WebView? = null
    var callingClass: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_payment_webview)
        val bundle = intent.getBundleExtra("extra")
        callingClass = bundle?.getString("callingClass")
        findViewById<TextView>(R.id.tv_title).text = bundle?.getString("slug") ?: ""
        val progress = findViewById<ProgressBar>(R.id.progressBar)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }

        webView = findViewById(R.id.webView)
        webView!!.settings.javaScriptEnabled = true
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

    override fun onBackPressed() {
        if (callingClass == Const.FROM_PAYMENT_ACTIVITY) {
            startActivity(Intent(this, NewMainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        finish()
    }
}
