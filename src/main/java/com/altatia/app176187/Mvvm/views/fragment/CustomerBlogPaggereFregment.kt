/*
 * Shows a paged grid or list of posts for the host activity. onViewCreated reads the activity's
 * "blogs" bundle into CATEGORIES_ID, rest_base, taxonomy and the sticky flag, writes the request
 * URL into NewSharedPreference under Constants.finalUrl, and then collects one of two view models'
 * paging flows into the injected post adapter. The stored URL is what links this class to paging:
 * it is written before the flow is collected and again before each refresh, so the adapter reloads
 * from whatever URL the preference holds at that moment. A search rebuilds the URL with the
 * keyword through postsUrl and refreshes the adapter.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.adapter.PostAdapter.PagginPostAdapter
import com.altatia.app176187.Mvvm.adapter.ProductPagging.LoaderStateAdapter
import com.altatia.app176187.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.BlogPaggingViewModel
import com.altatia.app176187.Mvvm.viewmodel.PostPaggingViewModel
import com.altatia.app176187.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

/**
 * The paged blog list of CustomerBlogListActivity. The host's "blogs" bundle picks the posts:
 * a category (CATEGORIES_ID), the sticky posts (STICKY) or the posts of a custom post type
 * (rest_base, filtered by its taxonomy term). The search box pages the matching posts.
 */
@AndroidEntryPoint
class CustomerBlogPaggereFregment : Hilt_CustomerBlogPaggereFregment() {

    /**
     * Receives every page of whichever flow is collected, through submitBlogPagingData. It is also
     * the target of the retry action in both load-state adapters.
     */
    @Inject
    lateinit var paggingPostAdapter: PagginPostAdapter

    @Inject
    lateinit var pagginProductAdapter: PagginProductAdapter

    var _recyclerPosts: RecyclerView? = null
    var _postProgress: ProgressBar? = null
    var _relativeNoBlogFoundFound: RelativeLayout? = null
    /**
     * The trimmed text of the last search. postsUrl appends it only when it is non-empty, so
     * searching with an empty box goes back to the unfiltered posts.
     */
    var _searchKeyword: String? = ""
    var searchList: ArrayList<String>? = null

    /**
     * These three values come from the "blogs" bundle. Bundle.getString returns null for a missing
     * key, and postsUrl treats null the same as "".
     */
    private var CATEGORIES_ID: String? = ""
    private var rest_base: String? = ""
    private var taxonomy: String? = ""

    /**
     * The lazy delegate creates a view model only on first access, so only the one chosen at the
     * posts line is ever created.
     */
    private val postViewModel: PostPaggingViewModel by createViewModelLazy(
        PostPaggingViewModel::class,
        ViewModelStoreProducer(FragmentOwnerProducer(this)),
        factoryProducer = ViewModelFactoryProducer(FragmentOwnerProducer(this), this)
    )
    private val stickyViewModel: BlogPaggingViewModel by createViewModelLazy(
        BlogPaggingViewModel::class,
        ViewModelStoreProducer(FragmentOwnerProducer(this)),
        factoryProducer = ViewModelFactoryProducer(FragmentOwnerProducer(this), this)
    )

    companion object {
        fun newInstance(): Fragment {
            return CustomerBlogPaggereFregment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The post rows open posts through CustomerPostTypeFregment's static calls.
        CustomerPostTypeFregment.appContext = context.applicationContext
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_blog_pagger, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _recyclerPosts = view.findViewById(R.id._recyclerPosts)
        _postProgress = view.findViewById(R.id._postProgress)
        _relativeNoBlogFoundFound = view.findViewById(R.id._relativeNoBlogFound)

        // The keyword history is only added to once a list is stored.
        if (NewSharedPreference.getInstance().searchBlogArrayList == null) {
            NewSharedPreference.getInstance().searchBlogArrayList = ArrayList()
        }
        var sticky = false
        // When the activity has no "blogs" extra, the title stays as the layout sets it, sticky
        // stays false and every filter stays "", which gives the plain posts URL.
        val blogBundle = requireActivity().intent.getBundleExtra("blogs")
        if (blogBundle != null) {
            view.findViewById<TextView>(R.id._tootlbarHeading).text = blogBundle.getString(Constants.SECTION_NAME_LABEL)
            CATEGORIES_ID = blogBundle.getString(Constants.CATEGORIES_ID)
            sticky = blogBundle.getBoolean(Constants.STICKY)
            rest_base = blogBundle.getString("rest_base")
            taxonomy = blogBundle.getString("taxonomy")
        }

        // The theme's blog-list banner, at the top or the bottom as its first entry says.
        val ads = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization?.android
        val ad = if (ads?.blog_lists_page_toggle == 1) ads.blog_lists_page_ads?.firstOrNull() else null
        // An ad_position other than "top" or "bottom" adds no banner, even when the toggle is on.
        if (ad != null && (ad.ad_position == "top" || ad.ad_position == "bottom")) {
            val adView = AdView(requireActivity())
            adView.adSize = AdSize.BANNER
            adView.adUnitId = ad.ad_unit_id!!
            view.findViewById<RelativeLayout>(if (ad.ad_position == "top") R.id.adViewTop else R.id.adViewBottom).addView(adView)
            adView.loadAd(AdRequest.Builder().build())
        }

        // The posts view style is also stored under Constants.patterType. "list" gives one column,
        // and any other value gives a two-column grid.
        val viewStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!.posts_view_style.toString()
        NewSharedPreference.getInstance().putString(Constants.patterType, viewStyle)
        _recyclerPosts!!.layoutManager = GridLayoutManager(requireActivity(), if (viewStyle == "list") 1 else 2)
        // The header and the footer show the adapter's load state, and their retry goes back into
        // the same adapter.
        _recyclerPosts!!.adapter = paggingPostAdapter.withLoadStateHeaderAndFooter(
            header = LoaderStateAdapter(PostRetryAction(paggingPostAdapter)),
            footer = LoaderStateAdapter(PostRetryAction(paggingPostAdapter))
        )

        // Sticky mode reads getBlogsApi + "/?&sticky=true". postsUrl has no sticky flag, so a
        // later search in sticky mode writes the plain posts URL with the keyword.
        if (sticky) {
            NewSharedPreference.getInstance().putString(
                Constants.finalUrl,
                NewSharedPreference.getInstance().getString(Constants.getBlogsApi) + "/?&sticky=true"
            )
        } else {
            NewSharedPreference.getInstance().putString(Constants.finalUrl, postsUrl())
        }
        val posts = if (sticky) stickyViewModel.getAllBlogData else postViewModel.getAllPostType
        // launchWhenStarted suspends collection while the view is below STARTED. collectLatest
        // cancels the handling of an older PagingData when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            posts.collectLatest { submitBlogPagingData(it) }
        }

        val searchEdittext = view.findViewById<EditText>(R.id.searchEdittext)
        searchEdittext.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                _searchKeyword = searchEdittext.text.toString().trim()
                // The URL must be stored before refresh(), because the refresh reloads from the
                // stored URL.
                NewSharedPreference.getInstance().putString(Constants.finalUrl, postsUrl())
                _postProgress!!.visibility = View.VISIBLE
                paggingPostAdapter.refresh()
                true
            } else {
                false
            }
        }
    }

    /** The stored URL the post pages are read from; the paging source adds the page. */
    private fun postsUrl(): String {
        // Worked example: rest_base "" with CATEGORIES_ID "12" and keyword "cat" gives getBlogsApi
        // + "?categories=12&search=cat". rest_base "books" with taxonomy "genre" gives
        // getCustomPostApi + "/books?genre=12". With no category, the keyword alone gives
        // "?&search=cat".
        var url = if (rest_base.isNullOrEmpty()) {
            NewSharedPreference.getInstance().getString(Constants.getBlogsApi) + "?"
        } else {
            NewSharedPreference.getInstance().getString(Constants.getCustomPostApi) + "/" + rest_base + "?"
        }
        if (!CATEGORIES_ID.isNullOrEmpty()) {
            url += (if (taxonomy.isNullOrEmpty()) "categories" else taxonomy) + "=" + CATEGORIES_ID
        }
        if (!_searchKeyword.isNullOrEmpty()) {
            url += "&search=" + _searchKeyword
        }
        return url
    }
}
