/*
 * Callback that passes link, slug, body, date and page_id strings together in one call.
 */
package com.altatia.app176187.Mvvm.presenter

interface MenuClickIncludeInterface {


    fun menuClickInclude(link: String, slug: String, body: String, date: String, page_id: String)
}
