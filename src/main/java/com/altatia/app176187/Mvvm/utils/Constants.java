/*
 * Holds the string keys the app uses for preferences, Bundle extras and stored endpoint URLs,
 * along with one fixed header value and two mutable static fields shared by the whole process. The
 * keys carry no state, but currencySymbol and selectedStoreData do, and they are only as current
 * as their last assignment. Code that reads them before they are set sees the empty string or
 * null. Every key is a static final String literal, so Java and Kotlin inline it into each caller,
 * and changing one means rebuilding those callers.
 */
package com.altatia.app176187.Mvvm.utils;

import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore;

/**
 * Preference and Bundle keys (each key's value is its own name) and two values set at run time.
 * Java, so that both Constants.isLoadStatus (the key) and Constants.isLoadStatus() resolve.
 */
public class Constants {

    /**
     * Only key names live here, and the values stored under these three keys come from whichever
     * code writes them.
     */
    public static final String AMS_CLIENT_ID = "AMS_CLIENT_ID";
    public static final String AMS_CLIENT_SECRET = "AMS_CLIENT_SECRET";
    public static final String AMS_WEBSITE_LINK = "AMS_WEBSITE_LINK";
    public static final String VERSIONNAME = "VERSIONNAME";
    /**
     * CATEGORIES_ID and CATEGORY_ID differ by one letter but are separate keys, so a value put
     * under one is not found under the other.
     */
    public static final String CATEGORIES_ID = "CATEGORIES_ID";
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String DASHBOARD = "DASHBOARD";
    public static final String FILTERSELECTED = "FILTERSELECTED";
    public static final String IS_GUEST = "IS_GUEST";
    public static final String SECTION_NAME = "SECTION_NAME";
    public static final String SECTION_NAME_LABEL = "SECTION_NAME_LABEL";
    public static final String SHIPPING_ENABLE = "SHIPPING_ENABLE";
    public static final String STICKY = "STICKY";
    public static final String TITLE = "TITLE";
    /**
     * Each key string keeps its exact spelling and case, as in bottomItemType. Retyping one as a
     * literal in another case misses the stored value.
     */
    public static final String bottomItemType = "bottomItemType";
    public static final String currencyPosition = "currencyPosition";
    public static final String currencySymbolKey = "currencySymbolKey";
    /**
     * The spelling ddiscount_Badge_Text_Colour is the key itself, and changing it would stop
     * reading values saved under this spelling.
     */
    public static final String ddiscount_Badge_Text_Colour = "ddiscount_Badge_Text_Colour";
    public static final String defaultFail = "defaultFail";
    public static final String defultStoreData = "defultStoreData";
    public static final String discount_Badge_Bg_Colour = "discount_Badge_Bg_Colour";
    public static final String finalUrl = "finalUrl";
    /**
     * Despite the is prefix, this holds the String "isLoadStatus", not a boolean.
     */
    public static final String isLoadStatus = "isLoadStatus";
    public static final String item_name = "item_name";
    public static final String languageCode = "languageCode";
    public static final String location = "location";
    public static final String patterType = "patterType";
    public static final String post_type = "post_type";
    public static final String priceDecimalDigit = "priceDecimalDigit";
    public static final String productReviewsOnOff = "productReviewsOnOff";
    public static final String rest_base = "rest_base";
    public static final String screenSize = "screenSize";
    public static final String searchKeyBoard = "searchKeyBoard";
    public static final String showOutOfStock = "showOutOfStock";
    public static final String slug = "slug";
    public static final String stockStatus = "stockStatus";
    public static final String storeData = "storeData";
    public static final String taxDisplayInProductPrice = "taxDisplayInProductPrice";
    public static final String wooCommerceNotiFyStockFormat = "wooCommerceNotiFyStockFormat";
    /**
     * wooCommerceStockFormat and wooCommerceNotiFyStockFormat are distinct keys, and the capital F
     * in NotiFy is part of the key.
     */
    public static final String wooCommerceStockFormat = "wooCommerceStockFormat";

    /** Keys of the endpoint URLs that NewMainActivity stores from the store's api_version_info. */
    public static final String getLoginApi = "getLoginApi";
    /**
     * As with the keys above, each string equals its constant's name. A lookup with getLoginApi
     * therefore reads the URL stored under "getLoginApi".
     */
    public static final String getRegisterApi = "getRegisterApi";
    public static final String dashBoardApi = "dashBoardApi";
    public static final String getCountryApi = "getCountryApi";
    public static final String getPaymentGateWayApi = "getPaymentGateWayApi";
    public static final String getCustomerSettingApi = "getCustomerSettingApi";
    public static final String getApplicableShippingApi = "getApplicableShippingApi";
    public static final String getVerifyCartItemApi = "getVerifyCartItemApi";
    public static final String getOrderDetailsApi = "getOrderDetailsApi";
    public static final String getCreateGuestOrderApi = "getCreateGuestOrderApi";
    public static final String getCreateOrderApi = "getCreateOrderApi";
    public static final String getMyOrderApi = "getMyOrderApi";
    public static final String couponApi = "couponApi";
    public static final String customerSideMenuApi = "customerSideMenuApi";
    public static final String customerGetAllCategoryApi = "customerGetAllCategoryApi";
    public static final String getBlogsApi = "getBlogsApi";
    public static final String getPagesApi = "getPagesApi";
    public static final String customerSideMenuPagesApi = "customerSideMenuPagesApi";
    public static final String getAllBlogCategoryApi = "getAllBlogCategoryApi";
    public static final String customerRewardsSettingApi = "customerRewardsSettingApi";
    public static final String getEffectiveDiscountApi = "getEffectiveDiscountApi";
    public static final String getCustomPostApi = "getCustomPostApi";
    public static final String getCustomPostDetailsApi = "getCustomPostDetailsApi";
    public static final String getVerifyUserApi = "getVerifyUserApi";
    public static final String getUserProfileApi = "getUserProfileApi";
    public static final String getUserProfileDetailsApi = "getUserProfileDetailsApi";
    public static final String getUserAuthApi = "getUserAuthApi";
    public static final String getUserChangePasswordApi = "getUserChangePasswordApi";
    public static final String logoutApi = "logoutApi";
    public static final String getCheckOutFieldApi = "getCheckOutFieldApi";
    public static final String customerForgetPasswordApi = "customerForgetPasswordApi";
    public static final String getCustomerProductsApi = "getCustomerProductsApi";
    public static final String getCustomerProductReviewApi = "getCustomerProductReviewApi";
    public static final String getCustomerSearchProductApi = "getCustomerSearchProductApi";
    public static final String getCustomerDetailsApi = "getCustomerDetailsApi";
    public static final String getCustomerReviewApi = "getCustomerReviewApi";
    /**
     * getCustomerProductReviewStarRating has no Api suffix, and the stored key is exactly that
     * text.
     */
    public static final String getCustomerProductReviewStarRating = "getCustomerProductReviewStarRating";
    public static final String getCustomerProductSubmitReviewApi = "getCustomerProductSubmitReviewApi";

    /** A value, not a key: sent as the X-App-Code-Ver header. */
    public static final String APP_CODE_VERSION = "1";

    /** The store's currency symbol, decoded from HTML by NewMainActivity. */
    public static String currencySymbol = "";

    /** The store entry in use (DataStore.store[0]). */
    public static DataStore.StoreItem selectedStoreData;

    /**
     * Returns the key text "isLoadStatus" itself, not any loading state, so every call yields the
     * same string.
     */
    public static String isLoadStatus() {
        return isLoadStatus;
    }
}
