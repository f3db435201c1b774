package com.altatia.app176187.Mvvm.presenter

interface RemoveSearchItemClick {

    fun remove(any: String)
}
