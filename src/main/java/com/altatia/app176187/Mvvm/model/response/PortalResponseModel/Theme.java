/*
 * Describes the theme block as nested plain objects that Gson fills by reflection from the
 * SerializedName keys, with getters and no setters. Theme holds five groups: base style, app
 * settings, monetization, login screen styling and subscription add-ons. App settings fans out
 * into general, business, menu, bottom menu, post, product and CMS settings. Flags come as Integer
 * in some fields and String in others, even within one class, so the same JSON 1 reads as 1 or as
 * "1" depending on the field. A key missing from the JSON leaves its field null, and unknown keys
 * are skipped.
 */
package com.altatia.app176187.Mvvm.model.response.PortalResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The store's look and app settings (DataStore.theme). */
public class Theme {

    /**
     * Parsed into BaseStyle. A missing base_style leaves this getter null, and none of the header
     * or button values behind it can be reached.
     */
    @SerializedName("base_style")
    @Expose
    private BaseStyle base_style;

    /**
     * Holds the seven settings groups, each reached through this object first, as in
     * getApp_settings().getMenu().getMenu_type(). A missing app_settings therefore cuts off all of
     * them.
     */
    @SerializedName("app_settings")
    @Expose
    private AppSettings app_settings;

    /**
     * The ad lists sit two levels down, at getApp_monetization().getAndroid(), and each is paired
     * with its own toggle.
     */
    @SerializedName("app_monetization")
    @Expose
    private AppMonetization app_monetization;

    /**
     * Login screen colours and images are kept here, apart from the header and button colours in
     * BaseStyle; Gson parses the two groups independently.
     */
    @SerializedName("loginsignup_screen")
    @Expose
    private LoginSignupScreen loginsignup_screen;

    /**
     * Holds two add-on features, each with a status field whose type differs between them.
     */
    @SerializedName("subscription_add_ons")
    @Expose
    private SubscriptionAddOns subscription_add_ons;

    /**
     * Returns the stored object itself, not a copy; the getters here all hand back the parsed
     * references unchanged.
     */
    public BaseStyle getBase_style() {
        return base_style;
    }

    public AppSettings getApp_settings() {
        return app_settings;
    }

    public AppMonetization getApp_monetization() {
        return app_monetization;
    }

    public LoginSignupScreen getLoginsignup_screen() {
        return loginsignup_screen;
    }

    public SubscriptionAddOns getSubscription_add_ons() {
        return subscription_add_ons;
    }

    public static class AppSettings {

        @SerializedName("general_settings")
        @Expose
        private GeneralSettings general_settings;

        @SerializedName("app_business_details")
        @Expose
        private AppBusinessDetails app_business_details;

        @SerializedName("menu")
        @Expose
        private Menu menu;

        @SerializedName("app_bottom_menu")
        @Expose
        private AppBottomMenu app_bottom_menu;

        @SerializedName("post_settings")
        @Expose
        private PostSettings post_settings;

        @SerializedName("product_settings")
        @Expose
        private ProductSettings product_settings;

        @SerializedName("cms_settings")
        @Expose
        private CmsSettings cms_settings;

        public GeneralSettings getGeneral_settings() {
            return general_settings;
        }

        public AppBusinessDetails getApp_business_details() {
            return app_business_details;
        }

        public Menu getMenu() {
            return menu;
        }

        public AppBottomMenu getApp_bottom_menu() {
            return app_bottom_menu;
        }

        public PostSettings getPost_settings() {
            return post_settings;
        }

        public ProductSettings getProduct_settings() {
            return product_settings;
        }

        public CmsSettings getCms_settings() {
            return cms_settings;
        }
    }

    public static class GeneralSettings {

        /**
         * guest_browsing_allowed_bool and disable_login_signup_module are Integer, while the other
         * flags in this class are String, so a test must match the field's type. For example,
         * "1".equals(1) is false, and comparing an Integer with "1" never matches.
         */
        @SerializedName("guest_browsing_allowed_bool")
        @Expose
        private Integer guest_browsing_allowed_bool;

        @SerializedName("disable_login_signup_module")
        @Expose
        private Integer disable_login_signup_module;

        /**
         * This flag and the String flags below keep any JSON primitive as text: true becomes
         * "true" and 1 becomes "1", so JSON true and 1 give different texts.
         */
        @SerializedName("is_login_first_screen")
        @Expose
        private String is_login_first_screen;

        @SerializedName("social_login_fb_allowed_bool")
        @Expose
        private String social_login_fb_allowed_bool;

        @SerializedName("social_login_google_allowed_bool")
        @Expose
        private String social_login_google_allowed_bool;

        @SerializedName("user_registration_allowed_bool")
        @Expose
        private String user_registration_allowed_bool;

        /**
         * Kept as sent; this class does not check that it is a well-formed URL.
         */
        @SerializedName("website_terms_conditions_page_url")
        @Expose
        private String website_terms_conditions_page_url;

        @SerializedName("app_share_allowed_bool")
        @Expose
        private String app_share_allowed_bool;

        @SerializedName("app_share_url")
        @Expose
        private String app_share_url;

        /**
         * Returns null when the key is absent, and unboxing that null, as in
         * getGuest_browsing_allowed_bool() == 1, throws a NullPointerException.
         */
        public Integer getGuest_browsing_allowed_bool() {
            return guest_browsing_allowed_bool;
        }

        public Integer getDisable_login_signup_module() {
            return disable_login_signup_module;
        }

        public String getIs_login_first_screen() {
            return is_login_first_screen;
        }

        public String getSocial_login_fb_allowed_bool() {
            return social_login_fb_allowed_bool;
        }

        public String getSocial_login_google_allowed_bool() {
            return social_login_google_allowed_bool;
        }

        public String getUser_registration_allowed_bool() {
            return user_registration_allowed_bool;
        }

        public String getWebsite_terms_conditions_page_url() {
            return website_terms_conditions_page_url;
        }

        public String getApp_share_allowed_bool() {
            return app_share_allowed_bool;
        }

        public String getApp_share_url() {
            return app_share_url;
        }
    }

    /**
     * Two contact strings stored as sent, with no format check; a numeric phone value such as
     * 12345 arrives as "12345".
     */
    public static class AppBusinessDetails {

        @SerializedName("business_contact_email")
        @Expose
        private String business_contact_email;

        @SerializedName("business_contact_phone")
        @Expose
        private String business_contact_phone;

        public String getBusiness_contact_email() {
            return business_contact_email;
        }

        public String getBusiness_contact_phone() {
            return business_contact_phone;
        }
    }

    public static class Menu {

        /**
         * Free text; nothing in this class limits menu_type to a set of known values.
         */
        @SerializedName("menu_type")
        @Expose
        private String menu_type;

        /**
         * A list of strings in JSON order; a JSON [] gives an empty list and a missing key gives
         * null.
         */
        @SerializedName("default_menus")
        @Expose
        private List<String> default_menus;

        /**
         * Categories, pages and blogs share the CustomMenu shape. Each carries its own enable text
         * and include value, parsed independently of menu_type.
         */
        @SerializedName("custom_menu_categories")
        @Expose
        private CustomMenu custom_menu_categories;

        @SerializedName("custom_menu_pages")
        @Expose
        private CustomMenu custom_menu_pages;

        @SerializedName("custom_menu_blogs")
        @Expose
        private CustomMenu custom_menu_blogs;

        public String getMenu_type() {
            return menu_type;
        }

        public List<String> getDefault_menus() {
            return default_menus;
        }

        public CustomMenu getCustom_menu_categories() {
            return custom_menu_categories;
        }

        public CustomMenu getCustom_menu_pages() {
            return custom_menu_pages;
        }

        public CustomMenu getCustom_menu_blogs() {
            return custom_menu_blogs;
        }
    }

    /** include is only stored as text, so any JSON value is kept. */
    public static class CustomMenu {

        /**
         * enable is a String, so a JSON 1 arrives as "1" and a JSON true as "true".
         */
        @SerializedName("enable")
        @Expose
        private String enable;

        /**
         * Gson fills an Object field by the JSON shape. An array [3,7] becomes an ArrayList of
         * Double 3.0 and 7.0, an object becomes a LinkedTreeMap, and a string stays a String, so
         * integer ids turn into doubles.
         */
        @SerializedName("include")
        @Expose
        private Object include;

        public String getEnable() {
            return enable;
        }

        /**
         * Returns the raw parsed value, so a cast to List fails at runtime when the JSON held an
         * object or a string.
         */
        public Object getInclude() {
            return include;
        }
    }

    public static class AppBottomMenu {

        /**
         * Items keep JSON array order, because Gson does not sort by item_position. An array whose
         * first element has position 3 still has it at index 0, and two items may share a
         * position.
         */
        @SerializedName("bottom_menu_items")
        @Expose
        private List<BottomMenuItem> bottom_menu_items;

        @SerializedName("bottom_menu_style")
        @Expose
        private BottomMenuStyle bottom_menu_style;

        public List<BottomMenuItem> getBottom_menu_items() {
            return bottom_menu_items;
        }

        public BottomMenuStyle getBottom_menu_style() {
            return bottom_menu_style;
        }
    }

    /** item_position 0 to 4 is the slot in the bottom bar; item_type says what the slot opens. */
    public static class BottomMenuItem {

        @SerializedName("item_position")
        @Expose
        private Integer item_position;

        /**
         * status and is_default are Integer. A quoted "1" still reads as 1, but text such as "on"
         * makes Gson fail the whole parse.
         */
        @SerializedName("status")
        @Expose
        private Integer status;

        @SerializedName("is_default")
        @Expose
        private Integer is_default;

        @SerializedName("item_name")
        @Expose
        private String item_name;

        @SerializedName("item_type")
        @Expose
        private String item_type;

        @SerializedName("item_icon_type")
        @Expose
        private String item_icon_type;

        @SerializedName("item_icon")
        @Expose
        private String item_icon;

        /**
         * The web view target arrives as two separate strings, protocol and URL, and this class
         * neither joins nor checks them.
         */
        @SerializedName("web_view_protocol")
        @Expose
        private String web_view_protocol;

        @SerializedName("web_view_url")
        @Expose
        private String web_view_url;

        /**
         * post_type, slug and rest_base are copied as text and read as null when an item's JSON
         * omits them.
         */
        @SerializedName("post_type")
        @Expose
        private String post_type;

        @SerializedName("slug")
        @Expose
        private String slug;

        @SerializedName("rest_base")
        @Expose
        private String rest_base;

        /**
         * Returns a boxed Integer, so an item without a position returns null, which throws a
         * NullPointerException if unboxed, for example when used as a list index.
         */
        public Integer getItem_position() {
            return item_position;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getIs_default() {
            return is_default;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getItem_type() {
            return item_type;
        }

        public String getItem_icon_type() {
            return item_icon_type;
        }

        public String getItem_icon() {
            return item_icon;
        }

        public String getWeb_view_protocol() {
            return web_view_protocol;
        }

        public String getWeb_view_url() {
            return web_view_url;
        }

        public String getPost_type() {
            return post_type;
        }

        public String getSlug() {
            return slug;
        }

        public String getRest_base() {
            return rest_base;
        }
    }

    public static class BottomMenuStyle {

        /**
         * The only Integer in this class; the four colour fields below are text, so their format
         * is not checked during parsing.
         */
        @SerializedName("bottom_menu_show_text")
        @Expose
        private Integer bottom_menu_show_text;

        @SerializedName("bottom_menu_icon_and_text_colour")
        @Expose
        private String bottom_menu_icon_and_text_colour;

        @SerializedName("bottom_menu_selected_item_colour")
        @Expose
        private String bottom_menu_selected_item_colour;

        @SerializedName("bottom_menu_bg_colour")
        @Expose
        private String bottom_menu_bg_colour;

        @SerializedName("bottom_menu_border_colour")
        @Expose
        private String bottom_menu_border_colour;

        public Integer getBottom_menu_show_text() {
            return bottom_menu_show_text;
        }

        public String getBottom_menu_icon_and_text_colour() {
            return bottom_menu_icon_and_text_colour;
        }

        public String getBottom_menu_selected_item_colour() {
            return bottom_menu_selected_item_colour;
        }

        public String getBottom_menu_bg_colour() {
            return bottom_menu_bg_colour;
        }

        public String getBottom_menu_border_colour() {
            return bottom_menu_border_colour;
        }
    }

    public static class PostSettings {

        @SerializedName("posts_view_style")
        @Expose
        private String posts_view_style;

        /**
         * Integer flag: Gson reads both 1 and "1" as 1 here, so either JSON form gives the same
         * value.
         */
        @SerializedName("enable_web_view_interface_bool")
        @Expose
        private Integer enable_web_view_interface_bool;

        public String getPosts_view_style() {
            return posts_view_style;
        }

        public Integer getEnable_web_view_interface_bool() {
            return enable_web_view_interface_bool;
        }
    }

    public static class ProductSettings {

        @SerializedName("product_view_style")
        @Expose
        private String product_view_style;

        /**
         * The filter, search and cart badge toggles are Integer, and a value beyond int range,
         * such as 3000000000, makes Gson fail the parse.
         */
        @SerializedName("show_product_filter_and_sorting_bool")
        @Expose
        private Integer show_product_filter_and_sorting_bool;

        @SerializedName("show_product_search_bool")
        @Expose
        private Integer show_product_search_bool;

        @SerializedName("enable_cart_badge")
        @Expose
        private Integer enable_cart_badge;

        @SerializedName("enable_web_view_interface_bool")
        @Expose
        private Integer enable_web_view_interface_bool;

        /**
         * Unlike the Integer toggles above, this flag is a String. A JSON 0 therefore arrives as
         * "0", which is neither null nor empty, and only a text comparison tells it from "1".
         */
        @SerializedName("show_out_of_stock_bool")
        @Expose
        private String show_out_of_stock_bool;

        /**
         * The badge colours are four independent strings; a missing one reads as null while the
         * rest still parse.
         */
        @SerializedName("discount_badge_text_colour")
        @Expose
        private String discount_badge_text_colour;

        @SerializedName("discount_badge_bg_colour")
        @Expose
        private String discount_badge_bg_colour;

        @SerializedName("cart_badge_counter_bg_colour")
        @Expose
        private String cart_badge_counter_bg_colour;

        @SerializedName("cart_badge_counter_text_colour")
        @Expose
        private String cart_badge_counter_text_colour;

        public String getProduct_view_style() {
            return product_view_style;
        }

        public Integer getShow_product_filter_and_sorting_bool() {
            return show_product_filter_and_sorting_bool;
        }

        public Integer getShow_product_search_bool() {
            return show_product_search_bool;
        }

        public Integer getEnable_cart_badge() {
            return enable_cart_badge;
        }

        public Integer getEnable_web_view_interface_bool() {
            return enable_web_view_interface_bool;
        }

        public String getShow_out_of_stock_bool() {
            return show_out_of_stock_bool;
        }

        public String getDiscount_badge_text_colour() {
            return discount_badge_text_colour;
        }

        public String getDiscount_badge_bg_colour() {
            return discount_badge_bg_colour;
        }

        public String getCart_badge_counter_bg_colour() {
            return cart_badge_counter_bg_colour;
        }

        public String getCart_badge_counter_text_colour() {
            return cart_badge_counter_text_colour;
        }
    }

    /** Compared with "1" by its callers, unlike the Integer flag of post and product settings. */
    public static class CmsSettings {

        @SerializedName("enable_web_view_interface_bool")
        @Expose
        private String enable_web_view_interface_bool;

        /**
         * Returns text, so a JSON true here arrives as "true", which does not equal "1".
         */
        public String getEnable_web_view_interface_bool() {
            return enable_web_view_interface_bool;
        }
    }

    public static class AppMonetization {

        /**
         * Only the android key is parsed; Gson skips any other branch of app_monetization.
         */
        @SerializedName("android")
        @Expose
        private AndroidAds android;

        public AndroidAds getAndroid() {
            return android;
        }
    }

    public static class AndroidAds {

        /**
         * Each page pairs an Integer toggle with a list of AdItem, and the two parse
         * independently. A toggle of 1 can therefore come with a null list when the ads key is
         * missing.
         */
        @SerializedName("blog_lists_page_toggle")
        @Expose
        private Integer blog_lists_page_toggle;

        /**
         * Lists keep JSON order; a JSON [] gives an empty list, and a missing key gives null.
         */
        @SerializedName("blog_lists_page_ads")
        @Expose
        private List<AdItem> blog_lists_page_ads;

        @SerializedName("product_categories_page_toggle")
        @Expose
        private Integer product_categories_page_toggle;

        @SerializedName("product_categories_page_ads")
        @Expose
        private List<AdItem> product_categories_page_ads;

        public Integer getBlog_lists_page_toggle() {
            return blog_lists_page_toggle;
        }

        public List<AdItem> getBlog_lists_page_ads() {
            return blog_lists_page_ads;
        }

        public Integer getProduct_categories_page_toggle() {
            return product_categories_page_toggle;
        }

        public List<AdItem> getProduct_categories_page_ads() {
            return product_categories_page_ads;
        }
    }

    public static class AdItem {

        /**
         * ad_position is text kept as sent, so a JSON 2 arrives as "2".
         */
        @SerializedName("ad_position")
        @Expose
        private String ad_position;

        @SerializedName("ad_unit_id")
        @Expose
        private String ad_unit_id;

        public String getAd_position() {
            return ad_position;
        }

        public String getAd_unit_id() {
            return ad_unit_id;
        }
    }

    public static class LoginSignupScreen {

        /**
         * The login screen colours are raw strings kept as sent, separate from the header and
         * button colours in BaseStyle.
         */
        @SerializedName("login_screen_button_text_color")
        @Expose
        private String login_screen_button_text_color;

        @SerializedName("login_screen_button_color")
        @Expose
        private String login_screen_button_color;

        @SerializedName("login_screen_primary_color")
        @Expose
        private String login_screen_primary_color;

        @SerializedName("login_screen_secondary_color")
        @Expose
        private String login_screen_secondary_color;

        @SerializedName("login_screen_bg_color")
        @Expose
        private String login_screen_bg_color;

        @SerializedName("login_screen_bg_image")
        @Expose
        private String login_screen_bg_image;

        /**
         * app_id and user_id are strings, so numeric JSON ids such as 17 arrive as "17".
         */
        @SerializedName("app_id")
        @Expose
        private String app_id;

        @SerializedName("user_id")
        @Expose
        private String user_id;

        @SerializedName("opacity_color")
        @Expose
        private String opacity_color;

        /**
         * opacity_percent is text, so a JSON 50 arrives as "50" and 0.5 as "0.5"; nothing here
         * turns it into a number or checks its range.
         */
        @SerializedName("opacity_percent")
        @Expose
        private String opacity_percent;

        /**
         * Logo image, logo text and logo text colour are three independent strings, each parsed on
         * its own.
         */
        @SerializedName("login_screen_app_logo_image")
        @Expose
        private String login_screen_app_logo_image;

        @SerializedName("login_screen_app_logo_text")
        @Expose
        private String login_screen_app_logo_text;

        @SerializedName("login_screen_app_logo_text_color")
        @Expose
        private String login_screen_app_logo_text_color;

        public String getLogin_screen_button_text_color() {
            return login_screen_button_text_color;
        }

        public String getLogin_screen_button_color() {
            return login_screen_button_color;
        }

        public String getLogin_screen_primary_color() {
            return login_screen_primary_color;
        }

        public String getLogin_screen_secondary_color() {
            return login_screen_secondary_color;
        }

        public String getLogin_screen_bg_color() {
            return login_screen_bg_color;
        }

        public String getLogin_screen_bg_image() {
            return login_screen_bg_image;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getOpacity_color() {
            return opacity_color;
        }

        public String getOpacity_percent() {
            return opacity_percent;
        }

        public String getLogin_screen_app_logo_image() {
            return login_screen_app_logo_image;
        }

        public String getLogin_screen_app_logo_text() {
            return login_screen_app_logo_text;
        }

        public String getLogin_screen_app_logo_text_color() {
            return login_screen_app_logo_text_color;
        }
    }

    public static class SubscriptionAddOns {

        /**
         * Status types differ between the two features: ConsentFormFeature.status is String and
         * LanguageSupportFeature.status is Integer, so one check cannot serve both.
         */
        @SerializedName("consent_form_feature")
        @Expose
        private ConsentFormFeature consent_form_feature;

        @SerializedName("language_support_feature")
        @Expose
        private LanguageSupportFeature language_support_feature;

        public ConsentFormFeature getConsent_form_feature() {
            return consent_form_feature;
        }

        public LanguageSupportFeature getLanguage_support_feature() {
            return language_support_feature;
        }
    }

    public static class ConsentFormFeature {

        @SerializedName("status")
        @Expose
        private String status;

        /**
         * data is parsed whatever status holds, since the two fields do not depend on each other;
         * a missing data object reads as null.
         */
        @SerializedName("data")
        @Expose
        private ConsentFormData data;

        public String getStatus() {
            return status;
        }

        public ConsentFormData getData() {
            return data;
        }
    }

    public static class ConsentFormData {

        /**
         * Title and description are plain text as sent.
         */
        @SerializedName("form_title")
        @Expose
        private String form_title;

        @SerializedName("form_description")
        @Expose
        private String form_description;

        public String getForm_title() {
            return form_title;
        }

        public String getForm_description() {
            return form_description;
        }
    }

    public static class LanguageSupportFeature {

        /**
         * Integer status: JSON 1 and "1" both read as 1, and a missing key leaves null, which
         * throws if unboxed.
         */
        @SerializedName("status")
        @Expose
        private Integer status;

        public Integer getStatus() {
            return status;
        }
    }
}
