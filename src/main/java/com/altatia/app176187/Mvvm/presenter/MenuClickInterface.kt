/*
 * Callback that passes seven strings by position, so callers and implementers must agree on the
 * order.
 */
package com.altatia.app176187.Mvvm.presenter

interface MenuClickInterface {


    fun menuClick(
        objects: String,
        type: String,
        url: String,
        object_id: String,
        post_content: String,
        title: String,
        date: String
    )


}
