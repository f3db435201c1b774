/*
 * Shows a page's title, HTML body and date from the host's "extra" bundle. If that bundle has no
 * body but does have a page_id, it fetches the page through PageDetailsViewModel and redraws with
 * the result. show is the only place that renders, so pages from the bundle and fetched pages look
 * the same.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.altatia.app176187.Mvvm.views.activity.PageDetails.PageDetailsViewModel
import com.altatia.app176187.R

/**
 * A page shown natively from the host's "extra" bundle (link, slug, body, date, page_id). A page
 * given only by its id (the side menu) is read first.
 */
class CustomerPageDetailsFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment {
            return CustomerPageDetailsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle becomes an empty one, so every read below returns null and the screen
        // shows blank text.
        val extra = requireActivity().intent.getBundleExtra("extra") ?: Bundle()
        // Drawn from the bundle even when a fetch follows, so the slug stays as the title until
        // the page arrives.
        show(view, extra.getString("slug"), extra.getString("body"), extra.getString("date"))
        // Fetches only when body is null or empty and page_id is given. For example, a bundle with
        // both a body and a page_id uses the body and makes no request.
        if (extra.getString("body").isNullOrEmpty() && !extra.getString("page_id").isNullOrEmpty()) {
            view.findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
            val viewModel = ViewModelProvider(this)[PageDetailsViewModel::class.java]
            viewModel.pagesDataResponseModel.observe(viewLifecycleOwner) { pages ->
                view.findViewById<View>(R.id.progressBar).visibility = View.GONE
                // An empty result only hides the progress bar and keeps the values from the
                // bundle.
                if (pages.isNotEmpty()) {
                    show(view, pages[0].title?.rendered, pages[0].content?.rendered?.toString(), pages[0].date)
                }
            }
            // Asks for that one page by id; for example, page_id 42 gives "include[]=42". Only the
            // first result is used.
            viewModel.fetchPageData("include[]=" + extra.getString("page_id"))
        }
    }

    private fun show(view: View, title: String?, body: String?, date: String?) {
        // The title is flattened to plain text, which decodes entities such as &amp;. The body
        // keeps its styled spans.
        view.findViewById<TextView>(R.id._detailsTitle).text = Html.fromHtml(title ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
        view.findViewById<TextView>(R.id._detailsBody).text = Html.fromHtml(body ?: "", Html.FROM_HTML_MODE_LEGACY)
        // An empty date leaves whatever the date view already held.
        if (!date.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id._detailsDate).text = CustomerBlogDetailsFragment.formatDate(date)
        }
    }
}
