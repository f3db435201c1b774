/*
 * Runs a one-shot keyword search over posts through BlogListViewModel and keeps a keyword history
 * in NewSharedPreference.searchBlogArrayList. A search, started from the keyboard's search action
 * or from a history row, stores the keyword, shows the progress bar and asks the view model for
 * "search=<keyword>". The LiveData observer then hides the progress bar and replaces the adapter's
 * rows. It adds the keyword to the history only when the search found posts and the keyword is not
 * stored yet. Each change to the history redraws it by building a new history adapter.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.adapter.BlogList.CustomerBlogListAdapter
import com.altatia.app176187.Mvvm.adapter.Search.CustomerSearchAdapter
import com.altatia.app176187.Mvvm.presenter.BlogClickInterface
import com.altatia.app176187.Mvvm.presenter.RemoveSearchItemClick
import com.altatia.app176187.Mvvm.presenter.SearchItemClick
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.BlogList.BlogListViewModel
import com.altatia.app176187.R

/**
 * The post search tab: a keyword search over the posts, with the keywords that found posts kept
 * as a history that can be searched again or removed.
 */
class CustomerBlogSearchFragment : Fragment(), SearchItemClick, RemoveSearchItemClick, BlogClickInterface {

    /**
     * Scoped to this fragment. Its blogListResponseModel observer handles the answer to every
     * search.
     */
    private lateinit var viewModel: BlogListViewModel
    private var customerBlogListAdapter: CustomerBlogListAdapter? = null
    private var searchEdittext: EditText? = null
    private var progressBar: ProgressBar? = null
    private var historyRecycler: RecyclerView? = null
    /**
     * Set before each fetch, so the observer can pair the answer with the keyword that asked for
     * it when it decides about the history.
     */
    private var searchKeyword: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_blog_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[BlogListViewModel::class.java]
        searchEdittext = view.findViewById(R.id.searchEdittext)
        progressBar = view.findViewById(R.id.progressBar)
        historyRecycler = view.findViewById(R.id.history_recycler)
        historyRecycler!!.layoutManager = LinearLayoutManager(requireActivity())

        val patterType = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!.posts_view_style.toString()
        customerBlogListAdapter = CustomerBlogListAdapter(ArrayList(), requireActivity(), patterType, this)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        // "list" gives one column, and any other style gives two.
        recycler.layoutManager = GridLayoutManager(requireActivity(), if (patterType == "list") 1 else 2)
        recycler.adapter = customerBlogListAdapter
        showHistory()

        searchEdittext!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEdittext!!.text.toString().trim())
                true
            } else {
                false
            }
        }

        viewModel.blogListResponseModel.observe(viewLifecycleOwner) { blogList ->
            progressBar!!.visibility = View.GONE
            // An error body arrives as one item that carries a message.
            val posts = blogList.filter { it.message == null }
            // Emptied before the update, so rows from the previous search are not carried into
            // this answer.
            customerBlogListAdapter!!.listBlogs.clear()
            customerBlogListAdapter!!.updateBlogList(posts)
            // Worked example: "cat" finds 3 posts and the history is ["dog"], so the history
            // becomes ["dog", "cat"]. An empty keyword, a search that finds no posts, or a keyword
            // already stored adds nothing.
            if (posts.isNotEmpty() && searchKeyword != "") {
                // A missing stored list starts a new one, which becomes the stored list once this
                // keyword is added.
                val searchList = NewSharedPreference.getInstance().searchBlogArrayList ?: ArrayList()
                if (!searchList.contains(searchKeyword)) {
                    searchList.add(searchKeyword)
                    NewSharedPreference.getInstance().searchBlogArrayList = searchList
                    showHistory()
                }
            }
        }
    }

    private fun search(keyword: String) {
        searchKeyword = keyword
        progressBar!!.visibility = View.VISIBLE
        // The view model gets the query as text, so an empty box sends "search=".
        viewModel.fetchBlogList("search=$keyword")
    }

    private fun showHistory() {
        // A new adapter is built on each call. A missing stored list shows an empty history.
        historyRecycler!!.adapter = CustomerSearchAdapter(
            NewSharedPreference.getInstance().searchBlogArrayList ?: ArrayList(), this, this
        )
    }

    /**
     * Puts the history keyword into the box so the search text matches what is shown, then runs
     * the same search path as the keyboard. value_ is not read.
     */
    override fun searchClick(value_: String, text: String) {
        searchEdittext!!.setText(text)
        search(text)
    }

    /**
     * Removes the first equal entry. A keyword that is not in the list leaves it unchanged, but
     * the list is still stored and redrawn.
     */
    override fun remove(keyword: String) {
        val searchList = NewSharedPreference.getInstance().searchBlogArrayList ?: ArrayList()
        searchList.remove(keyword)
        NewSharedPreference.getInstance().searchBlogArrayList = searchList
        showHistory()
    }

    /** The rows open the post themselves. */
    override fun adapterClickBlog(value: String, id: String, title: String) {
    }
}
