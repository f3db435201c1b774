package com.altatia.app176187.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.adapter.DashBoardAdapters.DashBoardAllPagesDataAdapterFromBottomAllPages
import com.altatia.app176187.Mvvm.presenter.PageClickInterface
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.BlogList.BlogListViewModel
import com.altatia.app176187.R

/**
 * All pages: a page post-type tab (prefs rest_base and item_name), the pages tab or the all-pages
 * screen. A page opens natively or as a web page, as the store's page settings say.
 */
class CustomerAllPagesFragment : Fragment(), PageClickInterface {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_customer_list_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var restBase = NewSharedPreference.getInstance().getString(Constants.rest_base)
        var title = NewSharedPreference.getInstance().getString(Constants.item_name)
        // Only a page post-type tab of the current store stores the rest_base of this list; the pages
        // tab leaves whatever another tab, or another app, stored last.
        val pageTab = NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings?.app_bottom_menu?.bottom_menu_items
            ?.any { it.item_type == "post_type" && (it.slug == "page" || it.post_type == "page") && it.rest_base == restBase } == true
        // The all-pages screen is opened from the dashboard, not from a bottom-menu item.
        if (requireActivity().intent.getBundleExtra("all_pages") != null || !pageTab) {
            restBase = "pages"
            title = getString(R.string.all_pages)
        }
        view.findViewById<TextView>(R.id._tootlbarHeading).text = title
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(requireActivity())
        val viewModel = ViewModelProvider(this)[BlogListViewModel::class.java]
        viewModel.pagesDataResponseModel.observe(viewLifecycleOwner) { pages ->
            view.findViewById<View>(R.id.progressBar).visibility = View.GONE
            recycler.adapter = DashBoardAllPagesDataAdapterFromBottomAllPages(ArrayList(pages), requireActivity(), "allpages", this)
        }
        viewModel.fetchPagesList(restBase)
    }

    /** The rows open the page themselves. */
    override fun adapterClick(value: String, id: String, title: String) {
    }
}
