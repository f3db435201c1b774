/*
 * Builds one screen from values in NewSharedPreference and chooses its content by bottomItemType.
 * "taxonomy" fetches the terms named by rest_base and lists their names as text rows. "search"
 * shows a search box and lists the post titles found. Any other value fills a post grid from
 * TaxnomyCategoies. The first two paths draw their rows through showRows, whose click callback
 * gets a row's position and indexes the same list the rows were built from. The grid path uses
 * CustomerBlogListAdapter, and its rows open posts on their own.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.adapter.BlogList.CustomerBlogListAdapter
import com.altatia.app176187.Mvvm.presenter.BlogClickInterface
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.TaxnomyCategoies
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.BlogList.BlogListViewModel
import com.altatia.app176187.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.altatia.app176187.R

/**
 * A bottom-menu item of a custom post type (prefs bottomItemType, slug, rest_base, item_name,
 * post_type): "post_type" lists its posts, "taxonomy" its terms (a term opens its posts) and
 * "search" searches its posts.
 */
class CustomerBottomPostsAndTaxnomyFragment : Fragment(), BlogClickInterface {

    /**
     * Lazily created, and only the "taxonomy" and "search" branches touch it, so the default
     * branch never creates it.
     */
    private val viewModel: BlogListViewModel by createViewModelLazy(
        BlogListViewModel::class,
        ViewModelStoreProducer(FragmentOwnerProducer(this)),
        factoryProducer = ViewModelFactoryProducer(
            FragmentOwnerProducer(this), this
        )
    )

    /**
     * The container that showRows empties and refills on each answer.
     */
    private var rows: LinearLayout? = null
    private var progressBar: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_list_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val preference = NewSharedPreference.getInstance()
        val bottomItemType = preference.getString(Constants.bottomItemType)
        val restBase = preference.getString(Constants.rest_base)
        val postType = preference.getString(Constants.post_type)
        view.findViewById<TextView>(R.id._tootlbarHeading).text = preference.getString(Constants.item_name)
        rows = view.findViewById(R.id._linearRows)
        progressBar = view.findViewById(R.id.progressBar)

        when (bottomItemType) {
            "taxonomy" -> {
                viewModel.taxonomyTagsResponseModel.observe(viewLifecycleOwner) { terms ->
                    showRows(terms.map { it.name.toString() }) { position ->
                        val intent = Intent(requireActivity(), CustomerBlogListActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(Constants.SECTION_NAME_LABEL, terms[position].name)
                        bundle.putString(Constants.CATEGORIES_ID, terms[position].id.toString())
                        // The keys are crossed on purpose: post_type goes under "rest_base" and
                        // this rest_base goes under "taxonomy". CustomerBlogPaggereFregment then
                        // builds getCustomPostApi + "/" + post_type + "?" + rest_base + "=" + id,
                        // for example ".../books?genre=7".
                        bundle.putString("rest_base", postType)
                        bundle.putString("taxonomy", restBase)
                        intent.putExtra("blogs", bundle)
                        startActivity(intent)
                    }
                }
                // Here rest_base names the taxonomy whose terms are listed, the same value the
                // term rows pass on as "taxonomy".
                viewModel.fetchTaxonomyCategoryList(restBase)
            }
            "search" -> {
                // Nothing loads on this path until the first search, so the spinner is hidden from
                // the start.
                progressBar!!.visibility = View.GONE
                val searchEdittext = view.findViewById<EditText>(R.id.searchEdittext)
                searchEdittext.visibility = View.VISIBLE
                searchEdittext.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        progressBar!!.visibility = View.VISIBLE
                        // The path and the query go to the view model as one string. An empty box
                        // still sends "search?search=".
                        viewModel.fetchSearchList("search?search=" + searchEdittext.text.toString().trim())
                        true
                    } else {
                        false
                    }
                }
                viewModel.searchListResponseModel.observe(viewLifecycleOwner) { found ->
                    showRows(found.map { it.title.toString() }) { position ->
                        // The post itself is read by the details screen (CustomPostViewModel).
                        val intent = Intent(requireActivity(), CustomerBlogDetailsActivity::class.java)
                        val bundle = Bundle()
                        // The details screen gets rest_base as the post type, the found id as
                        // "_blogId" and the title under "slug".
                        bundle.putString("type", restBase)
                        bundle.putString("_blogId", found[position].id.toString())
                        bundle.putString("slug", found[position].title)
                        intent.putExtra("extra", bundle)
                        startActivity(intent)
                    }
                }
            }
            else -> {
                // Scoped to this fragment, separate from the lazy view model above.
                val taxnomyCategoies = ViewModelProvider(this)[TaxnomyCategoies::class.java]
                val patterType = preference.selectedNewStore!!.theme!!.app_settings!!.post_settings!!.posts_view_style.toString()
                val adapter = CustomerBlogListAdapter(ArrayList(), requireActivity(), patterType, this)
                val recycler = view.findViewById<RecyclerView>(R.id.recycler)
                recycler.layoutManager = GridLayoutManager(requireActivity(), if (patterType == "list") 1 else 2)
                recycler.adapter = adapter
                taxnomyCategoies.taxonomyResponseModel.observe(viewLifecycleOwner) { posts ->
                    progressBar!!.visibility = View.GONE
                    // Emptied before the update, so a repeated answer replaces the rows rather
                    // than adding to them.
                    adapter.listBlogs.clear()
                    adapter.updateBlogList(posts)
                }
                taxnomyCategoies.fetchTaxonomyList(restBase)
            }
        }
    }

    /**
     * Each answer hides the spinner and replaces every row. An empty list leaves an empty
     * container. Html.fromHtml turns markup and entities into plain text, so "Tom &amp; Jerry"
     * shows as "Tom & Jerry". The click passes back the row's index into the caller's list.
     */
    private fun showRows(titles: List<String>, click: (Int) -> Unit) {
        progressBar!!.visibility = View.GONE
        rows!!.removeAllViews()
        titles.forEachIndexed { position, title ->
            val row = layoutInflater.inflate(R.layout.infulate_list_row, rows, false) as TextView
            row.text = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString()
            row.setOnClickListener { click(position) }
            rows!!.addView(row)
        }
    }

    /** The post rows open the post themselves. */
    override fun adapterClickBlog(value: String, id: String, title: String) {
    }
}
