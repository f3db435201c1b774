package com.altatia.app176187.Mvvm.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.altatia.app176187.Mvvm.presenter.OnLoadMoreListener

/**
 * Asks for the next page once the list is scrolled down to its last few rows. It asks once, then
 * waits for setLoaded().
 */
class RecyclerViewLoadMoreScroll(
    private val layoutManager: LinearLayoutManager,
    private val listener: OnLoadMoreListener
) : RecyclerView.OnScrollListener() {

    private var loading = false

    fun setLoaded() {
        loading = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || loading) return
        if (layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= layoutManager.itemCount) {
            loading = true
            listener.onLoadMore()
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}
