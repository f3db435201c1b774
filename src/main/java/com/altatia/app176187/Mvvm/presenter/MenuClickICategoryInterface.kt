/*
 * Callback that hands a name and a term id string to its implementer.
 */
package com.altatia.app176187.Mvvm.presenter

interface MenuClickICategoryInterface {


    fun menuClickCategoryInclude(name: String, termId: String)
}
