/*
 * Wraps three injected API interfaces so that screens can request store, portal and social-login
 * data as RxJava Single values. Many store methods read a stored path from the NewSharedPreference
 * singleton, append a path segment or query text, log the result with Log.e and pass it to AmsApi.
 * Others take a complete URL from the caller, and the JSON-body calls pass the literal
 * "application/json" ahead of that URL and the body. Portal sign-up, sign-in, logout, password and
 * app-list calls go to PortalAmsApi with only a request model, and Google login goes to
 * PortalSocialApi. The API fields are filled by Dagger in init, so they are ready once the
 * constructor returns.
 */
package com.altatia.app176187.Mvvm.services

import android.util.Log

import com.example.mvvmsamplebypraroop.di.DaggerApiComponent
import com.google.gson.JsonObject
import com.altatia.app176187.Mvvm.model.CustomerExtraData
import com.altatia.app176187.Mvvm.model.CustomerProductRatingResponse
import com.altatia.app176187.Mvvm.model.request.ApplicableShippingMethodsRequest.ShippingMethodsRequest
import com.altatia.app176187.Mvvm.model.request.CustomerChangePasswordRequest.CustomerChangePasswordRequest
import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerForgetPaaawordRequestModel
import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerGoogleLogInRequest
import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerLoginRegisterRequestModel
import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerRegisterRequestModel
import com.altatia.app176187.Mvvm.model.request.CustomerLoginSignupRequest.CustomerUserVerifyRequest
import com.altatia.app176187.Mvvm.model.request.EditProfile.CustomerEditProfileRequest
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestAppListModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestPortalFaceBookSignUpModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestPortalForgetPasswordModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestPortalGoogleSignUpModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestSignInModel
import com.altatia.app176187.Mvvm.model.request.PortalModel.RequestSignUpModel
import com.altatia.app176187.Mvvm.model.request.ReviewSubmit.ReviewSubmitModel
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
import com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerGoogleLoginResponse
import com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerLoginResponse
import com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerRegisterResponse
import com.altatia.app176187.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerUserVerifyReponse
import com.altatia.app176187.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersModel
import com.altatia.app176187.Mvvm.model.response.CustomerVerifyCart.VerifyCartItem
import com.altatia.app176187.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.altatia.app176187.Mvvm.model.response.ForgetPasswordResponse.ForgetResonse
import com.altatia.app176187.Mvvm.model.response.Pages.PagesData
import com.altatia.app176187.Mvvm.model.response.PaymentMethodsResponse.PaymentMethodsResponse
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.CheckSignUpResponse
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalAppListCheckResponseModel
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalForgetPasswordResponse
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.PortalLogoutResponse
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.SignUpResponse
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
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.ProductActivity.ui.main.ReviewModelClass

import io.reactivex.Single

import javax.inject.Inject

/**
 * The only state held is the three injected API handles. Stored paths are read from
 * NewSharedPreference on every call rather than cached, so a path changed at runtime takes effect
 * on the next request built here.
 */
class AmsServices {
    /**
     * Every method that takes a URL or builds one from stored paths goes through this handle.
     */
    @Inject
    lateinit var api: AmsApi
    /**
     * Only changeGoogleLogin uses this handle.
     */
    @Inject
    lateinit var apiPortalGoogle: PortalSocialApi

    /**
     * This handle serves the portal sign-up, sign-in, check, logout, forget-password and app-list
     * methods. None of them passes a URL from this class.
     */
    @Inject
    lateinit var apiPortal: PortalAmsApi

    /**
     * Each AmsServices instance creates its own Dagger component and injects the three lateinit
     * fields. None of the fields has an initializer, so reading one before this line runs would
     * throw UninitializedPropertyAccessException.
     */
    init {
        DaggerApiComponent.create().inject(this)
    }

    /**
     * No URL or body is passed, so nothing in this call depends on stored preferences.
     */
    fun getDefaultData(): Single<DataStore> = api.getDefaultData()
    fun getRedeemData(url: String): Single<RewardRedeem> {
        // The caller supplies the full URL, which is logged and forwarded unchanged.
        Log.e("RewardData", url)
        return api.getRewardReedemData(url)
    }

    fun getSideMenuData(menuKey: String): Single<List<CustomerSideMenuRespnse>>{
        // menuKey follows "?" as raw query text, so it must already be in key=value form and
        // encoded. For example, "menu=main" sends "<side menu path>?menu=main". Only this log line
        // puts AMS_WEBSITE_LINK in front; the request string starts with the stored path itself.
        Log.e("SideMenuApi", NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+NewSharedPreference.getInstance().getString(Constants.customerSideMenuApi)+"?"+menuKey)
        return api.getCustomerSideData(NewSharedPreference.getInstance().getString(Constants.customerSideMenuApi)+"?"+menuKey)
    }

    fun getSideMenuCatData(url: String): Single<List<CustomerSideMenuCategoryRespnse>>{
        // The URL comes whole from the caller and is parsed as a list of side-menu category
        // entries.
        Log.e("SideMenuCategoryUrl",url)
        return api.getCustomerSideMenuData(url)
    }

    fun getSideMenuPagesData(query: String): Single<List<CustomerSideMenuIncludeRespnse>>{
        // query is appended after "?" without encoding, in the same way as in getSideMenuData, but
        // it uses the stored side menu pages path.
        Log.e("SideMenuPagesData",NewSharedPreference.getInstance().getString(Constants.customerSideMenuPagesApi)+"?"+query)
        return api.getCustomerSideMenuPagesData(NewSharedPreference.getInstance().getString(Constants.customerSideMenuPagesApi)+"?"+query)
    }

    /**
     * The coupon value is added as a path segment after "/". Nothing here encodes it, so the
     * caller must pass text that is valid in a URL path. The cart total goes along, so the store
     * can check the coupon's minimum spend.
     */
    fun getSubmitCouponData(couponCode: String, cartTotal: String): Single<List<CouponResponseModel>>{
        // The log shows only the path and coupon, while the request below also carries cart_total.
        Log.e("CouponApi",NewSharedPreference.getInstance().getString(Constants.couponApi)+"/"+couponCode)
        // For coupon "SAVE10" and total "120.50", the request is "<coupon
        // path>/SAVE10?cart_total=120.50". cartTotal is appended as given, with no number
        // formatting.
        return api.getCustomerSubmitCouponData(NewSharedPreference.getInstance().getString(Constants.couponApi)+"/"+couponCode+"?cart_total="+cartTotal)
    }

    /**
     * This builds the same URL as getSubmitCouponData but calls a different AmsApi method, so the
     * same endpoint is read as one message object rather than a coupon list.
     */
    fun getSubmitCouponValidationmessage(couponCode: String, cartTotal: String): Single<CouponMessageResponseModel>{
        Log.e("CouponApi",NewSharedPreference.getInstance().getString(Constants.couponApi)+"/"+couponCode)
        return api.getCustomerSubmitCouponMessage(NewSharedPreference.getInstance().getString(Constants.couponApi)+"/"+couponCode+"?cart_total="+cartTotal)
    }

    /**
     * Page and page size are fixed at 1 and 50, and extraQuery follows per_page=50 with no
     * separator, so it must begin with "&". For example, "&category=12" gives "<products
     * path>?page=1&per_page=50&category=12".
     */
    fun getProductList(extraQuery: String): Single<List<ProductResonseModel>>{
        Log.e("ProductSearchApi",NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi)+"?page=1&per_page=50"+extraQuery)
        // An empty extraQuery sends only the fixed first page of 50 with no filter.
        return api.getProductsList(NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi)+"?page=1&per_page=50"+extraQuery)
    }

    /**
     * suffix is joined to the stored custom post path with no separator, so the caller must
     * supply any leading "/" or "?".
     */
    fun getProductFromBotttomList(suffix: String): Single<List<ProductResonseModel>>{
        Log.e("BottomProductProduct",NewSharedPreference.getInstance().getString(Constants.getCustomPostApi)+suffix)
        // Unlike getTaxonomyList and getPagesListList, no "/" is inserted between the stored path
        // and the caller's text.
        return api.getProductsList(NewSharedPreference.getInstance().getString(Constants.getCustomPostApi)+suffix)
    }

    /**
     * For example, page "2", perPage "10" and productId "55" give
     * "?page=2&per_page=10&product_id=55".
     */
    fun getProductReviewList(page: String,perPage: String,productId: String): Single<List<ReviewModelClass>>{
        Log.e("ProductReviewsApi",NewSharedPreference.getInstance().getString(Constants.getCustomerProductReviewApi)+"?page="+page+"&per_page="+perPage+
                "&product_id="+productId)
        // page, perPage and productId are not encoded, so a value that contains "&" or "=" would
        // add extra query parameters to the request.
        return api.getProductsReviewsDetailList(NewSharedPreference.getInstance().getString(Constants.getCustomerProductReviewApi)+"?page="+page+"&per_page="+perPage+
                "&product_id="+productId)
    }

   /**
    * This uses the stored search products path, while getNewProductSearchList uses the products
    * path. Both append query after "?" and parse the reply as a product list.
    */
   fun getProductSearchList(query: String): Single<List<ProductResonseModel>>{
        Log.e("SearchProductsApi",NewSharedPreference.getInstance().getString(Constants.getCustomerSearchProductApi)+"?"+query)
        return api.getProductsList(NewSharedPreference.getInstance().getString(Constants.getCustomerSearchProductApi)+"?"+query)
    }

    fun getNewProductSearchList(query: String): Single<List<ProductResonseModel>>{
        Log.e("ProductsApi",NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi)+"?"+query)
        return api.getProductsList(NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi)+"?"+query)
    }

    /**
     * This fetches the variations of the product with id productId. At most 100
     * come back on one page. For example, "42" gives "<products path>/42/variations?per_page=100".
     */
    fun getAttributesProductList(productId: String): Single<List<ProductResonseModel>>{
        Log.e("attributesUrl",NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi)+"/"+productId+"/variations?per_page=100")
        return api.getProductsList(NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi)+"/"+productId+"/variations?per_page=100")
    }

    fun getCustomerRelatedProductData(productIds: String): Single<List<ProductResonseModel>>{
        // This shares the product list parser with the search and listing methods, so the related
        // products reply is read as the same model type.
        Log.e("RelatedProduct",NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi)+"?include="+productIds)
        // productIds is placed after "include=" exactly as given.
        return api.getProductsList(NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi)+"?include="+productIds)
    }

    /**
     * One product comes back, not a list. productId is appended as a path segment after "/", so
     * "42" sends "<details path>/42".
     */
    fun getCustomerProductDetailsData(productId: String): Single<ProductResonseModel>{
        Log.e("ProductDetails",NewSharedPreference.getInstance().getString(Constants.getCustomerDetailsApi)+"/"+productId)
        return api.getProductsDetails(NewSharedPreference.getInstance().getString(Constants.getCustomerDetailsApi)+"/"+productId)
    }

    fun getCustomerReviesProductData(page: String,perPage: String,productId: String): Single<List<ProductReviewsResponseModel>>{
        // The URL has the same shape as the one in getProductReviewList, but this uses the stored
        // review path and parses replies as ProductReviewsResponseModel instead of
        // ReviewModelClass.
        Log.e("ReviewsUrl",NewSharedPreference.getInstance().getString(Constants.getCustomerReviewApi)+"?page="+page+"&per_page="+perPage+"&product_id="+productId)
        return api.getProductsReviewsList(NewSharedPreference.getInstance().getString(Constants.getCustomerReviewApi)+"?page="+page+"&per_page="+perPage+"&product_id="+productId)
    }

    fun getBlogList(query: String): Single<List<BlogListResponseModel>>{
        // getBlogList and getBlogData build the same "<blogs path>?query" string but call
        // different AmsApi methods.
        Log.e("BlogsApi",NewSharedPreference.getInstance().getString(Constants.getBlogsApi)+"?"+query)
        return api.getBlogList(NewSharedPreference.getInstance().getString(Constants.getBlogsApi)+"?"+query)
    }

    fun getRelatedBlogList(categories: String): Single<List<BlogListResponseModel>>{
        Log.e("BlogsApis",NewSharedPreference.getInstance().getString(Constants.getBlogsApi)+"?categories="+categories)
        // categories is placed after "categories=" exactly as given, so it filters posts by that
        // category value.
        return api.getBlogList(NewSharedPreference.getInstance().getString(Constants.getBlogsApi)+"?categories="+categories)
    }

    fun getBlogData(query: String): Single<List<BlogListResponseModel>>{
        // query must already be encoded key=value text, since it is joined after "?" as is.
        Log.e("BlogData",NewSharedPreference.getInstance().getString(Constants.getBlogsApi)+"?"+query)
        return api.getBlogData(NewSharedPreference.getInstance().getString(Constants.getBlogsApi)+"?"+query)
    }


    fun getPageData(query: String): Single<List<BlogListResponseModel>>{
        // This reads the stored pages path, yet the reply is parsed as BlogListResponseModel, the
        // same type the blog methods use.
        Log.e("GetPagesData",NewSharedPreference.getInstance().getString(Constants.getPagesApi)+"?"+query)
        return api.getPageData(NewSharedPreference.getInstance().getString(Constants.getPagesApi)+"?"+query)
    }

    /**
     * This builds and sends the same URL as getPageData and logs it under its own tag.
     */
    fun getPageData_(query: String): Single<List<BlogListResponseModel>>{
        Log.e("GetPagesData_",NewSharedPreference.getInstance().getString(Constants.getPagesApi)+"?"+query)
        return api.getPageData(NewSharedPreference.getInstance().getString(Constants.getPagesApi)+"?"+query)
    }

    /**
     * path is sent as a path segment after "/". The result is a single object, not a list.
     */
    fun getCustomPostData(path: String): Single<BlogListResponseModel>{
        // The log line joins path with "?", while the request below joins it with "/". Only the
        // request form is sent.
        Log.e("GetCustomPostData",NewSharedPreference.getInstance().getString(Constants.getCustomPostApi)+"?"+path)
        return api.getCustomPostData(NewSharedPreference.getInstance().getString(Constants.getCustomPostApi)+"/"+path)
    }


    fun getRatingStars(query: String): Single<CustomerProductRatingResponse>{
        // The star-ratings path is fixed text appended to AMS_WEBSITE_LINK rather than a stored
        // path, so AMS_WEBSITE_LINK has to end with "/" for "products/reviews/star-ratings" to
        // start a new path segment.
        Log.e("RatingStartApi",NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products/reviews/star-ratings?"+query)
        return api.getRatingStars(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+"products/reviews/star-ratings?"+query)
    }

    fun getTaxonomyList(path: String): Single<List<BlogListResponseModel>>{
        Log.e("TaxonomyList",NewSharedPreference.getInstance().getString(Constants.getCustomPostApi)+path+"?=page=1&per_page=50")
        // path is placed between "/" and the fixed paging query, so it must be a bare path
        // segment.
        return api.getTaxonomyList(NewSharedPreference.getInstance().getString(Constants.getCustomPostApi)+"/"+path+"?=page=1&per_page=50")
    }

    fun getPagesListList(path: String): Single<List<PagesData>>{
        // The request puts "/" between the custom post path and path and adds no paging query. The
        // reply is parsed as PagesData.
        Log.e("PagesDataList",NewSharedPreference.getInstance().getString(Constants.getCustomPostApi)+path)
        return api.getPagesList(NewSharedPreference.getInstance().getString(Constants.getCustomPostApi)+"/"+path)
    }

    fun getBottomSearchList(path: String): Single<List<BottomSearchListData>>{
        // The URL has the same shape as the one in getPagesListList; only the reply type,
        // BottomSearchListData, differs.
        Log.e("TaxonomyList",NewSharedPreference.getInstance().getString(Constants.getCustomPostApi)+path)
        return api.getSearchList(NewSharedPreference.getInstance().getString(Constants.getCustomPostApi)+"/"+path)
    }

    fun getTaxonomyCategoryList(path: String): Single<List<CategoriesTaxonomy>>{
        Log.e("TaxonomyList",NewSharedPreference.getInstance().getString(Constants.getCustomPostApi)+path+"?=page=1&per_page=50")
        // The request asks for per_page=100 even though the log line above shows 50, so up to 100
        // terms may be requested in one page.
        return api.getTagsTaxonomyList(NewSharedPreference.getInstance().getString(Constants.getCustomPostApi)+"/"+path+"?=page=1&per_page=100")
    }

    /**
     * getAuthCookies, getUserDetails, getCheckoutFields, getUserLogout and getMyOrders all forward
     * the caller's URL without logging it.
     */
    fun getAuthCookies(url: String): Single<CustomerAuthCookiesResponse>{
        return api.getAuthCookies(url)
    }

    fun getUserDetails(url: String): Single<CustomerUserDetailsModel>{
        return api.getUserDetails(url)
    }

    fun getCheckoutFields(url: String): Single<CustomerCheckoutFields>{
        return api.getCheckoutFields(url)
    }


    /**
     * The logout reply is parsed with the same CustomerUserDetailsModel used by getUserDetails and
     * sendProfileData.
     */
    fun getUserLogout(url: String): Single<CustomerUserDetailsModel>{
        return api.getUserLogout(url)
    }

    fun getCountryData(url: String): Single<List<CustomerCountryDataResponse>>{
        // The country URL is logged before it is forwarded, and the reply is a list of country
        // entries.
        Log.e("CountryApi",url)
        return api.getCountryData(url)
    }


    fun getMyOrders(url: String): Single<List<CustomerMyOrdersModel>>{
        return api.getMyOrders(url)
    }

    /**
     * path is joined to AMS_WEBSITE_LINK with no separator. It must be a relative path that
     * fits the link's trailing slash, or lack of one.
     */
    fun getAttributes(path: String): Single<List<CustomerExtraData>>{
        Log.e("AttributesApi",NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+path)
        return api.getAttributes(NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK)+path)
    }

    fun getPaymentMethods(url: String): Single<List<PaymentMethodsResponse>>{
        // Payment methods, settings and dashboard data each take a full URL from the caller, log
        // it and forward it unchanged, and each reply is parsed as a list.
        Log.e("PaymentOptionApi",url)
        return api.getPaymentMethods(url)
    }

    fun getSettingData(url: String): Single<List<SettingResponse>>{
        Log.e("SettingApi",url)
        return api.getCustomerSettingData(url)
    }

    fun getDashboardData(url: String): Single<List<DashboardResponseModel>>{
        Log.e("DashBoardUrl",url)
        return api.getCustomerDashboardData(url)
    }

    fun getCustomerForgetPassword(url: String, customerForgetPaaawordRequestModel: CustomerForgetPaaawordRequestModel):Single<ForgetResonse>{
        Log.e("ForgetPasswordApi",url)
        // This call and the JSON-body calls after it pass the literal "application/json" first,
        // then the URL, then the request object, and AmsApi receives them in that order.
        return api.requestForgetPassword("application/json",url,customerForgetPaaawordRequestModel)
    }

    fun getCustomerRegister(url: String, customerRegisterRequestModel: CustomerRegisterRequestModel):Single<CustomerRegisterResponse>{
        Log.e("RegisterUrl",url)
        return api.requestCustomerRegister("application/json",url,customerRegisterRequestModel)
    }

    fun getCustomerLogin(url: String, customerLoginRegisterRequestModel: CustomerLoginRegisterRequestModel):Single<CustomerLoginResponse>{
        Log.e("LoginUrl",url)
        return api.requestLoginCustomer("application/json",url,customerLoginRegisterRequestModel)
    }

    /**
     * The order body is a raw Gson JsonObject rather than a typed model, so its field names are
     * set entirely by the caller that builds it.
     */
    fun getCreateOrder(url: String, createOrderRequest: JsonObject):Single<CustomerCreateOrderResponse>{
        Log.e("CreateOrder",url)
        return api.getCreateOrder("application/json",url,createOrderRequest)
    }

    /**
     * Guest orders take the same arguments and reply type as getCreateOrder but go through a
     * separate AmsApi method.
     */
    fun getCreateGuestOrder(url: String, createOrderGuestRequest: JsonObject):Single<CustomerCreateOrderResponse>{
        Log.e("CreateGuestOrder",url)
        return api.getCreateGuestOrder("application/json",url,createOrderGuestRequest)
    }

    fun getApplicableShippingMethods(url: String, shippingMethodRequest: ShippingMethodsRequest):Single<List<ShippingMethodsResponse>>{
        Log.e("ApplicableShippingRequest",url)
        // The shipping request is a typed ShippingMethodsRequest, and the reply is parsed as a
        // list of ShippingMethodsResponse.
        return api.getApplicableShippingMethods("application/json",url,shippingMethodRequest)
    }



    fun getCustomerUserVerify(url: String, customerUserVerifyRequest: CustomerUserVerifyRequest):Single<CustomerUserVerifyReponse>{
        Log.e("UserVerify",url)
        return api.getCustomerUserVerify("application/json",url,customerUserVerifyRequest)
    }

    /**
     * Portal calls take only a request model. No URL, content type or preference lookup is
     * involved.
     */
    fun portalSignUp(signUpModel: RequestSignUpModel): Single<SignUpResponse> {
        return apiPortal.requestPortal(signUpModel)
    }
    /**
     * reviewSubmit and changePassword send JSON bodies to a caller URL but, unlike most such calls
     * here, do not log that URL.
     */
    fun reviewSubmit(url: String,reviewSubmitModel: ReviewSubmitModel): Single<SubmitReviewSubmitResponse> {
        return api.submitReview("application/json",url,reviewSubmitModel)
    }
    /**
     * Sign-in and sign-up share SignUpResponse as their reply type.
     */
    fun portalSignIn(signInModel: RequestSignInModel): Single<SignUpResponse> {
        return apiPortal.requestSignInPortal(signInModel)
    }

    /**
     * This sends the same RequestSignInModel as portalSignIn through a different PortalAmsApi
     * method and parses CheckSignUpResponse instead.
     */
    fun checkportalSignIn(signInModel: RequestSignInModel): Single<CheckSignUpResponse> {
        return apiPortal.checkrequestSignInPortal(signInModel)
    }

   /**
    * The logout body is an untyped JsonObject built by the caller.
    */
   fun portalLogout(body: JsonObject): Single<PortalLogoutResponse> {
        return apiPortal.portalLogout(body)
    }

    fun changePassword(url: String,changePasswordRequest: CustomerChangePasswordRequest): Single<CustomerChangePasswordResponse> {
        return api.changePassword("application/json",url,changePasswordRequest)
    }
    /**
     * This is the only call routed through PortalSocialApi, and it takes no URL.
     */
    fun changeGoogleLogin(googleLogInRequest: CustomerGoogleLogInRequest): Single<CustomerGoogleLoginResponse> {
        return apiPortalGoogle.googleLogin(googleLogInRequest)
    }

    fun sendProfileData(url: String,editProfileRequest: CustomerEditProfileRequest): Single<CustomerUserDetailsModel> {
        Log.e("EditProfileData", url)
        // The URL is logged before the profile update is sent, and the reply uses the same user
        // details model as getUserDetails.
        return api.sendProfileData("application/json",url,editProfileRequest)
    }
    /**
     * Facebook and Google sign-up both return SignUpResponse, the same type as portalSignUp and
     * portalSignIn.
     */
    fun portalFaceBookSignUp(faceBookSignUpModel: RequestPortalFaceBookSignUpModel): Single<SignUpResponse> {
        return apiPortal.requestFaceBookSignupPortal(faceBookSignUpModel)
    }
    fun portalGoogleSignUp(googleSignUpModel: RequestPortalGoogleSignUpModel): Single<SignUpResponse> {

        return apiPortal.requestGoogleSignupPortal(googleSignUpModel)
    }
  fun portalForgetPassword(forgetPasswordModel: RequestPortalForgetPasswordModel): Single<PortalForgetPasswordResponse> {
        // Portal password reset takes only its request model and returns
        // PortalForgetPasswordResponse.
        return apiPortal.requestPortalForgetPassword(forgetPasswordModel)
    }


  fun portalAppList(appListModel: RequestAppListModel): Single<PortalAppListResponseModel> {
        return apiPortal.requestAppListPortal(appListModel)
    }

    /**
     * This sends the same RequestAppListModel as portalAppList through a separate method and
     * parses PortalAppListCheckResponseModel.
     */
    fun checkportalAppList(appListModel: RequestAppListModel): Single<PortalAppListCheckResponseModel> {
        return apiPortal.requestcheckAppListPortal(appListModel)
    }
    fun getCustomerMenuCatData(url: String): Single<List<CustomerCategoryResponseModel>>{
        // Product menu categories and blog categories share CustomerCategoryResponseModel as their
        // reply type but use different AmsApi methods.
        Log.e("CustomerMenuCategoryDate",url)
        return api.getCustomerCategoryData(url)
    }

    fun getCustomerBlogCatData(url: String): Single<List<CustomerCategoryResponseModel>>{
        Log.e("BlogData",url)
        return api.getCustomerBlogCategoryData(url)
    }

    fun reedeemReward(url: String, body: JsonObject): Single<List<RewardRedeemResponseModel>>{
        Log.e("RedeemRewardApi",url)
        // The reward body is a JsonObject, and the reply is parsed as a list of redeem results
        // rather than a single object.
        return api.reedeemReward("application/json",url,body)
    }
    fun verifyCartItem(url: String, body: JsonObject): Single<VerifyCartItem>{
        Log.e("VerifyCartItems",url)
        // A single VerifyCartItem comes back for the posted body, not a list.
        return api.verifyCartItem("application/json",url,body)
    }

    fun orderDetails(url: String, orderDetails: JsonObject): Single<CustomerMyOrdersModel>{
        Log.e("OrderDetails",url)
        // The order details reply uses the same CustomerMyOrdersModel as each entry returned by
        // getMyOrders.
        return api.orderDetails("application/json",url,orderDetails)
    }


}
