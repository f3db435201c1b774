/*
 * No-argument callback, and implementers run their own logic when onLoadMore is called.
 */
package com.altatia.app176187.Mvvm.presenter

interface OnLoadMoreListener {

    fun onLoadMore()
}
