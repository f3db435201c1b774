package com.altatia.app176187.Mvvm.views.activity.ProductActivity.ui.main

import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductReviewsResponseModel

/** A WooCommerce product review. */
typealias ReviewModelClass = ProductReviewsResponseModel
