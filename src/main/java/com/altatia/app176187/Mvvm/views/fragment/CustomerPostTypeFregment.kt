/*
 * Pages either products or posts, depending on the post_type and slug that the bottom menu saved
 * in preferences. onViewCreated first writes Constants.finalUrl, an endpoint ending in "?", and
 * then the ViewModel's paging flow is collected. It also sets the grid span from the store theme's
 * post view style. It wraps the chosen injected adapter with load-state header and footer rows,
 * and collects that ViewModel's PagingData while the view is started. onAttach puts the
 * application context in the companion, so the static click helpers that adapter rows call need
 * onAttach to have run before them.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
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
import com.altatia.app176187.Mvvm.viewmodel.PostPaggingViewModel
import com.altatia.app176187.Mvvm.viewmodel.ProductPaggingViewModel
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.altatia.app176187.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

/**
 * Pages the posts, or the products, of the post type picked in the bottom menu (prefs slug,
 * rest_base, item_name and post_type).
 */
@AndroidEntryPoint
class CustomerPostTypeFregment : Hilt_CustomerPostTypeFregment() {

    /**
     * Row adapter for posts, used only when the screen is not showing products; the product
     * adapter below is used only in the other branch.
     */
    @Inject
    lateinit var paggingPostAdapter: PagginPostAdapter

    @Inject
    lateinit var pagginProductAdapter: PagginProductAdapter

    /**
     * Both views stay null until onViewCreated finds them.
     */
    var _recyclerPosts: RecyclerView? = null
    var _postProgress: ProgressBar? = null

    /**
     * Created lazily, so the ViewModel comes into being only when the branch that collects its
     * flow first reads it.
     */
    private val postViewModel: PostPaggingViewModel by createViewModelLazy(
        PostPaggingViewModel::class,
        ViewModelStoreOwnerLambda(ViewModelFragmentOwner(this)),
        factoryProducer = ViewModelFactoryLambda(ViewModelFragmentOwner(this), this)
    )
    private val productViewModel: ProductPaggingViewModel by createViewModelLazy(
        ProductPaggingViewModel::class,
        ViewModelStoreOwnerLambda(ViewModelFragmentOwner(this)),
        factoryProducer = ViewModelFactoryLambda(ViewModelFragmentOwner(this), this)
    )

    companion object {
        /** The adapters open posts through these static calls, so the context is kept here. */
        @SuppressLint("StaticFieldLeak")
        var appContext: Context? = null

        fun newInstance(): Fragment {
            return CustomerPostTypeFregment()
        }

        // Opens a post's link in CustomerCustomBlogDetailsActivity, passed as "link" inside an
        // "extra" bundle. FLAG_ACTIVITY_NEW_TASK is needed because appContext is an application
        // context, not an activity.
        fun _clickPostWebViews(link: String) {
            val intent = Intent(appContext, CustomerCustomBlogDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("link", link)
            intent.putExtra("extra", bundle)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            appContext!!.startActivity(intent)
        }

        // Packs eight strings into the "extra" bundle under keys that differ from the parameter
        // names: link goes under "blogs", id under "_blogId", content under "body", categories
        // under "categoryId" and title under "slug".
        fun _clickNormalPost(
            link: String, type: String, id: String, content: String,
            categories: String, title: String, image: String, date: String
        ) {
            val intent = Intent(appContext, CustomerBlogDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("blogs", link)
            bundle.putString("type", type)
            bundle.putString("_blogId", id)
            bundle.putString("body", content)
            bundle.putString("categoryId", categories)
            bundle.putString("slug", title)
            bundle.putString("image", image)
            bundle.putString("date", date)
            intent.putExtra("extra", bundle)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            appContext!!.startActivity(intent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stores the application context rather than the hosting activity, so the static field
        // never refers to the activity.
        appContext = context.applicationContext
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
        // The layout's search field is hidden; this screen has no search.
        view.findViewById<View>(R.id.searchEdittext).visibility = View.GONE
        val preference = NewSharedPreference.getInstance()
        view.findViewById<TextView>(R.id._tootlbarHeading).text = preference.getString(Constants.item_name)
        val postType = preference.getString(Constants.post_type)
        val slug = preference.getString(Constants.slug)
        // posts_view_style.toString() turns a null style into the string "null". Only "list" gives
        // one column; "grid", "null" or any other value gives two.
        val viewStyle = preference.selectedNewStore!!.theme!!.app_settings!!.post_settings!!.posts_view_style.toString()
        _recyclerPosts!!.layoutManager = GridLayoutManager(requireActivity(), if (viewStyle == "list") 1 else 2)

        // Either preference is enough to choose products. For example, post_type "page" with slug
        // "product" still takes this branch.
        if (postType == "product" || slug == "product") {
            preference.putString(Constants.finalUrl, preference.getString(Constants.getCustomerProductsApi) + "?")
            // Header and footer each get their own LoaderStateAdapter, and both retry through the
            // same product adapter.
            _recyclerPosts!!.adapter = pagginProductAdapter.withLoadStateHeaderAndFooter(
                header = LoaderStateAdapter(ProductRetryAction(pagginProductAdapter)),
                footer = LoaderStateAdapter(ProductRetryAction(pagginProductAdapter))
            )
            val collector = ProductPagingDataCollector(this)
            // launchWhenStarted suspends the collection while the view is below STARTED.
            // collectLatest cancels a submit that is still running when a newer PagingData
            // arrives.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                productViewModel.getAllProducts.collectLatest { collector.submit(it) }
            }
        } else {
            // The post rows read their list or grid style from this preference.
            preference.putString(Constants.patterType, viewStyle)
            // Posts use the blog API. Any other type uses the custom post API with rest_base as a
            // path segment; for example, rest_base "events" gives the custom API + "/events?".
            if (postType == "posts" || slug == "post") {
                preference.putString(Constants.finalUrl, preference.getString(Constants.getBlogsApi) + "?")
            } else {
                preference.putString(
                    Constants.finalUrl,
                    preference.getString(Constants.getCustomPostApi) + "/" + preference.getString(Constants.rest_base) + "?"
                )
            }
            // Same wrapping as the product branch, with retries going to the post adapter.
            _recyclerPosts!!.adapter = paggingPostAdapter.withLoadStateHeaderAndFooter(
                header = LoaderStateAdapter(PostRetryAction(paggingPostAdapter)),
                footer = LoaderStateAdapter(PostRetryAction(paggingPostAdapter))
            )
            val collector = PostPagingDataCollector(this)
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                postViewModel.getAllPostType.collectLatest { collector.submit(it) }
            }
        }
    }
}
