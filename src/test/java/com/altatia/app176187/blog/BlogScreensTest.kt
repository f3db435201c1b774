/*
 * Robolectric tests that start the app's first screen against the stub server and then open the
 * blog, page, post-type, home and side-menu screens one by one. Most tests tap a row, take the
 * Intent that tap queued from the application's started-activity queue with nextStarted, check its
 * target class and extras, then build that target activity with the same bundle, as the app would.
 * Switching between native and web-view screens is done by editing the selected store's theme
 * through setThemeSetting and dropThemeSettings before the tap. Each test relies on start() having
 * drained the startup intents, so nextStarted only returns intents its own taps caused.
 */
package com.altatia.app176187.blog

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.viewmodel.CustomerBlogCategoryViewModel
import com.altatia.app176187.Mvvm.views.activity.AllPages.CustomerAllPagesActivity
import com.altatia.app176187.Mvvm.views.activity.BlogCategory.CustomerBlogCategoryActivity
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.BlogList.BlogListViewModel
import com.altatia.app176187.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.altatia.app176187.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.altatia.app176187.Mvvm.views.activity.PageDetails.PageDetailsViewModel
import com.altatia.app176187.Mvvm.views.activity.PostType.PostTypeActivity
import com.altatia.app176187.Mvvm.views.activity.SideMenu.CustomerSideMenuActivity
import com.altatia.app176187.Mvvm.views.activity.WebViwActivity.CustomerSideMenuWebViewActivity
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogListFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogListPaggerFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogSearchFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerHomeFragment
import com.altatia.app176187.R
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.StubServer
import java.time.Duration

/** The blog, page and side-menu jobs (B1-B10, N7, X4), from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class BlogScreensTest {
    /**
     * Assigned in start() and stopped in stop(); b6 also stops it partway through so later
     * requests cannot reach the store.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        // startApp only returns once the blogs endpoint is saved in the shared preferences, which
        // the list screens need for their requests.
        server = startApp()
        // Drains intents queued while the first screen started, so each test's first nextStarted()
        // belongs to its own tap.
        clearStarted()
    }

    @After
    fun stop() = server.stop()

    /**
     * Hosts a fragment that has no screen of its own in a bare activity; commitNow makes the
     * fragment's view exist when this returns.
     */
    private fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun b1_blogListPagesACategoryAndKeepsAKeywordThatFoundPosts() {
        // The list reads its section title and category from the "blogs" bundle; category "2" is
        // the one titled News.
        val intent = Intent(ApplicationProvider.getApplicationContext(), CustomerBlogListActivity::class.java)
            .putExtra("blogs", bundleOf(Constants.SECTION_NAME_LABEL to "News", Constants.CATEGORIES_ID to "2"))
        // Stops at start() so the clock can be moved on before the activity resumes.
        val controller = Robolectric.buildActivity(CustomerBlogListActivity::class.java, intent).create().start()
        // the first page comes after the list's five-second empty check
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        // Resumes and shows the activity only after the clock has passed the empty check, so the
        // loaded page is what gets shown.
        val activity = controller.resume().visible().get()
        val root = activity.findViewById<View>(R.id.coniainer)
        // waitFor keeps idling the main looper until both posts of the category and its title
        // show. Care guide belongs to category 3 (see b2), so it must stay off this list.
        waitFor { texts(root).containsAll(listOf("News", "Store opening", "Packing list")) }
        assertTrue("Care guide" !in texts(root))
        // X2: the store's theme asks for a banner below blog lists
        assertTrue(root.findViewById<ViewGroup>(R.id.adViewBottom).getChildAt(0) is AdView)

        // A keyword that finds posts is stored in the search history and narrows the list, so
        // Store opening drops out.
        search(root, "packing")
        waitFor { NewSharedPreference.getInstance().searchBlogArrayList?.contains("packing") == true }
        assertTrue("Store opening" !in texts(root))

        // A keyword with no match shows the no-blog view. The history stays exactly ["packing"],
        // so a search that found nothing is not stored.
        search(root, "nothing like this")
        waitFor { root.findViewById<View>(R.id._relativeNoBlogFound).isShown }
        assertEquals(listOf("packing"), NewSharedPreference.getInstance().searchBlogArrayList)
    }

    @Test
    fun b1a_unhostedListFragmentsShowTheStickyPosts() {
        // Each fragment is checked in turn inside a list activity whose "blogs" bundle only has
        // STICKY set; bundleOf stores the Boolean with putBoolean.
        for (fragment in listOf(CustomerBlogListFragment.newInstance(), CustomerBlogListPaggerFragment.newInstance())) {
            val activity = launch(CustomerBlogListActivity::class.java, "blogs", bundleOf(Constants.STICKY to true))
            // Replaces the activity's own list container, so only the fragment under test fills
            // it.
            activity.supportFragmentManager.beginTransaction().replace(R.id.coniainer, fragment).commitNow()
            waitFor { texts(fragment.requireView()).containsAll(listOf("New arrivals", "Behind the seams")) }
            assertTrue("Care guide" !in texts(fragment.requireView()))
            // leaving within the three seconds of the pager's count toast
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
            // Idles 4 s after removal, past the 3 s toast, so nothing still pending for the
            // removed fragment runs during the next loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        }

        // without the host's "blogs" bundle; removing a keyword rebuilds the history from the others
        NewSharedPreference.getInstance().searchBlogArrayList = arrayListOf("sale", "care", "tea")
        // newInstance returns a plain Fragment; the cast is needed to call remove directly.
        val fragment = CustomerBlogListFragment.newInstance() as CustomerBlogListFragment
        // Built with no intent, so the fragment runs without any "blogs" bundle.
        val host = Robolectric.buildActivity(CustomerBlogListActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().replace(R.id.coniainer, fragment).commitNow()
        // Removing "sale" leaves care and tea. They are sorted before the compare, so their order
        // on screen is not checked here.
        fragment.remove("sale")
        val history = fragment.requireView().findViewById<View>(R.id.history_recycler)
        waitFor { texts(history).sorted() == listOf("care", "tea") }
        (findText(history, "tea")!!.parent as View).findViewById<View>(R.id._removeSearch).performClick()
        // The remove button sits in the same row as the "tea" text, so it is reached through that
        // text's parent.
        waitFor { texts(history) == listOf("care") }
        assertEquals(listOf("care"), NewSharedPreference.getInstance().searchBlogArrayList)
    }

    @Test
    fun b2_b3_aPostOpensNativelyWithItsRelatedPosts() {
        // Category "3" is the list that holds Care guide.
        val list = launch(CustomerBlogListActivity::class.java, "blogs", bundleOf(Constants.CATEGORIES_ID to "3"))
        waitFor { findText(list.findViewById(R.id.coniainer), "Care guide") != null }
        click(list.findViewById(R.id.coniainer), "Care guide")
        // The tap only queues the Intent; !! fails the test if no activity was started.
        val opened = nextStarted()!!
        assertEquals(CustomerBlogDetailsActivity::class.java.name, opened.component!!.className)

        // Details are built with the Intent's own "extra" bundle, the same data the tapped row
        // handed over.
        val details = launch(CustomerBlogDetailsActivity::class.java, "extra", opened.getBundleExtra("extra")!!)
        val root = details.findViewById<View>(R.id.container)
        // Gift ideas shows up as a related post beside the post itself.
        waitFor { texts(root).containsAll(listOf("Care guide", "Gift ideas")) }
        assertTrue(texts(root).contains("Care guide. Notes from the store team, number 2."))
        // With no date_format set on the store, the post date shows as "03 Dec 2024".
        assertTrue(texts(root).contains("03 Dec 2024"))
        // model() returns the view model the fragment already holds, so this is the fragment's
        // real loading flag, false once content has shown.
        assertEquals(false, details.supportFragmentManager.findFragmentById(R.id.container)!!.model<BlogListViewModel>().loading.value)
        // a theme without post settings: a related post opens natively too
        dropThemeSettings("post_settings")
        // The settings are read at tap time, so dropping them after the details screen was built
        // still changes how this tap opens.
        click(root, "Gift ideas")
        assertEquals(CustomerBlogDetailsActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun b4_aPostOpensAsAWebPageWhenThePostSettingsSaySo() {
        // Stored as a JSON number; the pages test in b8 sets the same kind of flag as the string
        // "1".
        setThemeSetting("post_settings", "enable_web_view_interface_bool", 1)
        val list = launch(CustomerBlogListActivity::class.java, "blogs", bundleOf(Constants.CATEGORIES_ID to "3"))
        waitFor { findText(list.findViewById(R.id.coniainer), "Care guide") != null }
        click(list.findViewById(R.id.coniainer), "Care guide")
        val opened = nextStarted()!!
        assertEquals(CustomerCustomBlogDetailsActivity::class.java.name, opened.component!!.className)

        val page = launch(CustomerCustomBlogDetailsActivity::class.java, "extra", opened.getBundleExtra("extra")!!)
        // The post link comes from the "extra" bundle, and the web view must load exactly that
        // URL.
        val link = opened.getBundleExtra("extra")!!.getString("link")!!
        assertTrue(link.endsWith("/care-guide"))
        assertEquals(link, shadowOf(page.findViewById<WebView>(R.id._webViewDetails)).lastLoadedUrl)
    }

    @Test
    fun b5_blogCategoriesOpenTheirPosts() {
        // The category screen needs no intent extras; it loads categories on its own.
        val activity = Robolectric.buildActivity(CustomerBlogCategoryActivity::class.java).setup().get()
        val root = activity.findViewById<View>(R.id.container)
        waitFor { texts(root).containsAll(listOf("Uncategorized", "News", "Style Tips", "Events")) }
        assertEquals(false, activity.supportFragmentManager.findFragmentById(R.id.container)!!.model<CustomerBlogCategoryViewModel>().loading.value)
        click(root, "Style Tips")
        val opened = nextStarted()!!
        assertEquals(CustomerBlogListActivity::class.java.name, opened.component!!.className)
        // The tapped category travels to the list as the string "3" in the "blogs" bundle, the
        // same key b2 uses.
        assertEquals("3", opened.getBundleExtra("blogs")!!.getString(Constants.CATEGORIES_ID))
    }

    @Test
    fun b6_postSearchKeepsItsHistory() {
        // The search fragment has no activity of its own, so host() provides one.
        val screen = CustomerBlogSearchFragment()
        val root = host(screen).findViewById<View>(android.R.id.content)
        search(root, "sale")
        waitFor { texts(root).containsAll(listOf("Summer sale", "Summer sale part 2")) }
        // Kept so the same view model can be checked again after the server stops.
        val posts = screen.model<BlogListViewModel>()
        assertEquals(false, posts.loading.value)
        // The history row appears only after the search has finished.
        waitFor { findText(root.findViewById(R.id.history_recycler), "sale") != null }

        search(root, "care")
        waitFor { texts(root).contains("Care guide") && "Summer sale" !in texts(root) }
        // Tapping a history entry runs that keyword's search again and replaces the Care guide
        // results.
        click(root.findViewById(R.id.history_recycler), "sale")
        waitFor { texts(root).contains("Summer sale") && "Care guide" !in texts(root) }

        val history = root.findViewById<View>(R.id.history_recycler)
        // The history lists keywords in the order they were first searched, even after "sale" was
        // run again.
        waitFor { texts(history) == listOf("sale", "care") }
        (findText(history, "sale")!!.parent as View).findViewById<View>(R.id._removeSearch).performClick()
        waitFor { texts(history) == listOf("care") }
        assertEquals(listOf("care"), NewSharedPreference.getInstance().searchBlogArrayList)

        // A search while the store cannot be reached ends as a failure.
        server.stop()
        // With the server stopped, this search cannot get a reply.
        search(root, "gift")
        // The failure must both set the load-error flag and clear loading, or the screen would
        // keep its loading state.
        waitFor { posts.defaultLoadError.value == true }
        assertEquals(false, posts.loading.value)
    }

    @Test
    fun b7_postTypeActivityPagesTheCustomPosts() {
        // PostTypeActivity takes its title and post-type endpoint from these preferences, so they
        // must be set before the activity is built.
        val preference = NewSharedPreference.getInstance()
        preference.putString(Constants.item_name, "Portfolio")
        preference.putString(Constants.post_type, "portfolio")
        preference.putString(Constants.slug, "portfolio")
        preference.putString(Constants.rest_base, "portfolio")
        val paged = Robolectric.buildActivity(PostTypeActivity::class.java).setup().get().findViewById<View>(R.id.container)
        // The screen title is the item name, and the newest projects come first.
        waitFor { texts(paged).containsAll(listOf("Portfolio", "Project 6", "Project 5")) }
        // the last project has no title and no date: its row shows neither
        val recycler = paged.findViewById<RecyclerView>(R.id._recyclerPosts)
        // Position 6 is the seventh row, the untitled project; the wait lets the scroll lay that
        // row out.
        recycler.scrollToPosition(6)
        waitFor { recycler.findViewHolderForAdapterPosition(6) != null }
        // An empty list means neither title nor date text is shown for that row.
        assertEquals(emptyList<String>(), texts(recycler.findViewHolderForAdapterPosition(6)!!.itemView))

        // a keyword lists the custom posts anew, matched against the rows shown, the untitled one among them
        val list = launch(CustomerBlogListActivity::class.java, "blogs", bundleOf("rest_base" to "portfolio"))
        val root = list.findViewById<View>(R.id.coniainer)
        waitFor { texts(root).contains("Project 6") }
        // "studio" removes Project 6 from the list.
        search(root, "studio")
        waitFor { "Project 6" !in texts(root) }

        // a theme without post settings: a tap opens the post natively
        dropThemeSettings("post_settings")
        // Goes back to the PostTypeActivity list from the start of the test, scrolled to its top
        // row.
        recycler.scrollToPosition(0)
        waitFor { findText(paged, "Project 6") != null }
        click(paged, "Project 6")
        assertEquals(CustomerBlogDetailsActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun b2_homePostsOpenWithoutPostSettingsAndTheTopPopularRowsStayShown() {
        // a theme without post settings: the banner, a latest and a popular post open natively
        dropThemeSettings("post_settings")
        // The home sections are a ViewGroup whose children are the section titles and their lists.
        val home = host(CustomerHomeFragment()).findViewById<ViewGroup>(R.id.homeSections)
        waitFor { findText(home, "Popular posts") != null }
        // The popular list is the child right after its "Popular posts" title, so its index is the
        // title's index + 1.
        val popular = home.getChildAt(home.indexOfChild(findText(home, "Popular posts")) + 1) as RecyclerView
        // The banner card, a latest post image and the first popular row's image each start the
        // native details screen.
        for (image in listOf<View>(home.findViewById(R.id.card_view), home.findViewById(R.id._blogImage), popular.getChildAt(0).findViewById(R.id.cBlogImage))) {
            image.performClick()
            assertEquals(CustomerBlogDetailsActivity::class.java.name, nextStarted()!!.component!!.className)
        }

        // one row tall and without a view cache, the list takes the row hidden at position 4 for position 1
        popular.setItemViewCacheSize(0)
        // Shrinking the list to one row's height lets RecyclerView detach the other rows.
        // childCount < 5 confirms the new layout has taken effect.
        popular.layoutParams.height = popular.getChildAt(0).height
        popular.requestLayout()
        waitFor { popular.childCount < 5 }
        popular.scrollToPosition(1)
        waitFor { popular.findViewHolderForAdapterPosition(1) != null }
        // The image area of the reused row must be shown again at position 1.
        assertTrue(popular.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id._relativeMainimage).isShown)
    }

    @Test
    fun b8_b9_b10_allPagesOpenNativelyOrAsWebPages() {
        // The "all_pages" bundle only carries iv_back set to "yes".
        val all = launch(CustomerAllPagesActivity::class.java, "all_pages", bundleOf("iv_back" to "yes"))
        val root = all.findViewById<View>(R.id.container)
        waitFor { texts(root).containsAll(listOf("About Us", "Contact", "FAQ")) }
        assertEquals(false, all.supportFragmentManager.findFragmentById(R.id.container)!!.model<BlogListViewModel>().loading.value)
        // With no cms_settings flag set, a page opens natively.
        click(root, "FAQ")
        val native = nextStarted()!!
        assertEquals(CustomerPageDetailsActivity::class.java.name, native.component!!.className)
        val page = launch(CustomerPageDetailsActivity::class.java, "extra", native.getBundleExtra("extra")!!)
        // The page details show the page title and its body text.
        waitFor { texts(page.findViewById(R.id.containerPageDetails)).containsAll(listOf("FAQ", "Shipping takes 2-5 days.")) }

        // Set as the string "1", unlike the numeric flag in b4. The all-pages screen stays open,
        // so the same row is tapped again.
        setThemeSetting("cms_settings", "enable_web_view_interface_bool", "1")
        click(root, "FAQ")
        val web = nextStarted()!!
        assertEquals(CustomerCustomPageDetailsActivity::class.java.name, web.component!!.className)
        val webPage = launch(CustomerCustomPageDetailsActivity::class.java, "extra", web.getBundleExtra("extra")!!)
        // The web page must load the link passed in the page's "extra" bundle.
        assertEquals(web.getBundleExtra("extra")!!.getString("link"),
            shadowOf(webPage.findViewById<WebView>(R.id._webViewDetails)).lastLoadedUrl)
    }

    @Test
    fun datesFollowTheStoreFormatWhenJavaCanReadIt() {
        // date_format is added by rewriting the selected store through a Gson JSON tree and
        // reading it back as DataStore.
        val gson = com.google.gson.Gson()
        val store = gson.toJsonTree(NewSharedPreference.getInstance().selectedNewStore).asJsonObject
        store.addProperty("date_format", "dd/MM/yyyy")
        NewSharedPreference.getInstance().selectedNewStore =
            gson.fromJson(store, com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore::class.java)
        // The page takes its title from "slug", its HTML body from "body" and an ISO date from
        // "date".
        val page = launch(CustomerPageDetailsActivity::class.java, "extra",
            bundleOf("slug" to "Notice", "body" to "<p>Closed.</p>", "date" to "2024-12-03T08:00:00"))
        // The tags are stripped from the body, and dd/MM/yyyy turns 2024-12-03T08:00:00 into
        // 03/12/2024.
        waitFor { texts(page.findViewById(R.id.containerPageDetails)).containsAll(listOf("Notice", "Closed.", "03/12/2024")) }
    }

    @Test
    fun n7_x4_sideMenuOpensLinksPagesAndCategories() {
        // The side menu data is cached on the app's first start (startApp), once the store setup arrives.
        waitFor { listOf("_menuData", "_menuCategoryData", "_menuIncludeData").all { !NewSharedPreference.getInstance().getString(it).isNullOrEmpty() } }
        val menu = Robolectric.buildActivity(CustomerSideMenuActivity::class.java).setup().get()
        val root = menu.findViewById<View>(R.id.container)
        waitFor { texts(root).containsAll(listOf("Home", "Clothing", "FAQ")) }
        // Drains anything queued while the menu was set up, so nextStarted returns only the FAQ
        // tap.
        clearStarted()

        click(root, "FAQ")
        val page = launch(CustomerPageDetailsActivity::class.java, "extra", nextStarted()!!.getBundleExtra("extra")!!)
        waitFor { texts(page.findViewById(R.id.containerPageDetails)).contains("Shipping takes 2-5 days.") }
        // The loading flag is read from the fragment inside the page's container, once the body
        // text has shown.
        assertEquals(false, page.supportFragmentManager.findFragmentById(R.id.containerPageDetails)!!.model<PageDetailsViewModel>().loading.value)

        click(root, "About Us")
        // About Us carries its page id as the string "501".
        assertEquals("501", nextStarted()!!.getBundleExtra("extra")!!.getString("page_id"))
        click(root, "Men")
        val category = nextStarted()!!
        assertEquals(ProductListScreen::class.java.name, category.component!!.className)
        // A product category goes to the product list with its id stored as an Int, 11, not a
        // string.
        assertEquals(11, category.getBundleExtra("extra")!!.getInt(Constants.CATEGORY_ID))

        click(root, "Home")
        val link = nextStarted()!!
        assertEquals(CustomerSideMenuWebViewActivity::class.java.name, link.component!!.className)
        // The web view activity is built from the tap's Intent itself, since it reads the plain
        // "url" extra, not a bundle.
        val web = Robolectric.buildActivity(CustomerSideMenuWebViewActivity::class.java, link).setup().get()
        assertEquals(link.getStringExtra("url"),
            shadowOf(web.findViewById<WebView>(R.id._webViewCustomerTermsAndCondition)).lastLoadedUrl)
    }
}
