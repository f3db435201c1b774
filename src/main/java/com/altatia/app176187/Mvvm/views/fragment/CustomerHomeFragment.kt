/*
 * Builds the home tab at run time. Each dashboard section becomes a title view followed, by its
 * type, by a RecyclerView, a ViewPager2 banner or nothing. Data flows from fetchDashBoardData to
 * the dashboardResponseModel observer, which rebuilds homeSections from scratch in showSections.
 * Page and blog clicks come back through PageClickInterface and BlogClickInterface, which here
 * only log. A section of any other type turns its title into a link to ProductListScreen. The
 * nullable view fields are set in onCreateView and read with !!, so they hold only while the view
 * exists.
 */
package com.altatia.app176187.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.altatia.app176187.Mvvm.adapter.DashBoardAdapters.DashBoardAllPagesDataAdapter
import com.altatia.app176187.Mvvm.adapter.DashBoardAdapters.DashBoardNewBLogListAdapter
import com.altatia.app176187.Mvvm.adapter.DashBoardAdapters.DashBoardPopularBlogListAdapter
import com.altatia.app176187.Mvvm.adapter.ProductVariation.DotIndicatorPagerForBlogAdapter
import com.altatia.app176187.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.altatia.app176187.Mvvm.presenter.BlogClickInterface
import com.altatia.app176187.Mvvm.presenter.PageClickInterface
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.viewmodel.DashboardViewModel
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.altatia.app176187.R

/**
 * The home tab: the store's dashboard sections from DashboardViewModel, each shown through the
 * dashboard adapter of its type. Product sections open their product list.
 */
class CustomerHomeFragment : Fragment(), PageClickInterface, BlogClickInterface {
    private var viewModel: DashboardViewModel? = null
    /**
     * The container each section is appended to; showSections empties it before each rebuild.
     */
    private var homeSections: LinearLayout? = null
    private var homeProgress: ProgressBar? = null

    companion object {
        fun newInstance(): Fragment {
            return CustomerHomeFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_customer_home, container, false)
        homeSections = rootView.findViewById(R.id.homeSections)
        homeProgress = rootView.findViewById(R.id.homeProgress)
        viewModel = ViewModelProvider(this)[DashboardViewModel::class.java]
        // LiveData replays its latest list to a new observer, and showSections clears first, so a
        // repeated delivery never shows sections twice.
        viewModel!!.dashboardResponseModel.observe(viewLifecycleOwner) { showSections(it) }
        viewModel!!.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == false) homeProgress!!.visibility = View.GONE
        }
        // Called after the observers are attached, on every view creation, including a return from
        // the back stack.
        viewModel!!.fetchDashBoardData()
        return rootView
    }

    private fun showSections(sections: List<DashboardResponseModel>) {
        // Also hidden here, because the list can arrive without loading turning false.
        homeProgress!!.visibility = View.GONE
        // Removing the old views first keeps exactly one copy of each section when the list is
        // delivered again.
        homeSections!!.removeAllViews()
        for (section in sections) {
            // A null value becomes an empty list, so the section still gets its title and an empty
            // list or banner.
            val items = ArrayList(section.value.orEmpty())
            // Inflated against homeSections to get its layout params, but not attached, since
            // addView adds it next.
            val heading = layoutInflater.inflate(R.layout.infulate_home_section_title, homeSections, false) as TextView
            heading.text = section.title
            homeSections!!.addView(heading)
            // Matched by exact string. For example, "new_blogs" gets a horizontal list, while a
            // type such as "featured" falls to else and only makes the title clickable.
            when (section.type) {
                "all_pages" -> addList(DashBoardAllPagesDataAdapter(items, requireActivity(), "dashboard", this), RecyclerView.VERTICAL)
                "new_blogs" -> addList(DashBoardNewBLogListAdapter(items, requireActivity(), this), RecyclerView.HORIZONTAL)
                "popular_blogs" -> addList(DashBoardPopularBlogListAdapter(items, requireActivity(), this), RecyclerView.VERTICAL)
                "blog_banner" -> {
                    val pager = ViewPager2(requireContext())
                    // A fixed height from home_banner_height.
                    pager.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.home_banner_height))
                    // The three lists are built from the same items in the same order, so index i
                    // in each belongs to the same post. The image prefers featured_image_src, then
                    // blog_images.large, then an empty string.
                    pager.adapter = DotIndicatorPagerForBlogAdapter(
                        section,
                        ArrayList(items.map { it.featured_image_src ?: it.blog_images?.large.orEmpty() }),
                        ArrayList(items.map { it.title?.rendered.orEmpty() }),
                        ArrayList(items.map { it.date }),
                        requireActivity()
                    )
                    homeSections!!.addView(pager)
                }
                else -> heading.setOnClickListener { openProducts(section) }
            }
        }
    }

    /**
     * One list per section, filled by the given adapter. Nested scrolling is off so this list does
     * not take nested scroll events itself.
     */
    private fun addList(adapter: RecyclerView.Adapter<*>, orientation: Int) {
        val recycler = RecyclerView(requireContext())
        recycler.layoutManager = LinearLayoutManager(requireContext(), orientation, false)
        recycler.isNestedScrollingEnabled = false
        recycler.adapter = adapter
        homeSections!!.addView(recycler)
    }

    /**
     * The type and title go in one Bundle under Constants.DASHBOARD rather than as top-level
     * extras, so the receiving screen has to read that Bundle.
     */
    private fun openProducts(section: DashboardResponseModel) {
        val intent = Intent(requireActivity(), ProductListScreen::class.java)
        val bundle = Bundle()
        bundle.putString(Constants.SECTION_NAME, section.type)
        bundle.putString(Constants.SECTION_NAME_LABEL, section.title)
        intent.putExtra(Constants.DASHBOARD, bundle)
        startActivity(intent)
    }

    /**
     * Page clicks from the all_pages list end here. They are only logged at error level and open
     * no screen.
     */
    override fun adapterClick(value: String, id: String, title: String) {
        Log.e("HomePageClick", "$value $id $title")
    }

    /**
     * Blog clicks from the blog lists end here too. They are only logged and open no screen.
     */
    override fun adapterClickBlog(value: String, id: String, title: String) {
        Log.e("HomeBlogClick", "$value $id $title")
    }
}
