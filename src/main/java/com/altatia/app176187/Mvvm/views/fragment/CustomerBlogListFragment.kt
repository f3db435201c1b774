/*
 * Shows a list of blog posts inside a host activity, choosing its data source from the "blogs"
 * bundle on that activity's intent. When the view is created it may add one banner ad, then reads
 * the bundle, then builds the lists, because list setup branches on the values read from the
 * bundle. A bundle with a "taxonomy" key loads a taxonomy list through BlogListViewModel into
 * CustomerBlogListAdapter on `recycler`. A true sticky flag instead stores a sticky endpoint under
 * Constants.finalUrl and streams PagingData from PostPaggingViewModel into the injected
 * PagginPostAdapter on `recyclerPost`. State shared with other code lives in NewSharedPreference:
 * the selected store's theme settings, the isLoadStatus flag that the blog list observers check,
 * and the stored search history that remove() rewrites.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.altatia.app176187.Mvvm.adapter.BlogList.CustomerBlogListAdapter
import com.altatia.app176187.Mvvm.adapter.PostAdapter.PagginPostAdapter
import com.altatia.app176187.Mvvm.adapter.ProductPagging.LoaderStateAdapter
import com.altatia.app176187.Mvvm.adapter.Search.CustomerSearchAdapter
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.presenter.AppsLoadMore
import com.altatia.app176187.Mvvm.presenter.BlogClickInterface
import com.altatia.app176187.Mvvm.presenter.RemoveSearchItemClick
import com.altatia.app176187.Mvvm.presenter.SearchItemClick
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.NoInternetActivityNew
import com.altatia.app176187.Mvvm.utils.Progress
import com.altatia.app176187.Mvvm.utils.RecyclerViewLoadMoreScroll
import com.altatia.app176187.Mvvm.viewmodel.PostPaggingViewModel
import com.altatia.app176187.Mvvm.views.activity.BlogList.BlogListViewModel
import com.altatia.app176187.R
import com.altatia.app176187.RoomDatabase.CartTableEntity
import com.altatia.app176187.Utils.Helper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

@AndroidEntryPoint
class CustomerBlogListFragment : Hilt_CustomerBlogListFragment(), BlogClickInterface,
    RemoveSearchItemClick, SearchItemClick, AppsLoadMore {
    private var arrCartData = ArrayList<CartTableEntity>()
    private var customerBlogListAdapter: CustomerBlogListAdapter? = null
    /**
     * Overwritten from the store's post settings in initViews. A value of "list" gives a
     * one-column grid and any other value gives two columns.
     */
    private var patterType: String = "list"
    private var adapterClick: BlogClickInterface? = null
    lateinit var scrollListener: RecyclerViewLoadMoreScroll
    lateinit var mLayoutManager: RecyclerView.LayoutManager
    private var loadMore: AppsLoadMore? = null
    private var baseStyle: BaseStyle? = null
    private var blogValue: String = ""
    private var blogId: String = ""
    private var blogTitle: String = ""
    private var PAGE: Int = 1
    private var PER_PAGE: Int = 20
    private var page_id: String? = ""
    private var rest_base: String? = ""
    private var object_: String? = ""
    private var title: String? = ""
    private var CATEGORIES_ID: String? = ""
    /**
     * Bundle.getBoolean returns false for a missing key, so this never becomes null, and the
     * `STICKY!!` in initViews cannot fail on a present bundle.
     */
    private var STICKY: Boolean? = false
    private var blogBundle: Bundle? = null
    private lateinit var viewModel: BlogListViewModel
    /**
     * Set back to true when a blog list response is applied to the adapter.
     */
    private var isLoading: Boolean? = true
    private var currentItems: Int? = 0
    private var totalItems: Int? = 0
    private var scrollOutItems: Int? = 0
    /**
     * Both listeners default to this fragment and are handed to CustomerSearchAdapter when
     * remove() rebuilds the history list.
     */
    private var removeSearch: RemoveSearchItemClick? = this
    private var searchItemClick: SearchItemClick? = this
    private var searchKeyword: String? = null
    private var searchSelect: ArrayList<String>? = null
    /**
     * Scratch list that remove() clears and refills on every call.
     */
    private var justArrayList: ArrayList<String>? = ArrayList()
    private var searchList: ArrayList<String>? = null
    /**
     * Created in initViews. It is shown before a taxonomy fetch and hidden by the response
     * observers.
     */
    private var mprogress: Progress? = null
    /**
     * Holds the taxonomy and blog lists, which use CustomerBlogListAdapter.
     */
    private var recycler: RecyclerView? = null

    // for pagging
    private  var recyclerPost: RecyclerView? = null
    /**
     * Hilt injects fragment fields when the fragment attaches, so this is ready by onViewCreated,
     * where initViews first uses it.
     */
    @Inject lateinit var paggingPostAdapter: PagginPostAdapter
    /**
     * Lazily created and scoped to this fragment. Its getAllPostType flow supplies the paged posts
     * for the sticky branch.
     */
    private val mainViewModel: PostPaggingViewModel by viewModels()
    /**
     * A second BlogListViewModel stored under the key "search", so its LiveData stay separate from
     * those of `viewModel`.
     */
    private lateinit var viewModelBlogSearch: BlogListViewModel


    companion object {
        /**
         * Takes no arguments. Every input comes from the hosting activity's intent instead of
         * fragment arguments.
         */
        fun newInstance(): Fragment {
            return CustomerBlogListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_customer_blog_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears the stored "PatternType" value every time the view is created.
        NewSharedPreference.getInstance().putString("PatternType", "")
        try {
            // A banner is added only when blog_lists_page_toggle equals 1. Only the first entry of
            // blog_lists_page_ads is read. Any missing setting or empty ad list throws inside this
            // try, and the screen then simply shows no ad.
            if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_monetization != null && NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_monetization!!.android!!.blog_lists_page_toggle == 1) {
                // "top" places the banner in adViewTop and "bottom" places it in adViewBottom. Any
                // other position adds nothing.
                if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_monetization!!.android!!.blog_lists_page_ads!![0].ad_position.equals("top")) {
                    val adView = AdView(requireActivity())
                    // Ad size and unit id are set before loadAd, which the Mobile Ads SDK requires
                    // for an AdView created in code.
                    adView.adSize = AdSize.BANNER
                    adView.adUnitId = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_monetization!!.android!!.blog_lists_page_ads!![0].ad_unit_id!!
                    view.findViewById<RelativeLayout>(R.id.adViewTop).addView(
                        adView
                    )
                    adView.loadAd(AdRequest.Builder().build())
                } else if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_monetization!!.android!!.blog_lists_page_ads!![0].ad_position.equals(
                        "bottom"
                    )
                ) {
                    val adView = AdView(requireActivity())
                    adView.adSize = AdSize.BANNER
                    adView.adUnitId = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_monetization!!.android!!.blog_lists_page_ads!![0].ad_unit_id!!
                    view.findViewById<RelativeLayout>(R.id.adViewBottom).addView(
                        adView
                    )
                    adView.loadAd(AdRequest.Builder().build())
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }


        // When the extra is absent, title, CATEGORIES_ID, page_id, rest_base and object_ keep
        // their empty defaults and STICKY stays false, so initViews loads nothing.
        blogBundle = requireActivity().intent.getBundleExtra("blogs")

        if (blogBundle != null) {
            title = blogBundle!!.getString(Constants.SECTION_NAME_LABEL)
            CATEGORIES_ID = blogBundle!!.getString(Constants.CATEGORIES_ID)
            STICKY = blogBundle!!.getBoolean(Constants.STICKY)
            page_id = blogBundle!!.getString("page_id")
            rest_base = blogBundle!!.getString("rest_base")
            object_ = blogBundle!!.getString("object")
        }
        // Must run after the bundle is read, because initViews branches on blogBundle, rest_base
        // and STICKY.
        initViews(view)
        setUiColor()
    }

     /**
      * Tints the grid and list toggle icons so the active pattern is black (#000000) and the other
      * is grey (#8f98a3). Each code passes through Helper.colorcodeverify before Color.parseColor.
      */
     private fun _setCategoryListAdapter() {
        if (patterType.equals("grid")) {
            requireView().findViewById<ImageView>(R.id._imageGridByBlog).drawable.setTint(
                Color.parseColor(Helper.colorcodeverify("#000000"))
            )
            requireView().findViewById<ImageView>(R.id._imageListByBlog).drawable.setTint(
                Color.parseColor(Helper.colorcodeverify("#8f98a3"))
            )
        } else {
            requireView().findViewById<ImageView>(R.id._imageGridByBlog).drawable.setTint(
                Color.parseColor(Helper.colorcodeverify("#8f98a3"))
            )
            requireView().findViewById<ImageView>(R.id._imageListByBlog).drawable.setTint(
                Color.parseColor(Helper.colorcodeverify("#000000"))
            )
        }
    }

    /**
     * Sets up both recyclers and both BlogListViewModel instances, then starts exactly one load:
     * taxonomy if the bundle has a "taxonomy" key, otherwise the paged sticky feed if STICKY is
     * true, otherwise nothing.
     */
    private fun initViews(view: View) {
        recycler = view.findViewById(R.id.recycler)
        recyclerPost = view.findViewById(R.id.recyclerPost)
        viewModel = ViewModelProvider(this)[BlogListViewModel::class.java]
        // ViewModelProvider.get(key, class) returns one instance per key for this owner, so
        // "search" and the default key give two independent models.
        viewModelBlogSearch = ViewModelProvider(this).get("search", BlogListViewModel::class.java)
        mprogress = Progress(requireActivity())


            // Requires a selected store whose theme, app_settings and post_settings are all
            // present. Because this line sits outside any try, a missing level throws from the
            // `!!` chain.
            patterType = NewSharedPreference
                .getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.post_settings!!.posts_view_style.toString()
            recycler = view.findViewById(R.id.recycler)
            // Created empty, with this fragment as its click listener. It is attached to
            // `recycler` only when taxonomy data arrives.
            customerBlogListAdapter = CustomerBlogListAdapter(ArrayList(), requireActivity(), patterType, this)

             recyclerPost!!.setHasFixedSize(true)
            // "list" gives one column. "grid" or any other value gives two.
            if (patterType.equals("list")) {
                recyclerPost!!.layoutManager = GridLayoutManager(requireActivity(), 1)
            } else {
                recyclerPost!!.layoutManager = GridLayoutManager(requireActivity(), 2)
            }
             // withLoadStateHeaderAndFooter wraps the paging adapter in a ConcatAdapter with a
             // loading or error row at each end. Their retry actions call the paging adapter's
             // retry.
             recyclerPost!!.adapter = paggingPostAdapter.withLoadStateHeaderAndFooter(
                 header = LoaderStateAdapter(paggingPostAdapter::retry),
                 footer = LoaderStateAdapter(paggingPostAdapter::retry)
             )
             // The blog list observers apply a response only while this flag is "1", so resetting
             // it here makes them ignore responses until something sets it back to "1".
             NewSharedPreference.getInstance().putString(Constants.isLoadStatus, "0")

            // The taxonomy branch wins over the sticky one when the bundle has both.
            if (blogBundle != null && blogBundle!!.containsKey("taxonomy")) {
                mprogress!!.show()
                observeTaxonomyListData(rest_base.toString())
            } else {
                if (STICKY!!) {
                    // STICKY is true in this branch, so the stored value is always the getBlogsApi
                    // value plus "/?&sticky=true". For a stored base of "B", the result is
                    // "B/?&sticky=true".
                    NewSharedPreference.getInstance().putString(
                        Constants.finalUrl,
                        NewSharedPreference.getInstance().getString(Constants.getBlogsApi) + "/?&sticky=" + STICKY
                    )
                    Log.e(
                        "FINALURL",
                        NewSharedPreference.getInstance().getString(Constants.finalUrl)!!
                    )
                    // launchWhenStarted pauses collection while the fragment's view is below STARTED
                    // and resumes it on return, so paging updates are not applied to a stopped screen.
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        // collectLatest cancels the previous block when a newer PagingData is
                        // emitted. This matters because submitData suspends for as long as its
                        // generation is active.
                        mainViewModel.getAllPostType.collectLatest { data ->
                            recyclerPost!!.visibility = View.VISIBLE
                            // Handler() with no argument binds to the current thread's looper.
                            // That is the main thread here, because lifecycleScope dispatches on
                            // Main. The visibility is set again after 3000 ms.
                            Handler().postDelayed(Runnable {
                                recyclerPost!!.visibility = View.VISIBLE
                            }, 3000)

                            paggingPostAdapter.submitData(data)

                        }
                    }

                }
            }

    }


    /**
     * Starts the fetch, then registers observers with the activity as lifecycle owner. They
     * therefore outlive this fragment's view, and every call adds another set of observers.
     */
    private fun observeTaxonomyListData(value: String) {
        viewModel.fetchTaxonomyList(value)
        viewModel.taxonomyResponseModel.observe(requireActivity()) { taxonomyResponseModel ->
            try {
                // Passes the response to the adapter. A failure is only printed, so the layout
                // observer below still runs.
                customerBlogListAdapter!!.updateBlogList(taxonomyResponseModel)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel.defaultLoadError.observe(requireActivity()) {}

        viewModel.loading.observe(requireActivity()) {}
        viewModel.taxonomyResponseModel.observe(requireActivity()) {
            try {
                // Hides the progress shown in initViews before the list is laid out.
                mprogress!!.hide()
                // The layout manager is assigned several times in this block. Only the last
                // assignment, the GridLayoutManager chosen below, stays in effect.
                recycler!!.layoutManager = LinearLayoutManager(requireActivity())
                recycler!!.layoutManager = LinearLayoutManager(
                    requireActivity(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                recycler!!.isNestedScrollingEnabled = true
                // Re-reads the pattern from the store so the column count follows the current
                // setting. "list" gives one column and anything else gives two.
                patterType = NewSharedPreference.getInstance().getSelectedNewStore()!!
                    .theme!!.app_settings!!.post_settings!!.posts_view_style.toString()
                if (getPatterType().equals("list")) {
                    recycler!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                } else if (getPatterType().equals("grid")) {
                    recycler!!.layoutManager = GridLayoutManager(requireActivity(), 2)
                } else {
                    recycler!!.layoutManager = GridLayoutManager(requireActivity(), 2)
                }
                recycler!!.adapter = customerBlogListAdapter
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("BlogAdapterError", e.toString())
            }
        }
    }

    /**
     * Fetches through `viewModel` and applies a response only when `recycler` exists and
     * isLoadStatus is "1". The flag is reset to "0" before the update, so each flagged request is
     * applied once.
     */
    private fun observeBlogListData(value: String) {
        viewModel.fetchBlogList(value)
        viewModel.blogListResponseModel.observe(requireActivity()) {}
        viewModel.defaultLoadError.observe(requireActivity()) {}
        viewModel.loading.observe(requireActivity()) {}
        viewModel.blogListResponseModel
            .observe(requireActivity()) { blogListResponseModel ->
                try {
                    mprogress!!.hide()
                    if (recycler != null && NewSharedPreference.getInstance()
                            .getString(Constants.isLoadStatus)!!.equals("1")
                    ) {
                        NewSharedPreference.getInstance()
                            .putString(Constants.isLoadStatus, "0")
                        isLoading = true
                        requireView().findViewById<ImageView>(R.id._progressBarLoadMoreBlog).visibility =
                            View.GONE
                        // Replaces the adapter's data, then redraws every row with
                        // notifyDataSetChanged.
                        getCustomerBlogListAdapter()!!.updateBlogList(blogListResponseModel)
                        getCustomerBlogListAdapter()!!.notifyDataSetChanged()
                        getRecycler()!!.isNestedScrollingEnabled = true
                    }
                } catch (e: Exception) {
                    // On failure, the blocking progress and the load-more indicator are hidden so
                    // the screen does not stay in a loading state.
                    mprogress!!.hide()
                    requireView().findViewById<ImageView>(R.id._progressBarLoadMoreBlog).visibility =
                        View.GONE
                }
                // Runs whether or not the first block succeeded. Its failures are logged under the
                // tag "BlogAdapterError".
                try {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE
                    scrollListener.setLoaded()
                    customerBlogListAdapter!!.notifyDataSetChanged()
                    // A non-empty keyword is appended to the stored blog search history, which is
                    // then saved back.
                    if (!searchKeyword.equals("")) {
                        searchList = NewSharedPreference.getInstance().getSearchBlogArrayList()
                        if (!searchList!!.equals(searchKeyword)) {
                            searchList!!.add(searchKeyword.toString())
                            NewSharedPreference.getInstance().setSearchBlogArrayList(searchList!!)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("BlogAdapterError", e.toString())
                }
            }
    }

    /**
     * Same flow as observeBlogListData, but it uses viewModelBlogSearch and fetchBlogListScroll,
     * so these responses arrive on the "search" model's LiveData.
     */
    private fun observeBlogListScrollData(value: String) {
        viewModelBlogSearch.fetchBlogListScroll(value)
        viewModelBlogSearch.blogListResponseModel.observe(requireActivity()) {}
        viewModelBlogSearch.defaultLoadError.observe(requireActivity()) {}
        viewModelBlogSearch.loading.observe(requireActivity()) {}
        viewModelBlogSearch.blogListResponseModel
            .observe(requireActivity()) { blogListResponseModel ->
                try {
                    mprogress!!.hide()
                    if (recycler != null && NewSharedPreference.getInstance()
                            .getString(Constants.isLoadStatus)!!.equals("1")
                    ) {
                        NewSharedPreference.getInstance()
                            .putString(Constants.isLoadStatus, "0")
                        isLoading = true
                        requireView().findViewById<ImageView>(R.id._progressBarLoadMoreBlog).visibility =
                            View.GONE
                        getCustomerBlogListAdapter()!!.updateBlogList(blogListResponseModel)
                        getCustomerBlogListAdapter()!!.notifyDataSetChanged()
                        getRecycler()!!.isNestedScrollingEnabled = true
                    }
                } catch (e: Exception) {
                    mprogress!!.hide()
                    requireView().findViewById<ImageView>(R.id._progressBarLoadMoreBlog).visibility =
                        View.GONE
                }
                try {
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                        View.GONE
                    scrollListener.setLoaded()
                    customerBlogListAdapter!!.notifyDataSetChanged()
                    if (!searchKeyword.equals("")) {
                        searchList = NewSharedPreference.getInstance().getSearchBlogArrayList()
                        if (!searchList!!.equals(searchKeyword)) {
                            searchList!!.add(searchKeyword.toString())
                            NewSharedPreference.getInstance().setSearchBlogArrayList(searchList!!)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("BlogAdapterError", e.toString())
                }
            }
    }

    /**
     * Stores the clicked value, id and title, then acts only when the value is "blog". With no
     * connection it opens NoInternetActivityNew. Otherwise, id "42" with title "News" requests
     * "blog_id=42&blog_title=News&include[]=42".
     */
    override fun adapterClickBlog(value: String, id: String, title: String) {
        blogValue = value
        this.blogId = id
        blogTitle = title
        if (value == "blog") {
            if (!Helper.isConnected(requireActivity())) {
                startActivity(
                    Intent(
                        requireActivity(),
                        NoInternetActivityNew::class.java
                    )
                )
            } else {
                viewModel.fetchBlogData("blog_id=$blogId&blog_title=$blogTitle&include[]=$blogId")
            }
        }
    }

    /**
     * This rebuilds the search history without `keyword`, saves it, and rebinds the history list.
     */
    override fun remove(keyword: String) {
        try {
            justArrayList!!.clear()
            // Works on a list freshly read from the store. ArrayList.remove(Object) drops only the
            // first entry equal to `keyword`.
            searchSelect = NewSharedPreference.getInstance().getSearchBlogArrayList()
            searchSelect!!.remove(keyword)
            var i = 0
            val size = NewSharedPreference.getInstance().getSearchBlogArrayList()!!.size
            while (i < size) {
                try {
                    justArrayList!!.add(searchSelect!![i])
                    justArrayList!!.remove(keyword)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The shortened history is written back on every pass, so the stored list has
                // `keyword` removed even if a later step fails.
                NewSharedPreference.getInstance().setSearchBlogArrayList(searchSelect!!)
                i++
            }
            justArrayList!!.distinct()
            // Passing through a HashSet drops duplicates but not in any set order. For example,
            // ["a","b","a"] becomes two entries in an unspecified order.
            val arrayList = ArrayList(HashSet(justArrayList!!))
            // The new adapter gets this fragment's listeners, so removing another entry from the
            // rebuilt list comes back through remove().
            val searchHistoryAdapter: CustomerSearchAdapter = CustomerSearchAdapter(
                arrayList,
                searchItemClick!!,
                removeSearch!!
            )
            // Set up again on every call, so the history list always shows the latest rebuilt
            // adapter.
            requireView().findViewById<RecyclerView>(R.id.history_recycler).layoutManager =
                LinearLayoutManager(
                    requireActivity(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            requireView().findViewById<RecyclerView>(R.id.history_recycler).adapter =
                searchHistoryAdapter
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        getDataFromCartTable()
    }

    private fun getDataFromCartTable() {}

    override fun _loadmore(value: Int) {
    }

    override fun searchClick(value_: String, text: String) {
    }

    fun setUiColor() {
    }

    fun getArrCartData(): ArrayList<CartTableEntity> {
        return arrCartData
    }

    fun setArrCartData(arrCartData: ArrayList<CartTableEntity>) {
        this.arrCartData = arrCartData
    }

    /**
     * Returns null until initViews creates the adapter. The blog list observers read it through
     * this accessor.
     */
    fun getCustomerBlogListAdapter(): CustomerBlogListAdapter? {
        return customerBlogListAdapter
    }

    fun setCustomerBlogListAdapter(customerBlogListAdapter: CustomerBlogListAdapter?) {
        this.customerBlogListAdapter = customerBlogListAdapter
    }

    /**
     * Read by the taxonomy observer after patterType has been reassigned from the store settings.
     */
    fun getPatterType(): String {
        return patterType
    }

    fun setPatterType(patterType: String) {
        this.patterType = patterType
    }

    fun getAdapterClick(): BlogClickInterface? {
        return adapterClick
    }

    fun setAdapterClick(adapterClick: BlogClickInterface?) {
        this.adapterClick = adapterClick
    }

    fun getLoadMore(): AppsLoadMore? {
        return loadMore
    }

    fun setLoadMore(loadMore: AppsLoadMore?) {
        this.loadMore = loadMore
    }

    fun getBlogValue(): String {
        return blogValue
    }

    fun setBlogValue(blogValue: String) {
        this.blogValue = blogValue
    }

    fun getBlogId(): String {
        return blogId
    }

    fun setBlogId(blogId: String) {
        this.blogId = blogId
    }

    fun getBlogTitle(): String {
        return blogTitle
    }

    fun setBlogTitle(blogTitle: String) {
        this.blogTitle = blogTitle
    }

    /**
     * Internal, so only code in the same module can read or change the page counter.
     */
    internal fun getPAGE(): Int {
        return PAGE
    }

    internal fun setPAGE(PAGE: Int) {
        this.PAGE = PAGE
    }

    internal fun getPER_PAGE(): Int {
        return PER_PAGE
    }

    internal fun setPER_PAGE(PER_PAGE: Int) {
        this.PER_PAGE = PER_PAGE
    }

    fun getPage_id(): String? {
        return page_id
    }

    fun setPage_id(page_id: String?) {
        this.page_id = page_id
    }

    fun getRest_base(): String? {
        return rest_base
    }

    fun setRest_base(rest_base: String?) {
        this.rest_base = rest_base
    }

    fun getObject_(): String? {
        return object_
    }

    fun setObject_(object_: String?) {
        this.object_ = object_
    }

    fun getTitle(): String? {
        return title
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getCATEGORIES_ID(): String? {
        return CATEGORIES_ID
    }

    fun setCATEGORIES_ID(CATEGORIES_ID: String?) {
        this.CATEGORIES_ID = CATEGORIES_ID
    }

    fun getSTICKY(): Boolean? {
        return STICKY
    }

    fun setSTICKY(STICKY: Boolean?) {
        this.STICKY = STICKY
    }

    fun getBlogBundle(): Bundle? {
        return blogBundle
    }

    fun setBlogBundle(blogBundle: Bundle?) {
        this.blogBundle = blogBundle
    }

    fun isLoading(): Boolean? {
        return isLoading
    }

    fun setLoading(loading: Boolean?) {
        isLoading = loading
    }

    fun getCurrentItems(): Int? {
        return currentItems
    }

    fun setCurrentItems(currentItems: Int?) {
        this.currentItems = currentItems
    }

    fun getTotalItems(): Int? {
        return totalItems
    }

    fun setTotalItems(totalItems: Int?) {
        this.totalItems = totalItems
    }

    fun getScrollOutItems(): Int? {
        return scrollOutItems
    }

    fun setScrollOutItems(scrollOutItems: Int?) {
        this.scrollOutItems = scrollOutItems
    }

    fun getRemoveSearch(): RemoveSearchItemClick? {
        return removeSearch
    }

    fun setRemoveSearch(removeSearch: RemoveSearchItemClick?) {
        this.removeSearch = removeSearch
    }

    fun getSearchItemClick(): SearchItemClick? {
        return searchItemClick
    }

    fun setSearchItemClick(searchItemClick: SearchItemClick?) {
        this.searchItemClick = searchItemClick
    }

    fun getSearchKeyword(): String? {
        return searchKeyword
    }

    fun setSearchKeyword(searchKeyword: String?) {
        this.searchKeyword = searchKeyword
    }

    fun getSearchSelect(): java.util.ArrayList<String>? {
        return searchSelect
    }

    fun setSearchSelect(searchSelect: java.util.ArrayList<String>?) {
        this.searchSelect = searchSelect
    }

    fun getJustArrayList(): java.util.ArrayList<String>? {
        return justArrayList
    }

    fun setJustArrayList(justArrayList: java.util.ArrayList<String>?) {
        this.justArrayList = justArrayList
    }

    fun getSearchList(): java.util.ArrayList<String>? {
        return searchList
    }

    fun setSearchList(searchList: java.util.ArrayList<String>?) {
        this.searchList = searchList
    }

    fun getMprogress(): Progress? {
        return mprogress
    }

    fun setMprogress(mprogress: Progress?) {
        this.mprogress = mprogress
    }

    /**
     * Null until initViews looks the view up. The blog list observers rely on this accessor for
     * their nested scrolling change.
     */
    fun getRecycler(): RecyclerView? {
        return recycler
    }

    fun setRecycler(recycler: RecyclerView?) {
        this.recycler = recycler
    }

    /**
     * The paged sticky feed's recycler. It is null before initViews runs.
     */
    fun getRecyclerPost(): RecyclerView? {
        return recyclerPost
    }

    fun setRecyclerPost(recyclerPost: RecyclerView?) {
        this.recyclerPost = recyclerPost
    }

}
