/*
 * Inflates the tab layout, enables JavaScript on its WebView, loads the page address from the
 * arguments, and hides the progress bar once a page finishes loading.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.altatia.app176187.R

/**
 * A bottom tab that shows a web page. The page address comes in the arguments under "url".
 */
class CustomerWebviewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_customer_webview, container, false)
        val progress = rootView.findViewById<ProgressBar>(R.id._progressBarWebView)
        val webView = rootView.findViewById<WebView>(R.id._webViewTab)
        webView.settings.javaScriptEnabled = true
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                progress.visibility = View.GONE
            }
        }
        // requireArguments throws when no arguments were set, and a missing url key becomes an
        // empty string.
        webView.loadUrl(requireArguments().getString("url").orEmpty())
        return rootView
    }
}
