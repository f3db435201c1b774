/*
 * An RxJava Consumer that keeps the activity and ten Ref.ObjectRef holders, which are mutable
 * holders shared with whoever built this object. Each emitted item is forwarded with all of them
 * to CustomerProductDetailsActivity.handleProductList.
 */
package com.altatia.app176187.Mvvm.views.activity.ProductDetails

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

class CustomerProductDetailsConsumer(
    private val barcodeImageModifiers: Ref.ObjectRef<*>,
    private val activity: CustomerProductDetailsActivity,
    private val adapterDetails: Ref.ObjectRef<*>,
    private val variationTypesList: Ref.ObjectRef<*>,
    private val variationsGroups: Ref.ObjectRef<*>,
    private val modifierGroupList: Ref.ObjectRef<*>,
    private val borderColorArray: Ref.ObjectRef<*>,
    private val textColorArray: Ref.ObjectRef<*>,
    private val borderColorArray2: Ref.ObjectRef<*>,
    private val textColorArray2: Ref.ObjectRef<*>
) : Consumer<Any> {
    override fun accept(e: Any) {
        // The unchecked cast throws ClassCastException when the emitted item is not a List.
        CustomerProductDetailsActivity.handleProductList(barcodeImageModifiers, activity, adapterDetails, variationTypesList, variationsGroups, modifierGroupList, borderColorArray, textColorArray, borderColorArray2, textColorArray2, e as List<*>)
    }
}
