/*
 * Lists the blog categories as plain text rows and opens CustomerBlogListActivity for the tapped
 * one, passing its name and id in a "blogs" bundle. The view model's category list drives the
 * rows, and each new list replaces the old rows.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.altatia.app176187.Mvvm.presenter.CategoryClickMethod
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.viewmodel.CustomerBlogCategoryViewModel
import com.altatia.app176187.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.altatia.app176187.R

/**
 * The blog categories; a tap opens that category's posts.
 */
class CustomerBlogCategoryFragment : Fragment(), CategoryClickMethod {

    companion object {
        /**
         * Takes no arguments; the fragment reads nothing from its own arguments.
         */
        fun newInstance(): Fragment {
            return CustomerBlogCategoryFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_list_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id._tootlbarHeading).setText(R.string.blog_categories)
        val rows = view.findViewById<LinearLayout>(R.id._linearRows)
        val viewModel = ViewModelProvider(this)[CustomerBlogCategoryViewModel::class.java]
        // Runs for each list delivered, including a re-delivery after the view is recreated; the
        // progress bar is hidden once any answer arrives, even an empty list.
        viewModel.customerCategoryRespnse.observe(viewLifecycleOwner) { categories ->
            view.findViewById<View>(R.id.progressBar).visibility = View.GONE
            // Clearing first keeps one row per category when the list is delivered again.
            rows.removeAllViews()
            categories.forEachIndexed { position, category ->
                val row = layoutInflater.inflate(R.layout.infulate_list_row, rows, false) as TextView
                // Category names arrive as HTML, so an entity such as &amp; is shown as &.
                row.text = Html.fromHtml(category.name.toString(), Html.FROM_HTML_MODE_LEGACY).toString()
                row.setOnClickListener {
                    // The row's decoded text is passed as the name and the type is 0. A category
                    // without term_id throws at the !!.
                    _categoryClickMethod(category.term_id!!, row.text.toString(), 0, position)
                }
                rows.addView(row)
            }
        }
        // Started only after the observer is in place.
        viewModel.categoryLoadData()
    }

    /**
     * Only value and name are used; both go into the bundle as Strings under the Constants keys.
     */
    override fun _categoryClickMethod(value: Int, name: String, type: Int, position: Int) {
        val intent = Intent(requireActivity(), CustomerBlogListActivity::class.java)
        val bundle = Bundle()
        bundle.putString(Constants.SECTION_NAME_LABEL, name)
        bundle.putString(Constants.CATEGORIES_ID, value.toString())
        intent.putExtra("blogs", bundle)
        startActivity(intent)
    }
}
