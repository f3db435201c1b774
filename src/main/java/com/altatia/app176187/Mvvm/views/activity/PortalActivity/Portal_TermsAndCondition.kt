/*
 * Displays a web page inside a WebView; the address is read from the "link" string in the intent's
 * "extra" bundle. Setup in onCreate finds the back control, progress bar and WebView, and sets
 * script, storage, zoom and cache options. It clears stored state and installs CustomWebViewClient
 * before the single loadUrl call. The client reads the activity's progress and webView fields to
 * end the loading state and to decide where each clicked link goes.
 */
package com.altatia.app176187.Mvvm.views.activity.PortalActivity

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

import com.altatia.app176187.R

import java.net.URISyntaxException

class Portal_TermsAndCondition : AppCompatActivity() {

    var ll_back: LinearLayout? = null
    var progress: ProgressBar? = null
    var webView: WebView? = null
    /**
     * Bundle taken from the intent in onCreate; a missing "extra" bundle makes the !! access
     * throw.
     */
    internal var extra: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_portal_terms_and_condition)
        ll_back = findViewById(R.id.ll_back)
        progress = findViewById(R.id.progress)
        webView = findViewById(R.id.webView)
        ll_back!!.setOnClickListener { finish() }

        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.domStorageEnabled = true
        // Clearing cache, form data and history, plus LOAD_NO_CACHE, means nothing from an earlier
        // visit is reused.
        webView!!.clearCache(true)
        webView!!.settings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
        webView!!.clearFormData()
        webView!!.clearHistory()

        // Setting the client ahead of loadUrl ensures the initial page's finish callback hides the
        // progress bar.
        webView!!.setWebViewClient(CustomWebViewClient())

        webView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView!!.setHorizontalScrollBarEnabled(false)
        webView!!.getSettings().setSupportMultipleWindows(true)
        webView!!.setVerticalScrollBarEnabled(false)
        webView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView!!.settings.loadsImagesAutomatically = true
        webView!!.settings.javaScriptCanOpenWindowsAutomatically = true

        webView!!.overScrollMode = View.OVER_SCROLL_NEVER
        extra = intent.getBundleExtra("extra")
        webView!!.loadUrl(extra!!.getString("link").toString()
        )
    }

    /**
     * Inner class, so the callbacks use the outer activity's views, package manager and
     * startActivity.
     */
    inner class CustomWebViewClient : WebViewClient() {

        /**
         * Pre-API-N entry point; returning false leaves loading to the WebView.
         */
        override fun shouldOverrideUrlLoading(
            webView: WebView,
            url: String,
        ): Boolean {
            return false
        }

        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
            super.onReceivedClientCertRequest(view, request)
        }

        @RequiresApi(Build.VERSION_CODES.O)
        override fun onRenderProcessGone(
            view: WebView?, detail: RenderProcessGoneDetail?
        ): Boolean {
            return super.onRenderProcessGone(view, detail)
        }

        /**
         * Each finished page makes the WebView visible and the progress bar gone; repeated calls
         * keep that state.
         */
        override fun onPageFinished(view_: WebView, url: String) {
            view_.visibility = View.VISIBLE
            progress!!.setVisibility(View.GONE)
            super.onPageFinished(view_, url)
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            webview: WebView,
            request: WebResourceRequest,
        ): Boolean {
            // Order of handling: an installed app for ACTION_VIEW, then an intent URI fallback,
            // then in-view loading. A link with a scheme some app handles, such as mail, opens
            // that app and returns true.
            val uri = Uri.parse(request.url.toString())
            val pm: PackageManager = packageManager
            val send = Intent(Intent.ACTION_VIEW).setData(uri)
            if (send.resolveActivity(pm) != null) {
                startActivity(send)
                return true
            }

            // Used only when nothing resolved: the "browser_fallback_url" extra of a parsed intent
            // URI is loaded in the activity's WebView. A parse failure is caught and the code
            // falls through to loading the raw URL.
            if (request.url.toString().startsWith("intent:")) {
                try {
                    val fallbackUrl =
                        Intent.parseUri(request.url.toString(), Intent.URI_INTENT_SCHEME)
                            .getStringExtra("browser_fallback_url")
                    if (fallbackUrl != null) {
                        webView!!.loadUrl(fallbackUrl)
                        return true
                    }

                } catch (e: URISyntaxException) {
                }
            }
            webview.loadUrl(request.url.toString())
            return false;
        }

    }
}
