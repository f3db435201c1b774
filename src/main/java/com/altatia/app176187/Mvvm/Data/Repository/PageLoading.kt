package com.altatia.app176187.Mvvm.Data.Repository

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference

import retrofit2.HttpException
import retrofit2.Response

internal const val PAGE_SIZE = 20

/**
 * The URL callers stored under Constants.finalUrl with page and per_page added: straight after a
 * trailing "?" or "&", after "&" when it has a query, after "?" when it has none. For example,
 * "orders?" gives "orders?page=2&per_page=20" and "products?&search=tea" gives
 * "products?&search=tea&page=2&per_page=20".
 */
internal fun pageUrl(page: Int): String {
    val url = NewSharedPreference.getInstance().getString(Constants.finalUrl)
    val separator = when {
        url.endsWith("?") || url.endsWith("&") -> ""
        url.contains("?") -> "&"
        else -> "?"
    }
    return url + separator + "page=" + page + "&per_page=" + PAGE_SIZE
}

/**
 * Loads page params.key (1 first) of PAGE_SIZE items. A page that comes back short is the last.
 */
internal suspend fun <T : Any> loadPage(
    params: LoadParams<Int>,
    fetch: suspend (String) -> Response<List<T>>
): LoadResult<Int, T> {
    val page = params.key ?: 1
    return try {
        val response = fetch(pageUrl(page))
        if (!response.isSuccessful) {
            LoadResult.Error(HttpException(response))
        } else {
            val items = response.body().orEmpty()
            LoadResult.Page(
                data = items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (items.size < PAGE_SIZE) null else page + 1
            )
        }
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}

/** The page around the last position seen, so a refresh starts there. */
internal fun <T : Any> refreshKey(state: PagingState<Int, T>): Int? {
    return state.anchorPosition?.let { anchor ->
        state.closestPageToPosition(anchor)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
    }
}
