/*
 * Checks the two paging sources against the stub server's store API. setUp repeats the start steps
 * the sources depend on: it initialises NewSharedPreference and sets ApiModule.appContext, because
 * ApiModule.retrofit reads api_base_url through that lateinit field and throws if it is unset.
 * Each test writes a request URL under Constants.finalUrl before it builds a source, then checks
 * the page size, prevKey and nextKey. The second test covers two URL shapes, one that already
 * carries a query and one that ends in "?".
 */
package com.altatia.app176187.Mvvm.Data.Repository

import android.content.Context
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.test.core.app.ApplicationProvider
import com.altatia.app176187.Mvvm.di.ProductAppModule
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.example.mvvmsamplebypraroop.di.ApiModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/** The paging sources ask the stub server for pages of 20 over the URL stored under Constants.finalUrl. */
@RunWith(RobolectricTestRunner::class)
class PageSourceTest {
    private lateinit var server: StubServer
    /**
     * The stub server's store API on the local port passed to StubServer.start in setUp; the two
     * must stay in step.
     */
    private val api = "http://127.0.0.1:8390/wp-json/ams/v2/"

    @Before
    fun setUp() {
        // what wacApp does at start
        val app = ApplicationProvider.getApplicationContext<Context>()
        NewSharedPreference.init(app)
        // Must be set before any source makes a request, since ApiModule builds its base URL from
        // appContext.getString.
        ApiModule.appContext = app
        server = StubServer.start(8390)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Casts to Page, so an Error or Invalid result fails the test with a ClassCastException
     * instead of an assertion message.
     */
    private fun <T : Any> page(result: LoadResult<Int, T>) = result as LoadResult.Page<Int, T>

    @Test
    fun pagesOfTwentyEndWithTheShortPage() = runBlocking {
        // 45 posts: 20, 20, then 5
        NewSharedPreference.getInstance().putString(Constants.finalUrl, api + "posts")
        // The URL is stored before the source is built; this test expects the source to take its
        // URL from that preference.
        val source = PostPageSource(ProductAppModule.providesApiService())

        // Asks for a loadSize of 60 but expects 20 items, so page size does not follow loadSize. A
        // null key is treated as page 1: prevKey is null and nextKey is 2.
        val first = page(source.load(LoadParams.Refresh(null, 60, false)))
        assertEquals(20, first.data.size)
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)

        // With 45 posts, page 3 holds posts 41 to 45, so 5 items; after this short page the test
        // expects prevKey 2 and no nextKey.
        val last = page(source.load(LoadParams.Append(3, 20, false)))
        assertEquals(5, last.data.size)
        assertEquals(2, last.prevKey)
        assertNull(last.nextKey)
    }

    @Test
    fun pageParametersFollowTheStoredQuery() = runBlocking {
        // a query already there: the products searched for "shirt" on their first page
        NewSharedPreference.getInstance().putString(Constants.finalUrl, api + "products?&search=shirt")
        // The stored URL already has a query ("?&search=shirt"), so the page parameters have to be
        // joined to it; the search matches three products.
        val products = page(ProductPageSource(ProductAppModule.providesApiService()).load(LoadParams.Refresh(null, 20, false)))
        // Compared as a set, so the order in which the stub returns ids 101, 105 and 150 does not
        // matter.
        assertEquals(setOf(101, 105, 150), products.data.map { it.id }.toSet())
        assertNull(products.nextKey)

        // a URL ending in "?", as the orders screen stores it; the second page of 45 products
        NewSharedPreference.getInstance().putString(Constants.finalUrl, api + "products?")
        // A URL ending in "?" takes the parameters straight after it; page 2 of 45 products is
        // full, with 20 items, and points on to page 3.
        val second = page(ProductPageSource(ProductAppModule.providesApiService()).load(LoadParams.Append(2, 20, false)))
        assertEquals(20, second.data.size)
        assertEquals(3, second.nextKey)
    }
}
