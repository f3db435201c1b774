package com.altatia.app176187.Mvvm.model.response.ProductPaggingViewModel

import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel

/** The paging item: a WooCommerce product, the same JSON as ProductResonseModel. */
typealias ProductPaggingResonseModel = ProductResonseModel
