/*
 * Robolectric tests that reach the blog screens as a user would: openApp signs into the portal,
 * picks an app by name and waits for the bottom tabs, and tab() taps a tab and returns the
 * fragment that replaced the last one in homeContainer. No startApp call is made, so the store
 * setup only arrives through that sign-in path, against the server start() opens on port 8390. Two
 * portal accounts lead to two apps with different tabs. Posts tapped in a tab are checked by
 * launching the details screen from the queued Intent's "extra" bundle.
 */
package com.altatia.app176187.blog

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.altatia.app176187.Mvvm.viewmodel.TaxnomyCategoies
import com.altatia.app176187.Mvvm.views.activity.BlogList.BlogListViewModel
import com.altatia.app176187.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.altatia.app176187.Mvvm.views.fragment.CustomerMyAccountFragment
import com.altatia.app176187.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The blog tabs and side menu as a user reaches them: portal sign-in, pick the app, tap the tabs (B3, B5-B7, N7, A6). */
@RunWith(RobolectricTestRunner::class)
class BlogTabsTest {
    /**
     * Started fresh for each test; b7_a6 stops it early to make a request fail.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(8390)
    }

    @After
    fun stop() = server.stop()

    /**
     * Builds the details screen from the tap's Intent and reads its title, to confirm the tapped
     * post is the one that opened.
     */
    private fun title(opened: Intent): String =
        launch(CustomerBlogDetailsActivity::class.java, "extra", opened.getBundleExtra("extra")!!)
            .findViewById<TextView>(R.id._detailsTitle).text.toString()

    @Test
    fun b3_b6_b7_postsOpenedFromTheSearchAndPortfolioTabsShowTheirTitles() {
        val main = openApp("owner@example.com", "portal123", "Corner Bakery")
        val root = main.window.decorView
        // tab() waits until the Search fragment has replaced the previous one, so its view can be
        // searched right away.
        val searchTab = tab(main, "Search")
        search(searchTab.requireView(), "care")
        waitFor { findText(root, "Care guide") != null }
        assertEquals(false, searchTab.model<BlogListViewModel>().loading.value)
        // Clears intents from sign-in and app start, so the next one comes from the tap.
        clearStarted()
        click(root, "Care guide")
        assertEquals("Care guide", title(nextStarted()!!))

        val portfolio = tab(main, "Portfolio")
        waitFor { findText(root, "Project 6") != null }
        // The Portfolio tab is checked through its TaxnomyCategoies view model.
        assertEquals(false, portfolio.model<TaxnomyCategoies>().loading.value)
        click(root, "Project 6")
        assertEquals("Project 6", title(nextStarted()!!))
        // a theme without post settings: a post opens natively
        dropThemeSettings("post_settings")
        click(root, "Project 5")
        assertEquals("Project 5", title(nextStarted()!!))
        // the last project has no title and no date: its row shows neither, and a tap on it leaves the app running
        val recycler = portfolio.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Position 6 is the untitled seventh project; the wait lets the scroll bind that row.
        recycler.scrollToPosition(6)
        waitFor { recycler.findViewHolderForAdapterPosition(6) != null }
        val untitled = recycler.findViewHolderForAdapterPosition(6)!!.itemView
        assertEquals(emptyList<String>(), texts(untitled))
        // Nothing is asserted after the tap; the test passes as long as the tap does not throw.
        untitled.findViewById<View>(R.id.ll_mainlayout).performClick()
    }

    @Test
    fun b5_n7_aTapBelowTheTopicsOpensNothingAndAMenuCategoryOpensItsPosts() {
        val main = openApp("owner@example.com", "portal123", "Corner Bakery")
        val root = main.window.decorView
        tab(main, "Topics")
        waitFor { findText(root, "Events") != null }
        // y is 10 px below the bottom of the Events text, in window coordinates:
        // getLocationInWindow fills [x, y]. For example, a top of 400 and a height of 50 give
        // 460f.
        val below = IntArray(2).also { findText(root, "Events")!!.getLocationInWindow(it) }[1] + findText(root, "Events")!!.height + 10f
        clearStarted()
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap at the horizontal centre of
        // the window.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, root.width / 2f, below, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, root.width / 2f, below, 0))
        // Idling runs any click handling the tap posted before the queue is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(nextStarted())

        tab(main, "Menu")
        click(root, "News")
        // The menu's News entry must hand the list the same bundle that shows category 2's posts
        // in BlogScreensTest.b1.
        val news = launch(CustomerBlogListActivity::class.java, "blogs", nextStarted()!!.getBundleExtra("blogs")!!)
        waitFor { texts(news.findViewById(R.id.coniainer)).containsAll(listOf("News", "Store opening", "Packing list")) }
        assertTrue("Care guide" !in texts(news.findViewById(R.id.coniainer)))
    }

    @Test
    fun b7_a6_postTypeProductTaxonomySearchAndAccountTabsShowTheirContent() {
        // This account leads to an app whose tabs differ from the bakery's.
        val main = openApp("studio@example.com", "studio123", "Harbour Studio")
        val root = main.window.decorView
        waitFor { findText(root, "Care guide") != null }
        tab(main, "Shop")
        waitFor { findText(root, "Classic T-Shirt") != null }

        val projects = tab(main, "Projects")
        waitFor { texts(root).containsAll(listOf("Photography", "Design", "Events")) }
        // In this app the Projects tab lists categories through a BlogListViewModel.
        assertEquals(false, projects.model<BlogListViewModel>().loading.value)
        clearStarted()
        click(root, "Design")
        val design = launch(CustomerBlogListActivity::class.java, "blogs", nextStarted()!!.getBundleExtra("blogs")!!)
        waitFor { texts(design.findViewById(R.id.coniainer)).containsAll(listOf("Design", "Project 2", "Project 5")) }
        // The Design category lists only its own projects, so Project 1 is absent.
        assertTrue("Project 1" !in texts(design.findViewById(R.id.coniainer)))

        search(tab(main, "Find").requireView(), "project 3")
        waitFor { findText(root, "Project 3") != null }
        click(root, "Project 3")
        val details = launch(CustomerBlogDetailsActivity::class.java, "extra", nextStarted()!!.getBundleExtra("extra")!!)
        waitFor { texts(details.findViewById(R.id.container)).containsAll(listOf("Project 3", "Portfolio project 3.")) }

        tab(main, "Account")
        // The Account fragment must be the only fragment left in the manager.
        assertEquals(listOf(CustomerMyAccountFragment::class.java), main.supportFragmentManager.fragments.map { it.javaClass })

        // Back to the Projects tab while the store cannot be reached: its request ends.
        server.stop()
        // After the server stops, the tab is opened again; the wait passes once the failed request
        // has cleared loading.
        val again = tab(main, "Projects").model<BlogListViewModel>()
        waitFor { again.loading.value == false }
    }
}
