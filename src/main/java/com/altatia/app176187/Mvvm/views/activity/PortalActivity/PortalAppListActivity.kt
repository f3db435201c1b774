/*
 * Lists the signed-in portal user's apps through PortalAppListViewModel, LIMIT at a time, with
 * search and load-on-scroll. The fields page, search and lastPage are state shared by the paths.
 * The search box and the scroll listener each set page before fetching. showApps then reads page
 * to choose how the adapter merges the results, and it sets lastPage, which stops further loads.
 * Plain and search responses both end in showApps. Logout clears the portal token and the client
 * keys, then restarts at PortalSignInActivity in a fresh task.
 */
package com.altatia.app176187.Mvvm.views.activity.PortalActivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.altatia.app176187.Mvvm.adapter.PortalAppsList.PortalAppSearchListAdapter
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel
import com.altatia.app176187.Mvvm.presenter.AppsLoadMore
import com.altatia.app176187.Mvvm.presenter.OnLoadMoreListener
import com.altatia.app176187.Mvvm.presenter.PortalAppListClick
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewConstants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.RecyclerViewLoadMoreScroll
import com.altatia.app176187.Mvvm.viewmodel.PortalAppListViewModel
import com.altatia.app176187.Mvvm.viewmodel.PortalLogoutViewModel
import com.altatia.app176187.Mvvm.views.fragment.CustomerSigninFragment
import com.altatia.app176187.R

import com.google.gson.JsonObject

/**
 * The signed-in portal user's apps, a page at a time and searchable by name. Picking one keeps its
 * client id, secret and name, drops the previous app's store and customer, and opens its store;
 * logout goes back to portal sign-in.
 */
class PortalAppListActivity : AppCompatActivity(), PortalAppListClick, AppsLoadMore {

    private lateinit var viewModel: PortalAppListViewModel
    private lateinit var logoutViewModel: PortalLogoutViewModel
    private lateinit var adapter: PortalAppSearchListAdapter
    private lateinit var scroll: RecyclerViewLoadMoreScroll
    /**
     * This is the 1-based page last requested. showApps reads it when the answer arrives, so it
     * must be set before every fetch.
     */
    private var page = 1
    /**
     * Sent with every later page request, so that scrolling continues the filtered list rather
     * than the full one.
     */
    private var search = ""
    /**
     * While true, the scroll listener requests nothing more. Only showApps changes it, recomputing
     * it from each response.
     */
    private var lastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_portal_app_list)

        viewModel = ViewModelProviders.of(this).get(PortalAppListViewModel::class.java)
        logoutViewModel = ViewModelProviders.of(this).get(PortalLogoutViewModel::class.java)

        adapter = PortalAppSearchListAdapter(ArrayList(), this, this, this)
        val layoutManager = LinearLayoutManager(this)
        scroll = RecyclerViewLoadMoreScroll(layoutManager, object : OnLoadMoreListener {
            override fun onLoadMore() {
                // For example, after a full first page of 10, reaching the end requests page 2.
                // Once a page comes back with fewer than LIMIT items, this does nothing.
                if (!lastPage) _loadmore(page + 1)
            }
        })
        val recycler = findViewById<RecyclerView>(R.id._recyclerPortalApps)
        recycler.layoutManager = layoutManager
        recycler.adapter = adapter
        recycler.addOnScrollListener(scroll)

        viewModel.portalAppListResponseModel.observe(this) { showApps(it) }
        viewModel.portalAppListSearchResponseModel.observe(this) { showApps(it) }
        // Only false is handled here. Each fetch shows the bar itself before it calls the view
        // model.
        viewModel.loading.observe(this) {
            if (!it) findViewById<ProgressBar>(R.id._progressPortal).visibility = View.GONE
        }
        // Runs on any logout response without reading its content. Emptying the client id matters:
        // PortalSignInActivity skips straight to the store while one is stored, so clearing it
        // brings its form back.
        logoutViewModel.logoutResponse.observe(this) {
            val prefs = NewSharedPreference.getInstance()
            prefs.putString(PortalSignInActivity.PORTAL_TOKEN, "")
            prefs.putString(Constants.AMS_CLIENT_ID, "")
            prefs.putString(Constants.AMS_CLIENT_SECRET, "")
            startActivity(Intent(this, PortalSignInActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }

        // Every text change sends a new search from page 1 with the whole current text. Emptying
        // the box searches with an empty string.
        findViewById<EditText>(R.id._editPortalSearch).doAfterTextChanged {
            search = it.toString()
            page = 1
            findViewById<ProgressBar>(R.id._progressPortal).visibility = View.VISIBLE
            viewModel.fetchPortalAppListSearch(LIMIT, page, search)
        }
        findViewById<Button>(R.id._buttonPortalLogout).setOnClickListener {
            val body = JsonObject()
            // The stored portal token goes in the request body. If no token was saved, an empty
            // string is sent.
            body.addProperty("token", NewSharedPreference.getInstance().getString(PortalSignInActivity.PORTAL_TOKEN))
            logoutViewModel.getPortalLogout(body)
        }

        // On opening, the first page is fetched with an empty search.
        _loadmore(1)
    }

    /** The first page replaces the list, later pages add to it; a short page was the last one. */
    private fun showApps(response: PortalAppListResponseModel) {
        val apps = response.data ?: emptyList()
        findViewById<ProgressBar>(R.id._progressPortal).visibility = View.GONE
        adapter.updateAppList(apps, if (page == 1) 4 else 1)
        // With LIMIT 10, a page of 7 apps sets lastPage. A full page of 10 leaves it false, so the
        // end is found only when a further request returns fewer.
        lastPage = apps.size < LIMIT
        scroll.setLoaded()
        // This reads the adapter's item count after the update, not this page's size. An empty
        // later page therefore does not show the empty text while earlier apps remain.
        findViewById<TextView>(R.id._textPortalEmpty).visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun _loadmore(value: Int) {
        // The page is stored before fetching because showApps uses it to tell the first page from
        // later ones.
        page = value
        findViewById<ProgressBar>(R.id._progressPortal).visibility = View.VISIBLE
        // The current search text is passed along, so that further pages follow the same filter.
        viewModel.fetchPortalAppList(LIMIT, page, search, "1")
    }

    /**
     * Called from the adapter when an app is picked. The stored client id is also what makes
     * PortalSignInActivity skip its form on the next start.
     */
    override fun _portalAppListClickListner(clientId: String, clientScret: String, appName: String) {
        val prefs = NewSharedPreference.getInstance()
        prefs.putString(Constants.AMS_CLIENT_ID, clientId)
        prefs.putString(Constants.AMS_CLIENT_SECRET, clientScret)
        prefs.putString(NewConstants.newSiteName, appName)
        // The previous app's store and customer are not this app's: its store comes with its setup.
        prefs.selectedNewStore = null
        prefs.userData = null
        // This also leaves guest mode and clears the customer token, so the chosen app's store
        // starts signed out.
        prefs.putBoolean(Constants.IS_GUEST, false)
        prefs.putString(CustomerSigninFragment.CUSTOMER_TOKEN, "")
        // The store screen is started by its class name. No flags are set and this screen is not
        // finished, so it stays below it.
        startActivity(Intent().setClassName(this, PortalSignInActivity.NEW_MAIN_ACTIVITY))
    }

    private companion object {
        /**
         * The page size for both list and search requests. It is also the size below which a page
         * counts as the last.
         */
        const val LIMIT = 10
    }
}
