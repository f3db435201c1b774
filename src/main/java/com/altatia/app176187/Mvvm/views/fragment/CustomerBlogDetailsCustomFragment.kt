/*
 * Shows a post as a web page in a WebView, reading the address from the "link" entry of the host
 * activity's "extra" bundle and hiding the progress bar when the page finishes loading.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.altatia.app176187.R

/**
 * A post shown as a web page: the "link" of the host's "extra" bundle.
 */
open class CustomerBlogDetailsCustomFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment {
            return CustomerBlogDetailsCustomFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_web_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id._webViewDetails)
        // Pages that depend on scripts would not render without this.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Fires for every finished page, including pages reached by links inside the WebView;
            // hiding a bar that is already hidden changes nothing.
            override fun onPageFinished(webView: WebView, url: String) {
                super.onPageFinished(webView, url)
                view.findViewById<View>(R.id.progressBar).visibility = View.GONE
            }
        }
        // A host without an "extra" bundle throws here.
        webView.loadUrl(requireActivity().intent.getBundleExtra("extra")!!.getString("link").toString())
    }
}
