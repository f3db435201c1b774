/*
 * Shows a post natively. The extras are drawn at once. For a "Blog" post, related posts from the
 * same categories are then fetched; for any other type, the full post is fetched by type and id
 * and drawn over the extras. Both paths go through show, which fills the title, body, date and
 * image, and the companion's formatDate turns the raw date into the store's format.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.adapter.BlogList.RelatedBLogListAdapter
import com.altatia.app176187.Mvvm.presenter.BlogClickInterface
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.loadImage
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomPostViewModel
import com.altatia.app176187.Mvvm.views.activity.BlogList.BlogListViewModel
import com.altatia.app176187.R
import com.altatia.app176187.Utils.Helper

/**
 * A post shown natively from the host's "extra" bundle (blogs, type, _blogId, body, slug,
 * categoryId, image, date), with the other posts of its categories below. A post of a custom
 * post type (type other than "Blog") is read by id first.
 */
class CustomerBlogDetailsFragment : Fragment(), BlogClickInterface {

    companion object {
        fun newInstance(): Fragment {
            return CustomerBlogDetailsFragment()
        }

        /** The store's date format, or the fallback text when the store has none. */
        fun formatDate(date: String?): String {
            // The "T" between date and time in ISO-style dates becomes a space before formatting.
            val value = (date ?: "").replace("T", " ")
            return try {
                // Any exception, including one from having no selected store, falls back to
                // Helper.ChangeDateToString on the same text.
                Helper.exactDateFormat(NewSharedPreference.getInstance().selectedNewStore!!.date_format, value)
            } catch (e: Exception) {
                Helper.ChangeDateToString(value)
            }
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
        // Without an "extra" bundle an empty one is used, so every lookup below gives null.
        val extra = requireActivity().intent.getBundleExtra("extra") ?: Bundle()
        val type = extra.getString("type")
        val blogId = extra.getString("_blogId").toString()
        // Drawn straight from the extras, so the screen has content before any fetch returns.
        show(view, extra.getString("slug"), extra.getString("body"), extra.getString("date"), extra.getString("image"))

        if (type == "Blog") {
            // Strips list brackets and spaces: "[12, 34]" becomes "12,34".
            val categoryId = extra.getString("categoryId").toString().replace("[", "").replace("]", "").replace(" ", "")
            val relatedRecycler = view.findViewById<RecyclerView>(R.id._relatedRecycler)
            relatedRecycler.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            val blogListViewModel = ViewModelProvider(this)[BlogListViewModel::class.java]
            blogListViewModel.blogListResponseModel.observe(viewLifecycleOwner) { related ->
                if (related.any { it.id.toString() != blogId }) {
                    view.findViewById<View>(R.id._relatedHeading).visibility = View.VISIBLE
                }
                val adapter = RelatedBLogListAdapter(ArrayList(), requireActivity(), "list", this)
                // The current post's id goes to the adapter along with the list.
                adapter.updateAppList(related, blogId)
                relatedRecycler.adapter = adapter
            }
            blogListViewModel.fetchRelatedBlogList(categoryId)
        } else {
            // The progress bar stays up until the fetched post arrives.
            view.findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
            val customPostViewModel = ViewModelProvider(this)[CustomPostViewModel::class.java]
            customPostViewModel.customPostResponseModel.observe(viewLifecycleOwner) { post ->
                view.findViewById<View>(R.id.progressBar).visibility = View.GONE
                // Overwrites the title and body with the fetched values; a null or empty date or
                // image leaves what the extras drew.
                show(view, post.title?.rendered, post.content?.rendered?.toString(), post.date, post.featured_image_src)
            }
            // The request path is the type and the id joined by a slash.
            customPostViewModel.fetCustomPostData("$type/$blogId")
        }
    }

    private fun show(view: View, title: String?, body: String?, date: String?, image: String?) {
        // The title becomes plain text, while the body keeps the Spanned result so that its
        // formatting shows.
        view.findViewById<TextView>(R.id._detailsTitle).text = Html.fromHtml(title ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
        view.findViewById<TextView>(R.id._detailsBody).text = Html.fromHtml(body ?: "", Html.FROM_HTML_MODE_LEGACY)
        if (!date.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id._detailsDate).text = formatDate(date)
        }
        // The image view is made visible only when there is an image to load.
        if (!image.isNullOrEmpty()) {
            val imageView = view.findViewById<ImageView>(R.id._detailsImage)
            imageView.visibility = View.VISIBLE
            imageView.loadImage(image)
        }
    }

    /** The related rows open the post themselves. */
    override fun adapterClickBlog(value: String, id: String, title: String) {
    }
}
