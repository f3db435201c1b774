/*
 * Single-method callback that hands one Int value to its implementer through _loadmore.
 */
package com.altatia.app176187.Mvvm.presenter

interface AppsLoadMore {

    fun _loadmore(value: Int)


}
