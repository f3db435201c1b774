/*
 * Callback that delivers a value, name, type and list position to its implementer.
 */
package com.altatia.app176187.Mvvm.presenter

interface CategoryClickMethod {

    fun _categoryClickMethod(value: Int,name:String,type:Int,position:Int)

}
