/*
 * Describes the store configuration reply as a tree of plain objects that Gson fills by
 * reflection, matching each private field to the JSON key in its SerializedName. The top level
 * holds strings, a Theme, the store list, plugin entries, image folder names and a table of
 * endpoint routes. Reads go through getters, since no setters exist; paths run from DataStore to
 * ApiVersionInfo to ApiRoute, and from DataStore to AwsDirectory to Icons or LoginRegister. A key
 * missing from the JSON leaves its field null, lists and nested objects included, and unknown keys
 * are skipped.
 */
package com.altatia.app176187.Mvvm.model.response.PortalResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The store setup that GET default returns. Cached as JSON and read back through NewSharedPreference.selectedNewStore. */
public class DataStore {

    /**
     * Gson builds an ArrayList of StoreItem here. A JSON [] gives an empty list, while a null or
     * missing key gives null, so callers see two different empty cases. Expose matters only to a
     * Gson built to exclude unannotated fields. SerializedName decides the key for both reading
     * and writing, so JSON written earlier must keep the same names.
     */
    @SerializedName("store")
    @Expose
    private List<StoreItem> store;

    /**
     * Parsed in the same Gson pass as the rest, so a theme value of the wrong JSON shape, such as
     * a string where an object is expected, fails the whole DataStore parse.
     */
    @SerializedName("theme")
    @Expose
    private Theme theme;

    /**
     * Kept as raw text, and this class never joins it with the AwsDirectory names. By default Gson
     * omits null fields when writing JSON, so a missing aws_url stays missing after a write and
     * read back.
     */
    @SerializedName("aws_url")
    @Expose
    private String aws_url;

    @SerializedName("aws_directory")
    @Expose
    private AwsDirectory aws_directory;

    /**
     * service_type through site_url are plain strings taken as sent. A JSON number or boolean in
     * any of them becomes its text instead of failing the parse: 2 becomes "2" and true becomes
     * "true".
     */
    @SerializedName("service_type")
    @Expose
    private String service_type;

    @SerializedName("store_authorization")
    @Expose
    private String store_authorization;

    @SerializedName("currency_symbol")
    @Expose
    private String currency_symbol;

    @SerializedName("language")
    @Expose
    private String language;

    /**
     * Stored as text; nothing in this class applies it to a date.
     */
    @SerializedName("date_format")
    @Expose
    private String date_format;

    @SerializedName("site_url")
    @Expose
    private String site_url;

    /**
     * Each JSON element becomes a Plugin with only name filled. Other keys inside a plugin object
     * are skipped, and duplicate names stay as separate entries.
     */
    @SerializedName("active_plugins")
    @Expose
    private List<Plugin> active_plugins;

    /**
     * The two version status fields are String, while ApiRoute keeps its per-route statuses as
     * Integer. The same JSON 1 therefore reads as "1" here and as 1 there, and a check written for
     * one type fails on the other.
     */
    @SerializedName("api_v1_status")
    @Expose
    private String api_v1_status;

    @SerializedName("api_v2_status")
    @Expose
    private String api_v2_status;

    /**
     * Base URLs are raw text. The route strings in ApiRoute are separate, and nothing in this
     * class combines a base URL with a route.
     */
    @SerializedName("api_v1_baseurl")
    @Expose
    private String api_v1_baseurl;

    @SerializedName("api_v2_baseurl")
    @Expose
    private String api_v2_baseurl;

    /**
     * Holds one ApiRoute per endpoint key. An endpoint missing from the JSON leaves its getter
     * returning null, while the other endpoints still parse.
     */
    @SerializedName("api_version_info")
    @Expose
    private ApiVersionInfo api_version_info;

    /**
     * Returns the stored list itself rather than a copy, so a change made through it alters this
     * model.
     */
    public List<StoreItem> getStore() {
        return store;
    }

    public Theme getTheme() {
        return theme;
    }

    public String getAws_url() {
        return aws_url;
    }

    public AwsDirectory getAws_directory() {
        return aws_directory;
    }

    public String getService_type() {
        return service_type;
    }

    public String getStore_authorization() {
        return store_authorization;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getLanguage() {
        return language;
    }

    public String getDate_format() {
        return date_format;
    }

    public String getSite_url() {
        return site_url;
    }

    public List<Plugin> getActive_plugins() {
        return active_plugins;
    }

    public String getApi_v1_status() {
        return api_v1_status;
    }

    public String getApi_v2_status() {
        return api_v2_status;
    }

    public String getApi_v1_baseurl() {
        return api_v1_baseurl;
    }

    public String getApi_v2_baseurl() {
        return api_v2_baseurl;
    }

    public ApiVersionInfo getApi_version_info() {
        return api_version_info;
    }

    /** One entry of store; the first is the one in use. */
    public static class StoreItem {

        /**
         * Only this key is read from each store element. Gson skips the element's other keys, and
         * a JSON null here leaves the field null.
         */
        @SerializedName("current_customer_login")
        @Expose
        private CurrentCustomerLogin current_customer_login;

        public CurrentCustomerLogin getCurrent_customer_login() {
            return current_customer_login;
        }
    }

    /** The signed-in customer the store reports; null when nobody is signed in. */
    public static class CurrentCustomerLogin {

        /**
         * id is a String, so a numeric JSON id such as 42 arrives as the text "42" and must be
         * compared as text.
         */
        @SerializedName("id")
        @Expose
        private String id;

        public String getId() {
            return id;
        }
    }

    /** Folders under aws_url that hold the app's images. */
    public static class AwsDirectory {

        /**
         * icons and loginRegister are nested objects. If either key is missing, its getter returns
         * null, and every folder name below it is out of reach without a null check.
         */
        @SerializedName("icons")
        @Expose
        private Icons icons;

        @SerializedName("loginRegister")
        @Expose
        private LoginRegister loginRegister;

        public Icons getIcons() {
            return icons;
        }

        public LoginRegister getLoginRegister() {
            return loginRegister;
        }
    }

    /** Icon folder for each bottom menu icon style. */
    public static class Icons {

        /**
         * The three style folders are independent strings, so a style absent from the JSON reads
         * as null while the other two still parse.
         */
        @SerializedName("light")
        @Expose
        private String light;

        @SerializedName("regular")
        @Expose
        private String regular;

        @SerializedName("bold")
        @Expose
        private String bold;

        public String getLight() {
            return light;
        }

        public String getRegular() {
            return regular;
        }

        public String getBold() {
            return bold;
        }
    }

    /**
     * Reaching a login image takes a chain of getters, such as
     * getAws_directory().getLoginRegister().getLoginBackground().getBackground(). A null at any
     * step throws a NullPointerException at the next call unless it is checked.
     */
    public static class LoginRegister {

        @SerializedName("loginBackground")
        @Expose
        private LoginBackground loginBackground;

        @SerializedName("loginLogo")
        @Expose
        private LoginLogo loginLogo;

        public LoginBackground getLoginBackground() {
            return loginBackground;
        }

        public LoginLogo getLoginLogo() {
            return loginLogo;
        }
    }

    /**
     * Wraps one string. An empty JSON object {} here yields a non-null LoginBackground whose
     * background is null, which differs from a missing key.
     */
    public static class LoginBackground {

        @SerializedName("background")
        @Expose
        private String background;

        public String getBackground() {
            return background;
        }
    }

    /**
     * Same one-string wrapper shape as LoginBackground, read from the loginLogo object.
     */
    public static class LoginLogo {

        @SerializedName("logo")
        @Expose
        private String logo;

        public String getLogo() {
            return logo;
        }
    }

    /** An active store plugin, matched by name. */
    public static class Plugin {

        /**
         * Gson keeps the name exactly as sent, with case and spacing unchanged, so any match
         * against it is exact unless the caller normalises it.
         */
        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }

    /** One route per endpoint; the app stores the URL of each. */
    public static class ApiVersionInfo {

        /**
         * Field names repeat their JSON keys, but only the SerializedName text decides the match.
         * Changing that text makes the route read as null, including when JSON written earlier is
         * read back. Every field in this class has the ApiRoute shape.
         */
        @SerializedName("api_ams_wc_login")
        @Expose
        private ApiRoute api_ams_wc_login;

        @SerializedName("api_ams_wc_register")
        @Expose
        private ApiRoute api_ams_wc_register;

        @SerializedName("api_ams_wc_get_async_dashboard")
        @Expose
        private ApiRoute api_ams_wc_get_async_dashboard;

        @SerializedName("api_ams_wc_get_countries")
        @Expose
        private ApiRoute api_ams_wc_get_countries;

        @SerializedName("api_ams_wc_get_payment_gateways")
        @Expose
        private ApiRoute api_ams_wc_get_payment_gateways;

        @SerializedName("api_ams_wc_get_all_settings")
        @Expose
        private ApiRoute api_ams_wc_get_all_settings;

        @SerializedName("api_ams_wc_get_applicable_shipping_method")
        @Expose
        private ApiRoute api_ams_wc_get_applicable_shipping_method;

        @SerializedName("api_ams_wc_post_verify_cart_items")
        @Expose
        private ApiRoute api_ams_wc_post_verify_cart_items;

        @SerializedName("api_ams_wc_get_order_details")
        @Expose
        private ApiRoute api_ams_wc_get_order_details;

        @SerializedName("api_ams_wc_post_create_guest_order")
        @Expose
        private ApiRoute api_ams_wc_post_create_guest_order;

        @SerializedName("api_ams_wc_post_create_order")
        @Expose
        private ApiRoute api_ams_wc_post_create_order;

        @SerializedName("api_ams_wc_get_orders")
        @Expose
        private ApiRoute api_ams_wc_get_orders;

        @SerializedName("api_ams_wc_get_coupon")
        @Expose
        private ApiRoute api_ams_wc_get_coupon;

        @SerializedName("api_ams_wc_get_menu")
        @Expose
        private ApiRoute api_ams_wc_get_menu;

        @SerializedName("api_ams_wc_get_all_categories")
        @Expose
        private ApiRoute api_ams_wc_get_all_categories;

        @SerializedName("api_ams_wc_get_blogs")
        @Expose
        private ApiRoute api_ams_wc_get_blogs;

        @SerializedName("api_ams_wc_get_pages")
        @Expose
        private ApiRoute api_ams_wc_get_pages;

        @SerializedName("api_ams_wc_get_all_blog_categories")
        @Expose
        private ApiRoute api_ams_wc_get_all_blog_categories;

        @SerializedName("api_ams_wc_get_pr_settings")
        @Expose
        private ApiRoute api_ams_wc_get_pr_settings;

        @SerializedName("api_ams_wc_get_pr_effective_discount")
        @Expose
        private ApiRoute api_ams_wc_get_pr_effective_discount;

        @SerializedName("api_ams_wc_get_custom_posts")
        @Expose
        private ApiRoute api_ams_wc_get_custom_posts;

        @SerializedName("api_ams_wc_get_custom_post_details")
        @Expose
        private ApiRoute api_ams_wc_get_custom_post_details;

        @SerializedName("api_ams_wc_verify_user")
        @Expose
        private ApiRoute api_ams_wc_verify_user;

        @SerializedName("api_ams_wc_get_user_profile")
        @Expose
        private ApiRoute api_ams_wc_get_user_profile;

        @SerializedName("api_ams_wc_get_user_auth_cookies")
        @Expose
        private ApiRoute api_ams_wc_get_user_auth_cookies;

        @SerializedName("api_ams_wc_post_user_profile_change_password")
        @Expose
        private ApiRoute api_ams_wc_post_user_profile_change_password;

        @SerializedName("api_ams_wc_get_logout")
        @Expose
        private ApiRoute api_ams_wc_get_logout;

        @SerializedName("api_ams_wc_get_checkout_fields")
        @Expose
        private ApiRoute api_ams_wc_get_checkout_fields;

        @SerializedName("api_ams_wc_post_send_password_reset_link")
        @Expose
        private ApiRoute api_ams_wc_post_send_password_reset_link;

        @SerializedName("api_ams_wc_get_products")
        @Expose
        private ApiRoute api_ams_wc_get_products;

        @SerializedName("api_ams_wc_get_product_reviews")
        @Expose
        private ApiRoute api_ams_wc_get_product_reviews;

        @SerializedName("api_ams_wc_get_search_products")
        @Expose
        private ApiRoute api_ams_wc_get_search_products;

        @SerializedName("api_ams_wc_get_product_details")
        @Expose
        private ApiRoute api_ams_wc_get_product_details;

        @SerializedName("api_ams_wc_get_product_reviews_star_ratings")
        @Expose
        private ApiRoute api_ams_wc_get_product_reviews_star_ratings;

        @SerializedName("api_ams_wc_post_product_reviews")
        @Expose
        private ApiRoute api_ams_wc_post_product_reviews;

        /**
         * Returns the parsed route or null. This getter picks neither version; the ApiRoute it
         * returns carries both.
         */
        public ApiRoute getApi_ams_wc_login() {
            return api_ams_wc_login;
        }

        public ApiRoute getApi_ams_wc_register() {
            return api_ams_wc_register;
        }

        public ApiRoute getApi_ams_wc_get_async_dashboard() {
            return api_ams_wc_get_async_dashboard;
        }

        public ApiRoute getApi_ams_wc_get_countries() {
            return api_ams_wc_get_countries;
        }

        public ApiRoute getApi_ams_wc_get_payment_gateways() {
            return api_ams_wc_get_payment_gateways;
        }

        public ApiRoute getApi_ams_wc_get_all_settings() {
            return api_ams_wc_get_all_settings;
        }

        public ApiRoute getApi_ams_wc_get_applicable_shipping_method() {
            return api_ams_wc_get_applicable_shipping_method;
        }

        public ApiRoute getApi_ams_wc_post_verify_cart_items() {
            return api_ams_wc_post_verify_cart_items;
        }

        public ApiRoute getApi_ams_wc_get_order_details() {
            return api_ams_wc_get_order_details;
        }

        public ApiRoute getApi_ams_wc_post_create_guest_order() {
            return api_ams_wc_post_create_guest_order;
        }

        public ApiRoute getApi_ams_wc_post_create_order() {
            return api_ams_wc_post_create_order;
        }

        public ApiRoute getApi_ams_wc_get_orders() {
            return api_ams_wc_get_orders;
        }

        public ApiRoute getApi_ams_wc_get_coupon() {
            return api_ams_wc_get_coupon;
        }

        public ApiRoute getApi_ams_wc_get_menu() {
            return api_ams_wc_get_menu;
        }

        public ApiRoute getApi_ams_wc_get_all_categories() {
            return api_ams_wc_get_all_categories;
        }

        public ApiRoute getApi_ams_wc_get_blogs() {
            return api_ams_wc_get_blogs;
        }

        public ApiRoute getApi_ams_wc_get_pages() {
            return api_ams_wc_get_pages;
        }

        public ApiRoute getApi_ams_wc_get_all_blog_categories() {
            return api_ams_wc_get_all_blog_categories;
        }

        public ApiRoute getApi_ams_wc_get_pr_settings() {
            return api_ams_wc_get_pr_settings;
        }

        public ApiRoute getApi_ams_wc_get_pr_effective_discount() {
            return api_ams_wc_get_pr_effective_discount;
        }

        public ApiRoute getApi_ams_wc_get_custom_posts() {
            return api_ams_wc_get_custom_posts;
        }

        public ApiRoute getApi_ams_wc_get_custom_post_details() {
            return api_ams_wc_get_custom_post_details;
        }

        public ApiRoute getApi_ams_wc_verify_user() {
            return api_ams_wc_verify_user;
        }

        public ApiRoute getApi_ams_wc_get_user_profile() {
            return api_ams_wc_get_user_profile;
        }

        public ApiRoute getApi_ams_wc_get_user_auth_cookies() {
            return api_ams_wc_get_user_auth_cookies;
        }

        public ApiRoute getApi_ams_wc_post_user_profile_change_password() {
            return api_ams_wc_post_user_profile_change_password;
        }

        public ApiRoute getApi_ams_wc_get_logout() {
            return api_ams_wc_get_logout;
        }

        public ApiRoute getApi_ams_wc_get_checkout_fields() {
            return api_ams_wc_get_checkout_fields;
        }

        public ApiRoute getApi_ams_wc_post_send_password_reset_link() {
            return api_ams_wc_post_send_password_reset_link;
        }

        public ApiRoute getApi_ams_wc_get_products() {
            return api_ams_wc_get_products;
        }

        public ApiRoute getApi_ams_wc_get_product_reviews() {
            return api_ams_wc_get_product_reviews;
        }

        public ApiRoute getApi_ams_wc_get_search_products() {
            return api_ams_wc_get_search_products;
        }

        public ApiRoute getApi_ams_wc_get_product_details() {
            return api_ams_wc_get_product_details;
        }

        public ApiRoute getApi_ams_wc_get_product_reviews_star_ratings() {
            return api_ams_wc_get_product_reviews_star_ratings;
        }

        public ApiRoute getApi_ams_wc_post_product_reviews() {
            return api_ams_wc_post_product_reviews;
        }
    }

    /** A status of 1 enables that version's route. */
    public static class ApiRoute {

        /**
         * Statuses are Integer, so Gson reads both 1 and "1" as 1. Text such as "on", or a value
         * beyond int range, makes the whole parse fail.
         */
        @SerializedName("v1_status")
        @Expose
        private Integer v1_status;

        /**
         * Routes are raw text kept as sent. A version can have a route while its status is 0 or
         * missing, because the fields are independent.
         */
        @SerializedName("v1_route")
        @Expose
        private String v1_route;

        @SerializedName("v2_status")
        @Expose
        private Integer v2_status;

        @SerializedName("v2_route")
        @Expose
        private String v2_route;

        /**
         * Returns a boxed Integer that is null when the key is missing. Unboxing that null, as in
         * getV1_status() == 1, throws a NullPointerException, while
         * Integer.valueOf(1).equals(null) simply returns false.
         */
        public Integer getV1_status() {
            return v1_status;
        }

        public String getV1_route() {
            return v1_route;
        }

        /**
         * Follows the same null rule as the v1 getter. A route may carry only v1 keys, giving a v1
         * status of 1 and a v2 status of null.
         */
        public Integer getV2_status() {
            return v2_status;
        }

        public String getV2_route() {
            return v2_route;
        }
    }
}
