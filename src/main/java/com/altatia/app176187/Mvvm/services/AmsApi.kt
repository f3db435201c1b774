/*
 * Declares the Retrofit calls the app makes to its store backend. Almost every method takes the
 * address as a @Url argument, so the caller builds the full or relative URL, query string
 * included, and the interface fixes only the verb, the body and the type the response is parsed
 * into. getCustomerCategorySideData, getProductList and getDefaultData instead use fixed relative
 * paths resolved against the base URL. Every method but getProductsListDemo returns an RxJava
 * Single that yields one parsed body or one error, and no state is kept between calls.
 */
package com.altatia.app176187.Mvvm.services

import com.google.gson.JsonObject
import com.altatia.app176187.Mvvm.model.CustomerExtraData
import com.altatia.app176187.Mvvm.model.CustomerProductRatingResponse
import com.altatia.app176187.Mvvm.model.request.ApplicableShippingMethodsRequest.ShippingMethodsRequest
import com.altatia.app176187.Mvvm.model.request.CustomerChangePasswordRequest.CustomerChangePasswordRequest
import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerForgetPaaawordRequestModel
import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerLoginRegisterRequestModel
import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerRegisterRequestModel
import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerUserVerifyRequest
import com.altatia.app176187.Mvvm.model.request.EditProfile.CustomerEditProfileRequest
import com.altatia.app176187.Mvvm.model.request.ReviewSubmit.ReviewSubmitModel
import com.altatia.app176187.Mvvm.model.request.SideMenuMOdel.RequestSideMenuModel
import com.altatia.app176187.Mvvm.model.response.ApplicableShippingMethodsResponse.ShippingMethodsResponse
import com.altatia.app176187.Mvvm.model.response.BottomSearchListData
import com.altatia.app176187.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse
import com.altatia.app176187.Mvvm.model.response.Coupon.CouponMessageResponseModel
import com.altatia.app176187.Mvvm.model.response.Coupon.CouponResponseModel
import com.altatia.app176187.Mvvm.model.response.CreateOrderResponse.CustomerCreateOrderResponse
import com.altatia.app176187.Mvvm.model.response.CustomCheckout.CustomerCheckoutFields
import com.altatia.app176187.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.altatia.app176187.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.altatia.app176187.Mvvm.model.response.CustomerChangePasswordResponse.CustomerChangePasswordResponse
import com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerAuthCookiesResponse
import com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerLoginResponse
import com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerRegisterResponse
import com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerUserVerifyReponse
import com.altatia.app176187.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersModel
import com.altatia.app176187.Mvvm.model.response.CustomerVerifyCart.VerifyCartItem
import com.altatia.app176187.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.altatia.app176187.Mvvm.model.response.ForgetPasswordResponse.ForgetResonse
import com.altatia.app176187.Mvvm.model.response.Pages.PagesData
import com.altatia.app176187.Mvvm.model.response.PaymentMethodsResponse.PaymentMethodsResponse
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.altatia.app176187.Mvvm.model.response.ProductResponse.ProductReviewsResponseModel
import com.altatia.app176187.Mvvm.model.response.ReviewSubmit.SubmitReviewSubmitResponse
import com.altatia.app176187.Mvvm.model.response.RewardRedeem.RewardRedeemResponseModel
import com.altatia.app176187.Mvvm.model.response.Rewards.RewardRedeem
import com.altatia.app176187.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.altatia.app176187.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.altatia.app176187.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuIncludeRespnse
import com.altatia.app176187.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuRespnse
import com.altatia.app176187.Mvvm.model.response.TaxonomyAndPostResponse.CategoriesTaxonomy
import com.altatia.app176187.Mvvm.model.response.UserDetails.CustomerUserDetailsModel
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ui.main.ReviewModelClass

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface AmsApi {

    /**
     * When contentType is not null it replaces the media type the body converter would set; a null
     * value drops the header and the converter's type is used. The same holds for every POST here
     * that takes this header.
     */
    @POST
    fun requestCustomerRegister(
        @Header("Content-Type") contentType: String?,
        @Url url: String?,
        @Body customerRegisterRequestModel: CustomerRegisterRequestModel?
    ): Single<CustomerRegisterResponse>

    /**
     * Shares the header, url and body layout of requestCustomerRegister but sends
     * CustomerLoginRegisterRequestModel and parses CustomerLoginResponse.
     */
    @POST
    fun requestLoginCustomer(
        @Header("Content-Type") contentType: String?,
        @Url url: String?,
        @Body customerLoginRegisterRequestModel: CustomerLoginRegisterRequestModel?
    ): Single<CustomerLoginResponse>


    @POST
    fun requestForgetPassword(
        @Header("Content-Type") contentType: String?,
        @Url url: String?,
        @Body requestForgetModel: CustomerForgetPaaawordRequestModel?
    ): Single<ForgetResonse>

    /**
     * Expects a JSON array at the top level, each element parsed as DashboardResponseModel; a
     * top-level object does not match this type and the Single ends in an error.
     */
    @GET
    fun getCustomerDashboardData(
        @Url url: String?
    ): Single<List<DashboardResponseModel>>

    @GET
    fun getRatingStars(
        @Url url: String?,
    ): Single<CustomerProductRatingResponse>

    /**
     * getCustomerBlogCategoryData parses the same CustomerCategoryResponseModel list, so the two
     * differ only in the URL the caller passes.
     */
    @GET
    fun getCustomerCategoryData(
        @Url url: String?
    ): Single<List<CustomerCategoryResponseModel>>

    /**
     * Parses the same element type as getCustomerCategorySideData, but by GET on a caller-built
     * URL rather than by POST to a fixed path.
     */
    @GET
    fun getCustomerSideMenuData(
        @Url url: String?,
    ): Single<List<CustomerSideMenuCategoryRespnse>>

    @GET
    fun getCustomerSideData(
        @Url url: String?
    ): Single<List<CustomerSideMenuRespnse>>

    @GET
    fun getCustomerBlogCategoryData(
        @Url url: String?
    ): Single<List<CustomerCategoryResponseModel>>

    /**
     * This and getProductList post the same body to the same fixed path and parse the same type,
     * so they send identical requests. Both the Single and its list are nullable types, so callers
     * need safe calls before subscribing and before reading the list.
     */
    @POST("products/all-categories")
    fun getCustomerCategorySideData(
        @Body requestSideMenuModel: RequestSideMenuModel?
    ): Single<MutableList<CustomerSideMenuCategoryRespnse>?>?

    @POST("products/all-categories")
    fun getProductList(
        @Body requestSideMenuModel: RequestSideMenuModel?
    ): Single<MutableList<CustomerSideMenuCategoryRespnse>?>?

    @GET
    fun getCustomerSettingData(
        @Url url: String?
    ): Single<List<SettingResponse>>


    /**
     * Blog list.
     */
    @GET
    fun getBlogList(
        @Url url: String?
    ): Single<List<BlogListResponseModel>>



    /**
     * The only call without parameters: a GET to the fixed relative path default, parsed as one
     * DataStore object.
     */
    @GET("default")
    fun getDefaultData(): Single<DataStore>

    @GET
    fun getSearchList(
        @Url url: String?
    ): Single<List<BottomSearchListData>>

    /**
     * getBlogData, getPageData and getBlogList all parse a list of BlogListResponseModel; they
     * differ only in the URL the caller passes.
     */
    @GET
    fun getBlogData(
        @Url url: String?
    ): Single<List<BlogListResponseModel>>

    /**
     * Parses a single BlogListResponseModel object, so it needs a URL that returns one object
     * rather than an array.
     */
    @GET
    fun getCustomPostData(
        @Url url: String?
    ): Single<BlogListResponseModel>

    @GET
    fun getPageData(
        @Url url: String?
    ): Single<List<BlogListResponseModel>>

    /**
     * Parses CategoriesTaxonomy, whereas getTaxonomyList parses its elements as
     * BlogListResponseModel.
     */
    @GET
    fun getTagsTaxonomyList(
        @Url url: String?
    ): Single<List<CategoriesTaxonomy>>

    @GET
    fun getCheckoutFields(
        @Url url: String?
    ): Single<CustomerCheckoutFields>

    /**
     * The body is a raw JsonObject sent as built, so no model class checks its field names; the
     * caller assembles the order JSON.
     */
    @POST
    fun getCreateOrder(
        @Header("Content-Type") contentType: String?,
        @Url url: String?,
        @Body createOrderRequest: JsonObject?
    ): Single<CustomerCreateOrderResponse>

    /**
     * getUserDetails, sendProfileData and getUserLogout all parse CustomerUserDetailsModel.
     */
    @GET
    fun getUserDetails(
        @Url url: String?
    ): Single<CustomerUserDetailsModel>

    /**
     * Unlike most POSTs here, the body type is non-null, so Kotlin rejects a null request model at
     * the call site.
     */
    @POST
    fun sendProfileData(
        @Header("Content-Type") contentType: String?,
        @Url url: String?,
        @Body editProfileRequest: CustomerEditProfileRequest
    ): Single<CustomerUserDetailsModel>

    @POST
    fun submitReview(
        @Header("Content-Type") contentType: String?,
        @Url url: String?,
        @Body reviewSubmitModel: ReviewSubmitModel
    ): Single<SubmitReviewSubmitResponse>

    @POST
    fun changePassword(
        @Header("Content-Type") contentType: String?,
        @Url url: String?,
        @Body changePasswordRequest: CustomerChangePasswordRequest
    ): Single<CustomerChangePasswordResponse>


    @GET
    fun getPagesList(
        @Url url: String?
    ): Single<List<PagesData>>

    /**
     * GET of one RewardRedeem object; reedeemReward is the POST that parses a list of
     * RewardRedeemResponseModel.
     */
    @GET
    fun getRewardReedemData(
        @Url url: String?
    ): Single<RewardRedeem>


    @GET
    fun getProductsDetails(
        @Url url: String?
    ): Single<ProductResonseModel>

    @GET
    fun getAttributes(
        @Url url: String?
    ): Single<List<CustomerExtraData>>

    @GET
    fun getTaxonomyList(
        @Url url: String?
    ): Single<List<BlogListResponseModel>>

    /**
     * Same raw JsonObject shape as getCreateOrder.
     */
    @POST
    fun getCreateGuestOrder(
        @Header("Content-Type") contentType: String?,
        @Url url: String?,
        @Body createOrderGuestRequest: JsonObject?
    ): Single<CustomerCreateOrderResponse>

    @GET
    fun getPaymentMethods(
        @Url url: String?
    ): Single<List<PaymentMethodsResponse>>

    @GET
    fun getCountryData(
        @Url url: String?
    ): Single<List<CustomerCountryDataResponse>>

    @GET
    fun getCustomerSideMenuPagesData(
        @Url url: String?
    ): Single<List<CustomerSideMenuIncludeRespnse>>

    @GET
    fun getProductsList(
        @Url url: String?
    ): Single<List<ProductResonseModel>>

    @GET
    fun getProductsReviewsList(
        @Url url: String?
    ): Single<List<ProductReviewsResponseModel>>

    @GET
    fun getProductsReviewsDetailList(
        @Url url: String?
    ): Single<List<ReviewModelClass>>

    /**
     * The body is a non-null JsonObject built by the caller, and the reply is expected to be a
     * JSON array.
     */
    @POST
    fun reedeemReward(
        @Header("Content-Type") contentType: String?,
        @Url url: String?,
        @Body redeemRequest: JsonObject
    ): Single<List<RewardRedeemResponseModel>>

    @GET
    fun getAuthCookies(
        @Url url: String?
    ): Single<CustomerAuthCookiesResponse>

    /**
     * Both coupon calls are GETs on a caller-built URL; this one parses a list of
     * CouponResponseModel and getCustomerSubmitCouponMessage a single CouponMessageResponseModel,
     * so each needs a URL that returns that shape.
     */
    @GET
    fun getCustomerSubmitCouponData(
        @Url url: String?
    ): Single<List<CouponResponseModel>>

    @GET
    fun getCustomerSubmitCouponMessage(
        @Url url: String?
    ): Single<CouponMessageResponseModel>

    @POST
    fun getApplicableShippingMethods(
        @Header("Content-Type") contentType: String?,
        @Url url: String?,
        @Body shippingMethodRequest: ShippingMethodsRequest?
    ): Single<List<ShippingMethodsResponse>>

    /**
     * Like the order calls, the cart body is a raw JsonObject; the reply is one VerifyCartItem
     * object.
     */
    @POST
    fun verifyCartItem(
        @Header("Content-Type") contentType: String?,
        @Url url: String?,
        @Body verifyCartRequest: JsonObject
    ): Single<VerifyCartItem>

    /**
     * Logout is a GET and answers with the user-details model.
     */
    @GET
    fun getUserLogout(
        @Url url: String?
    ): Single<CustomerUserDetailsModel>

    @POST
    fun getCustomerUserVerify(
        @Header("Content-Type") contentType: String?,
        @Url url: String?,
        @Body customerUserVerifyRequest: CustomerUserVerifyRequest
    ): Single<CustomerUserVerifyReponse>

    /**
     * Posts a JsonObject and parses one CustomerMyOrdersModel, while getMyOrders fetches a list of
     * the same model by GET.
     */
    @POST
    fun orderDetails(
        @Header("Content-Type") contentType: String?,
        @Url url: String?,
        @Body orderDetails: JsonObject
    ): Single<CustomerMyOrdersModel>

    @GET
    fun getMyOrders(
        @Url url: String?
    ): Single<List<CustomerMyOrdersModel>>

    /**
     * A suspend call with no Single: Retrofit returns the parsed list directly and throws
     * HttpException for a non-2xx status and IOException for network failures, both reaching the
     * calling coroutine.
     */
    @GET
    suspend fun getProductsListDemo(
        @Url url: String?,
    ): List<ProductResonseModel>
}
