/*
 * Shows one web page in an embedded WebView. onCreate reads the target from the launching intent
 * and hands it to the view. The inner client keeps link navigation inside that view and hides the
 * progress bar once a page finishes.
 */
package com.altatia.app176187.Mvvm.views.activity.WebViwActivity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.altatia.app176187.R

class CustomerSideMenuWebViewActivity : AppCompatActivity() {

    var _stringUrl : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_terms_and_condition)
        // The intent must carry a "url" string extra; if it is absent this stays null and the
        // assertion below throws.
        _stringUrl = intent.getStringExtra("url")

        findViewById<WebView>(R.id._webViewCustomerTermsAndCondition).webViewClient = WebViewClient()
        findViewById<WebView>(R.id._webViewCustomerTermsAndCondition).loadUrl(_stringUrl!!)

    }


    inner class WebViewClient : android.webkit.WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
        ): Boolean {
            view.loadUrl(url)
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            findViewById<ProgressBar>(R.id._progressBarCustomerWebView).visibility = View.GONE
        }
    }
}
