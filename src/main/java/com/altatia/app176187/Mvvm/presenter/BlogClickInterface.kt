/*
 * Callback that delivers value, id and title strings to its implementer on a blog click.
 */
package com.altatia.app176187.Mvvm.presenter

interface BlogClickInterface {


    fun adapterClickBlog(value: String, id: String, title: String)
}
