package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.content.Intent
import android.text.Html
import android.util.Log
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.views.activity.DefaultFailActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewMainActivity : BaseActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * These are fields, not locals, so the values left by one call of observeViewModelLambda28 are
     * still there for the next call.
     */
    private var lan: String? = null
    private var first: String? = null
    private var second: String? = null

    /**
     * Copies a DataStore response into NewSharedPreference: theme and login settings, the currency
     * symbol, the language, and one URL per endpoint key. Each step has its own try, so a failure
     * in one step does not skip the later steps; only the JSON read at the top can end the method.
     * Exceptions are swallowed silently, except in the currency step.
     */
    private fun observeViewModelLambda28(it: DataStore) {
        // Gson returns null for a null string, so a missing cache entry leaves selectedData null.
        // Malformed JSON throws outside any try and ends this method before any preference is
        // written.
        val selectedData = Gson().fromJson(
            NewSharedPreference.instance?.getString("responseDefaultModel"),
            DataStore::class.java
        )

        try {
            // A null result from a null preference instance also differs from "", so
            // DefaultFailActivity is started in that case too.
            if (NewSharedPreference.instance?.getString(Constants.defaultFail) != "")
            {
                // The flag is cleared before the activity starts, so each stored flag value
                // launches DefaultFailActivity only once.
                NewSharedPreference.instance?.putString(Constants.defaultFail,"")
                val intent = Intent(this, DefaultFailActivity::class.java)
                startActivity(intent)
            }
        }
        catch (e:Exception)
        {
        }
        // selectedNewStore is set from the JSON cached under "responseDefaultModel", not from it.
        // The currency and language steps below read from this copy.
        NewSharedPreference.instance?.selectedNewStore = selectedData

        try {
            // Kept in its own try so a missing consent form section does not stop the settings
            // block below.
            NewSharedPreference.instance?.putString(
                "ConsentForm", it.theme!!.subscription_add_ons!!.consent_form_feature!!.status.toString()
            )
        } catch (e: Exception) {

        }


        //settings ////////////////////////

        try {
            // Every !! below throws on a null section, and the catch then ends the whole block.
            // Keys after the first missing section are not written and keep their earlier stored
            // values; keys before it are already saved. A nullable field read without !! goes
            // through toString, which stores the text "null" when the field is null.
            NewSharedPreference.instance?.putString(
                "ButtonTextColor", it.theme!!.loginsignup_screen!!.login_screen_button_text_color.toString()
            )
            NewSharedPreference.instance?.putString(
                "ButtonColor", it.theme!!.loginsignup_screen!!.login_screen_button_color.toString()
            )
            NewSharedPreference.instance?.putString(
                "ConsentFormTitle", it.theme!!.subscription_add_ons!!.consent_form_feature!!.data!!.form_title.toString()
            )
            NewSharedPreference.instance?.putString(
                "ConsentFormDescription", it.theme!!.subscription_add_ons!!.consent_form_feature!!.data!!.form_description.toString()
            )
            NewSharedPreference.instance?.putString(
                "PrimaryColor", it.theme!!.loginsignup_screen!!.login_screen_primary_color!!.toString()
            )
            NewSharedPreference.instance?.putString(
                "SecondaryColor", it.theme!!.loginsignup_screen!!.login_screen_secondary_color!!.toString()
            )
            NewSharedPreference.instance?.putString(
                "LoginBackGroundColor", it.theme!!.loginsignup_screen!!.login_screen_bg_color!!.toString()
            )
            NewSharedPreference.instance?.putString(
                "LoginBackGroundImage", it.theme!!.loginsignup_screen!!.login_screen_bg_image!!.toString()
            )
            // The first key read from aws_directory rather than theme. A null aws_directory,
            // loginRegister or loginBackground stops the block here, and none of the keys after it
            // are written.
            NewSharedPreference.instance?.putString(
                "LoginScreenBackground", it.aws_directory!!.loginRegister!!.loginBackground!!.background.toString()
            )
            NewSharedPreference.instance?.putString(
                "LoginScreenAppId", it.theme!!.loginsignup_screen!!.app_id!!.toString()
            )
            // aws_url!! stops the block here when the URL is null.
            NewSharedPreference.instance?.putString(
                "AwsUrl", it.aws_url!!.toString()
            )
            NewSharedPreference.instance?.putString(
                "UserId", it.theme!!.loginsignup_screen!!.user_id.toString()
            )


            NewSharedPreference.instance?.putString(
                "LoginOpacityColor", it.theme!!.loginsignup_screen!!.opacity_color.toString()
            )
            NewSharedPreference.instance?.putString(
                "LoginOpacityPercent", it.theme!!.loginsignup_screen!!.opacity_percent.toString()
            )
            NewSharedPreference.instance?.putString(
                "AppLogoImage", it.theme!!.loginsignup_screen!!.login_screen_app_logo_image.toString()
            )
            NewSharedPreference.instance?.putString(
                "AppLogoText", it.theme!!.loginsignup_screen!!.login_screen_app_logo_text.toString()
            )
            NewSharedPreference.instance?.putString(
                "AppLogoTextColor", it.theme!!.loginsignup_screen!!.login_screen_app_logo_text_color.toString()
            )

            NewSharedPreference.instance?.putString(
                "AppLogo", it.aws_directory!!.loginRegister!!.loginLogo!!.logo.toString()
            )

            NewSharedPreference.instance?.putString(
                "LoginPageDisplay", it.theme!!.app_settings!!.general_settings!!.is_login_first_screen.toString()
            )

            NewSharedPreference.instance?.putString(
                "DisPlaySkip", it.theme!!.app_settings!!.general_settings!!.guest_browsing_allowed_bool.toString()
            )

            NewSharedPreference.instance?.putString(
                "FaceBookAllowed", it.theme!!.app_settings!!.general_settings!!.social_login_fb_allowed_bool.toString()
            )

            NewSharedPreference.instance?.putString(
                "GoogleAllowed", it.theme!!.app_settings!!.general_settings!!.social_login_google_allowed_bool.toString()
            )


            NewSharedPreference.instance?.putString(
                "RegistrationAllowed", it.theme!!.app_settings!!.general_settings!!.user_registration_allowed_bool.toString()
            )

            NewSharedPreference.instance?.putString(
                "CustomerTermsAndCondition", it.theme!!.app_settings!!.general_settings!!.website_terms_conditions_page_url.toString()
            )
            // SignInUpModule and DisableLoginSignUpModule below receive the same value from
            // disable_login_signup_module.
            NewSharedPreference.instance?.putString(
                "SignInUpModule", it.theme!!.app_settings!!.general_settings!!.disable_login_signup_module.toString()
            )
            // DisplayShareOption and AppShareOption below receive the same value from
            // app_share_allowed_bool.
            NewSharedPreference.instance?.putString(
                "DisplayShareOption", it.theme!!.app_settings!!.general_settings!!.app_share_allowed_bool.toString()
            )
            NewSharedPreference.instance?.putString(
                "DisplayShareUrl", it.theme!!.app_settings!!.general_settings!!.app_share_url.toString()
            )
            NewSharedPreference.instance?.putString(
                "HeaderPrimaryColor", it.theme!!.base_style!!.header_primary_color.toString()
            )
            NewSharedPreference.instance?.putString(
                "HeaderSecondaryColor", it.theme!!.base_style!!.header_secondary_color.toString()
            )

            NewSharedPreference.instance?.putString(
                "DisableLoginSignUpModule", it.theme!!.app_settings!!.general_settings!!.disable_login_signup_module.toString()
            )
            NewSharedPreference.instance?.putString(
                "AppShareOption", it.theme!!.app_settings!!.general_settings!!.app_share_allowed_bool.toString()
            )
            NewSharedPreference.instance?.putString(
                "AppBusinessEmail", it.theme!!.app_settings!!.app_business_details!!.business_contact_email.toString()
            )
            NewSharedPreference.instance?.putString(
                "AppBusinessCall", it.theme!!.app_settings!!.app_business_details!!.business_contact_phone.toString()
            )

            // Read without !!, so a null service_type stores "null" and does not stop the block.
            NewSharedPreference.instance?.putString(
                "ServiceType", it.service_type.toString()
            )

            NewSharedPreference.instance?.putString(
                "StoreAuthorization", it.store_authorization.toString()
            )
            NewSharedPreference.instance?.putString(
                "MenuType", it.theme!!.app_settings!!.menu!!.menu_type.toString()
            )

            // The enable and include flags are read with !!, so a null flag stops the block at
            // that key.
            NewSharedPreference.instance?.putString(
                "CustomMenuCategories", it.theme!!.app_settings!!.menu!!.custom_menu_categories!!.enable!!.toString()
            )

            NewSharedPreference.instance?.putString(
                "CustomMenuCategoriesPages", it.theme!!.app_settings!!.menu!!.custom_menu_pages!!.include!!.toString()
            )
            NewSharedPreference.instance?.putString(
                "CustomMenuBlog", it.theme!!.app_settings!!.menu!!.custom_menu_blogs!!.enable!!.toString()
            )
            NewSharedPreference.instance?.putString(
                "CustomMenuCategoriesPagesEnable", it.theme!!.app_settings!!.menu!!.custom_menu_pages!!.enable!!.toString()
            )
            NewSharedPreference.instance?.putString(
                "DefaultMenu", it.theme!!.app_settings!!.menu!!.default_menus.toString()
            )

            // Whatever the bottom menu object's toString returns is stored, so its format depends
            // on that type.
            NewSharedPreference.instance?.putString(
                "BottomMenuItem", it.theme!!.app_settings!!.app_bottom_menu!!.toString()
            )

        } catch (e: Exception) {

        }

        try {
            // Read from the cached selectedNewStore. When that is null, the !! throws, the trace
            // is printed, and currencySymbolKey keeps its earlier value.
            NewSharedPreference.instance?.putString(
                Constants.currencySymbolKey,
                NewSharedPreference.instance?.selectedNewStore!!.currency_symbol.toString()
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }


        // Html.fromHtml decodes HTML entities in the stored symbol, so "&#36;" becomes "$". This
        // runs even when the write above failed, using the value stored before.
        Constants.currencySymbol = Html.fromHtml(
            NewSharedPreference.instance?.getString(Constants.currencySymbolKey)
        ).toString()

        // Set to true on every call, whatever the store settings say.
        NewSharedPreference.instance?.putBoolean(Constants.SHIPPING_ENABLE, true)

        try {

            // The feature counts as on only when status is exactly 1. A null status or any other
            // value takes the last branch, which still applies the stored code. A null cached
            // store or a null subscription_add_ons throws here, and the outer catch then skips all
            // language handling.
            if (NewSharedPreference.instance?.selectedNewStore!!.theme!!.subscription_add_ons!!.language_support_feature?.status != null && NewSharedPreference.instance?.selectedNewStore!!.theme!!.subscription_add_ons!!.language_support_feature?.status == 1) {

                // A stored code is replaced by the store language only when it is empty. If the
                // preference instance is null, length is null rather than 0, so the else branch
                // runs instead.
                if (NewSharedPreference.instance?.getString(Constants.languageCode)?.length == 0) {
                    try {


                        // The store language is read from the cached selectedNewStore, not from
                        // the response passed in. Underscores become hyphens, so "pt_BR" is stored
                        // as "pt-BR". If selectedNewStore is null, the !! throws before lan is
                        // assigned, and lan keeps whatever it held from an earlier call.
                        lan = NewSharedPreference.instance?.selectedNewStore!!.language.toString().replace(
                            "_",
                            "-"
                        )
                        // This exact code is stored and applied as "ab" without being split. A
                        // later call then finds "ab" stored and takes the else branch. Splitting
                        // "ab" fails there, so first is again "ab".
                        if (lan.equals("zh-TW")) {
                            NewSharedPreference.instance?.putString(Constants.languageCode, "ab")
                            first = "ab"
                        } else {
                            NewSharedPreference.instance?.putString(Constants.languageCode, lan!!)
                            // Worked example: the language "en_US" becomes "en-US" and splits into
                            // "en" and "US". A code with no hyphen, such as "en", gives a
                            // one-element list, so splitStr[1] throws and the catch sets first to
                            // the whole code. The code is stored before this split, so it is kept
                            // even when the split fails.
                            val splitStr: List<String> = lan!!.split("-")
                            first = splitStr[0]
                            second = splitStr[1]
                        }
                    } catch (e: Exception) {
                        // lan is a field, so a failure before its assignment falls back to the
                        // value left by a previous call. If that is null, first!! below throws and
                        // the outer catch skips applying any language.
                        first = lan
                    }
                    applyLanguage(this, first!!)
                } else {
                    try {
                        // Same parsing as the first branch: a stored "fr-CA" applies "fr".
                        lan = NewSharedPreference.instance?.getString(Constants.languageCode)
                        val splitStr: List<String> = lan!!.split("-")
                        first = splitStr[0]
                        second = splitStr[1]
                    } catch (e: Exception) {
                        first = lan
                    }
                    applyLanguage(this, first!!)

                }

            } else {
                // With the feature off, the stored code is still applied, using the part before
                // the first hyphen. A code without a hyphen is applied whole.
                try {
                    lan = NewSharedPreference.instance?.getString(Constants.languageCode)
                    val splitStr: List<String> = lan!!.split("-")
                    first = splitStr[0]
                    second = splitStr[1]
                } catch (e: Exception) {
                    first = lan
                }
                applyLanguage(this, first!!)

            }

        } catch (e: java.lang.Exception) {
        }


        try {
            // toString on a null field gives "null". A missing status therefore fails the "1"
            // checks, and a missing base URL passes the != "" checks as the text "null".
            val apiV2Status = it.api_v2_status.toString()
            val apiV1Status = it.api_v1_status.toString()
            val apiV2BaseUrl = it.api_v2_baseurl.toString()
            val apiV1BaseUrl = it.api_v1_baseurl.toString()
            // Logged at error level for diagnostics only; the value is not used to choose a branch
            // here.
            Log.e("apiV2Status", apiV2Status)

            // Each endpoint takes its enabled, non-empty v2 route, otherwise its enabled, non-empty v1 route
            if (apiV2Status == "1" && apiV2BaseUrl != "") {
                // Worked example: base "b" and v2_route "login" store "b/login". The "/" is always
                // inserted, so a base ending in "/" gives "b//login". A null route is not equal to
                // "", so it passes this check and "null" is appended. When neither status is 1,
                // the key is not written and keeps its earlier value.
                if (it.api_version_info?.api_ams_wc_login?.v2_status != null && it.api_version_info?.api_ams_wc_login?.v2_status == 1 && it.api_version_info?.api_ams_wc_login?.v2_route != "") {
                    NewSharedPreference.instance?.putString(
                        Constants.getLoginApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_login?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_login?.v1_status != null && it.api_version_info?.api_ams_wc_login?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_login?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getLoginApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_login?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_register?.v2_status != null && it.api_version_info?.api_ams_wc_register?.v2_status == 1 && it.api_version_info?.api_ams_wc_register?.v2_route != "") {
                    NewSharedPreference.instance?.putString(
                        Constants.getRegisterApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_register?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_register?.v1_status != null && it.api_version_info?.api_ams_wc_register?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_register?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getRegisterApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_register?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_async_dashboard?.v2_status != null && it.api_version_info?.api_ams_wc_get_async_dashboard?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_async_dashboard?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.dashBoardApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_async_dashboard?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_async_dashboard?.v1_status != null && it.api_version_info?.api_ams_wc_get_async_dashboard?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_async_dashboard?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.dashBoardApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_async_dashboard?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_countries?.v2_status != null && it.api_version_info?.api_ams_wc_get_countries?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_countries?.v2_route != "") {
                    NewSharedPreference.instance?.putString(
                        Constants.getCountryApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_countries?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_countries?.v1_status != null && it.api_version_info?.api_ams_wc_get_countries?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_countries?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getCountryApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_countries?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_payment_gateways?.v2_status != null && it.api_version_info?.api_ams_wc_get_payment_gateways?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_payment_gateways?.v2_route != "") {
                    NewSharedPreference.instance?.putString(
                        Constants.getPaymentGateWayApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_payment_gateways?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_payment_gateways?.v1_status != null && it.api_version_info?.api_ams_wc_get_payment_gateways?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_payment_gateways?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getPaymentGateWayApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_payment_gateways?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_all_settings?.v2_status != null && it.api_version_info?.api_ams_wc_get_all_settings?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_all_settings?.v2_route != "") {
                    NewSharedPreference.instance?.putString(
                        Constants.getCustomerSettingApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_all_settings?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_all_settings?.v1_status != null && it.api_version_info?.api_ams_wc_get_all_settings?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_all_settings?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getCustomerSettingApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_all_settings?.v1_route.toString()
                        )
                    }
                }



                if (it.api_version_info?.api_ams_wc_get_applicable_shipping_method?.v2_status != null && it.api_version_info?.api_ams_wc_get_applicable_shipping_method?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_applicable_shipping_method?.v2_route != "") {
                    NewSharedPreference.instance?.putString(
                        Constants.getApplicableShippingApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_applicable_shipping_method?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_applicable_shipping_method?.v1_status != null && it.api_version_info?.api_ams_wc_get_applicable_shipping_method?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_applicable_shipping_method?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getApplicableShippingApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_applicable_shipping_method?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_post_verify_cart_items?.v2_status != null && it.api_version_info?.api_ams_wc_post_verify_cart_items?.v2_status == 1 && it.api_version_info?.api_ams_wc_post_verify_cart_items?.v2_route != "") {
                    NewSharedPreference.instance?.putString(
                        Constants.getVerifyCartItemApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_verify_cart_items?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_post_verify_cart_items?.v1_status != null && it.api_version_info?.api_ams_wc_post_verify_cart_items?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_post_verify_cart_items?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getVerifyCartItemApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_verify_cart_items?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_order_details?.v2_status != null && it.api_version_info?.api_ams_wc_get_order_details?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_order_details?.v2_route != "") {
                    NewSharedPreference.instance?.putString(
                        Constants.getOrderDetailsApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_order_details?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_order_details?.v1_status != null && it.api_version_info?.api_ams_wc_get_order_details?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_order_details?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getOrderDetailsApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_order_details?.v1_route.toString()
                        )
                    }
                }



                if (it.api_version_info?.api_ams_wc_post_create_guest_order?.v2_status != null && it.api_version_info?.api_ams_wc_post_create_guest_order?.v2_status == 1 && it.api_version_info?.api_ams_wc_post_create_guest_order?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getCreateGuestOrderApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_create_guest_order?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_post_create_guest_order?.v1_status != null && it.api_version_info?.api_ams_wc_post_create_guest_order?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_post_create_guest_order?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getCreateGuestOrderApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_create_guest_order?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_post_create_order?.v2_status != null && it.api_version_info?.api_ams_wc_post_create_order?.v2_status == 1 && it.api_version_info?.api_ams_wc_post_create_order?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getCreateOrderApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_create_order?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_post_create_order?.v1_status != null && it.api_version_info?.api_ams_wc_post_create_order?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_post_create_order?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getCreateOrderApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_create_order?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_orders?.v2_status != null && it.api_version_info?.api_ams_wc_get_orders?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_orders?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getMyOrderApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_orders?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_orders?.v1_status != null && it.api_version_info?.api_ams_wc_get_orders?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_orders?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getMyOrderApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_orders?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_coupon?.v2_status != null && it.api_version_info?.api_ams_wc_get_coupon?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_coupon?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.couponApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_coupon?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_coupon?.v1_status != null && it.api_version_info?.api_ams_wc_get_coupon?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_coupon?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.couponApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_coupon?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_menu?.v2_status != null && it.api_version_info?.api_ams_wc_get_menu?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_menu?.v2_route != "") {
                    NewSharedPreference.instance?.putString(
                        Constants.customerSideMenuApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_menu?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_menu?.v1_status != null && it.api_version_info?.api_ams_wc_get_menu?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_menu?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.customerSideMenuApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_menu?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_all_categories?.v2_status != null && it.api_version_info?.api_ams_wc_get_all_categories?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_all_categories?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.customerGetAllCategoryApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_all_categories?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_all_categories?.v1_status != null && it.api_version_info?.api_ams_wc_get_all_categories?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_all_categories?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.customerGetAllCategoryApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_all_categories?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_blogs?.v2_status != null && it.api_version_info?.api_ams_wc_get_blogs?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_blogs?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getBlogsApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_blogs?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_blogs?.v1_status != null && it.api_version_info?.api_ams_wc_get_blogs?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_blogs?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getBlogsApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_blogs?.v1_route.toString()
                        )
                    }
                }


                // The pages route is written twice, here to getPagesApi and below to
                // customerSideMenuPagesApi.
                if (it.api_version_info?.api_ams_wc_get_pages?.v2_status != null && it.api_version_info?.api_ams_wc_get_pages?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_pages?.v2_route != "") {
                    NewSharedPreference.instance?.putString(
                        Constants.getPagesApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_pages?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_pages?.v1_status != null && it.api_version_info?.api_ams_wc_get_pages?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_pages?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getPagesApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_pages?.v1_route.toString()
                        )
                    }
                }


                // Same source and conditions as getPagesApi above; only the target key differs.
                if (it.api_version_info?.api_ams_wc_get_pages?.v2_status != null && it.api_version_info?.api_ams_wc_get_pages?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_pages?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.customerSideMenuPagesApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_pages?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_pages?.v1_status != null && it.api_version_info?.api_ams_wc_get_pages?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_pages?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.customerSideMenuPagesApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_pages?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_all_blog_categories?.v2_status != null && it.api_version_info?.api_ams_wc_get_all_blog_categories?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_all_blog_categories?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getAllBlogCategoryApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_all_blog_categories?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_all_blog_categories?.v1_status != null && it.api_version_info?.api_ams_wc_get_all_blog_categories?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_all_blog_categories?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getAllBlogCategoryApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_all_blog_categories?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_pr_settings?.v2_status != null && it.api_version_info?.api_ams_wc_get_pr_settings?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_pr_settings?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.customerRewardsSettingApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_pr_settings?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_pr_settings?.v1_status != null && it.api_version_info?.api_ams_wc_get_pr_settings?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_pr_settings?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.customerRewardsSettingApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_pr_settings?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_pr_effective_discount?.v2_status != null && it.api_version_info?.api_ams_wc_get_pr_effective_discount?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_pr_effective_discount?.v2_route != "") {
                    NewSharedPreference.instance?.putString(
                        Constants.getEffectiveDiscountApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_pr_effective_discount?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_pr_effective_discount?.v1_status != null && it.api_version_info?.api_ams_wc_get_pr_effective_discount?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_pr_effective_discount?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getEffectiveDiscountApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_pr_effective_discount?.v1_route.toString()
                        )
                    }

                }


                if (it.api_version_info?.api_ams_wc_get_custom_posts?.v2_status != null && it.api_version_info?.api_ams_wc_get_custom_posts?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_custom_posts?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getCustomPostApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_custom_posts?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_custom_posts?.v1_status != null && it.api_version_info?.api_ams_wc_get_custom_posts?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_custom_posts?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getCustomPostApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_custom_posts?.v1_route.toString()
                        )
                    }

                }


                if (it.api_version_info?.api_ams_wc_get_custom_post_details?.v2_status != null && it.api_version_info?.api_ams_wc_get_custom_post_details?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_custom_post_details?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getCustomPostDetailsApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_custom_post_details?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_custom_post_details?.v1_status != null && it.api_version_info?.api_ams_wc_get_custom_post_details?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_custom_post_details?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getCustomPostDetailsApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_custom_post_details?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_verify_user?.v2_status != null && it.api_version_info?.api_ams_wc_verify_user?.v2_status == 1 && it.api_version_info?.api_ams_wc_verify_user?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getVerifyUserApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_verify_user?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_verify_user?.v1_status != null && it.api_version_info?.api_ams_wc_verify_user?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_verify_user?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getVerifyUserApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_verify_user?.v1_route.toString()
                        )
                    }
                }


                // The user profile route is written here to getUserProfileApi and below to
                // getUserProfileDetailsApi.
                if (it.api_version_info?.api_ams_wc_get_user_profile?.v2_status != null && it.api_version_info?.api_ams_wc_get_user_profile?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_user_profile?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getUserProfileApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_user_profile?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_user_profile?.v1_status != null && it.api_version_info?.api_ams_wc_get_user_profile?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_user_profile?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getUserProfileApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_user_profile?.v1_route.toString()
                        )
                    }
                }


                // Same source and conditions as getUserProfileApi above; only the target key
                // differs.
                if (it.api_version_info?.api_ams_wc_get_user_profile?.v2_status != null && it.api_version_info?.api_ams_wc_get_user_profile?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_user_profile?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getUserProfileDetailsApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_user_profile?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_user_profile?.v1_status != null && it.api_version_info?.api_ams_wc_get_user_profile?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_user_profile?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getUserProfileDetailsApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_user_profile?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_user_auth_cookies?.v2_status != null && it.api_version_info?.api_ams_wc_get_user_auth_cookies?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_user_auth_cookies?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getUserAuthApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_user_auth_cookies?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_user_auth_cookies?.v1_status != null && it.api_version_info?.api_ams_wc_get_user_auth_cookies?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_user_auth_cookies?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getUserAuthApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_user_auth_cookies?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_post_user_profile_change_password?.v2_status != null && it.api_version_info?.api_ams_wc_post_user_profile_change_password?.v2_status == 1 && it.api_version_info?.api_ams_wc_post_user_profile_change_password?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getUserChangePasswordApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_user_profile_change_password?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_post_user_profile_change_password?.v1_status != null && it.api_version_info?.api_ams_wc_post_user_profile_change_password?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_post_user_profile_change_password?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getUserChangePasswordApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_user_profile_change_password?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_logout?.v2_status != null && it.api_version_info?.api_ams_wc_get_logout?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_logout?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.logoutApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_logout?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_logout?.v1_status != null && it.api_version_info?.api_ams_wc_get_logout?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_logout?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.logoutApi, apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_logout?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_get_checkout_fields?.v2_status != null && it.api_version_info?.api_ams_wc_get_checkout_fields?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_checkout_fields?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getCheckOutFieldApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_checkout_fields?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_checkout_fields?.v1_status != null && it.api_version_info?.api_ams_wc_get_checkout_fields?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_checkout_fields?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getCheckOutFieldApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_checkout_fields?.v1_route.toString()
                        )
                    }
                }


                if (it.api_version_info?.api_ams_wc_post_send_password_reset_link?.v2_status != null && it.api_version_info?.api_ams_wc_post_send_password_reset_link?.v2_status == 1 && it.api_version_info?.api_ams_wc_post_send_password_reset_link?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.customerForgetPasswordApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_send_password_reset_link?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_post_send_password_reset_link?.v1_status != null && it.api_version_info?.api_ams_wc_post_send_password_reset_link?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_post_send_password_reset_link?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.customerForgetPasswordApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_send_password_reset_link?.v1_route.toString()
                        )
                    }

                }


                if (it.api_version_info?.api_ams_wc_get_products?.v2_status != null && it.api_version_info?.api_ams_wc_get_products?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_products?.v2_route != "") {
                    NewSharedPreference.instance?.putString(
                        Constants.getCustomerProductsApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_products?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_products?.v1_status != null && it.api_version_info?.api_ams_wc_get_products?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_products?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getCustomerProductsApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_products?.v1_route.toString()
                        )
                    }
                }


                // The product reviews route is written here to getCustomerProductReviewApi and
                // again later to getCustomerReviewApi.
                if (it.api_version_info?.api_ams_wc_get_product_reviews?.v2_status != null && it.api_version_info?.api_ams_wc_get_product_reviews?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_product_reviews?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getCustomerProductReviewApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_product_reviews?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_product_reviews?.v1_status != null && it.api_version_info?.api_ams_wc_get_product_reviews?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_product_reviews?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getCustomerProductReviewApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_product_reviews?.v1_route.toString()
                        )
                    }

                }


                if (it.api_version_info?.api_ams_wc_get_search_products?.v2_status != null && it.api_version_info?.api_ams_wc_get_search_products?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_search_products?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getCustomerSearchProductApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_search_products?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_search_products?.v1_status != null && it.api_version_info?.api_ams_wc_get_search_products?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_search_products?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getCustomerSearchProductApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_search_products?.v1_route.toString()
                        )
                    }

                }


                if (it.api_version_info?.api_ams_wc_get_product_details?.v2_status != null && it.api_version_info?.api_ams_wc_get_product_details?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_product_details?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getCustomerDetailsApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_product_details?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_product_details?.v1_status != null && it.api_version_info?.api_ams_wc_get_product_details?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_product_details?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getCustomerDetailsApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_product_details?.v1_route.toString()
                        )
                    }
                }


                // Same source and conditions as getCustomerProductReviewApi above; only the target
                // key differs.
                if (it.api_version_info?.api_ams_wc_get_product_reviews?.v2_status != null && it.api_version_info?.api_ams_wc_get_product_reviews?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_product_reviews?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getCustomerReviewApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_product_reviews?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_product_reviews?.v1_status != null && it.api_version_info?.api_ams_wc_get_product_reviews?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_product_reviews?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getCustomerReviewApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_product_reviews?.v1_route.toString()
                        )
                    }

                }


                if (it.api_version_info?.api_ams_wc_get_product_reviews_star_ratings?.v2_status != null && it.api_version_info?.api_ams_wc_get_product_reviews_star_ratings?.v2_status == 1 && it.api_version_info?.api_ams_wc_get_product_reviews_star_ratings?.v2_route != "") {

                    NewSharedPreference.instance?.putString(
                        Constants.getCustomerProductReviewStarRating,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_product_reviews_star_ratings?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_get_product_reviews_star_ratings?.v1_status != null && it.api_version_info?.api_ams_wc_get_product_reviews_star_ratings?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_get_product_reviews_star_ratings?.v1_route != "") {

                        NewSharedPreference.instance?.putString(
                            Constants.getCustomerProductReviewStarRating,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_product_reviews_star_ratings?.v1_route.toString()
                        )
                    }

                }


                if (it.api_version_info?.api_ams_wc_post_product_reviews?.v2_status != null && it.api_version_info?.api_ams_wc_post_product_reviews?.v2_status == 1 && it.api_version_info?.api_ams_wc_post_product_reviews?.v2_route != "") {
                    NewSharedPreference.instance?.putString(
                        Constants.getCustomerProductSubmitReviewApi,
                        apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_product_reviews?.v2_route.toString()
                    )

                } else if (it.api_version_info?.api_ams_wc_post_product_reviews?.v1_status != null && it.api_version_info?.api_ams_wc_post_product_reviews?.v1_status == 1) {
                    if (it.api_version_info?.api_ams_wc_post_product_reviews?.v1_route != "") {
                        NewSharedPreference.instance?.putString(
                            Constants.getCustomerProductSubmitReviewApi,
                            apiV2BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_product_reviews?.v1_route.toString()
                        )
                    }

                }
            } else {
                // Reached when v2 is off or its base URL is empty. Only v1 routes are used here,
                // and v2 statuses are ignored. If v1 is off as well, no endpoint key is written
                // and every key keeps its earlier value.
                if (apiV1Status == "1" && apiV1BaseUrl != "") {

                    // Each v1 endpoint needs a status of exactly 1 and a route other than "".
                    // Otherwise its key is left as stored.
                    if (it.api_version_info?.api_ams_wc_login?.v1_status != null && it.api_version_info?.api_ams_wc_login?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_login?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getLoginApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_login?.v1_route.toString()
                            )
                        }
                    }
                    if (it.api_version_info?.api_ams_wc_register?.v1_status != null && it.api_version_info?.api_ams_wc_register?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_register?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.getRegisterApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_register?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_async_dashboard?.v1_status != null && it.api_version_info?.api_ams_wc_get_async_dashboard?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_async_dashboard?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.dashBoardApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_async_dashboard?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_countries?.v1_status != null && it.api_version_info?.api_ams_wc_get_countries?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_countries?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getCountryApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_countries?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_payment_gateways?.v1_status != null && it.api_version_info?.api_ams_wc_get_payment_gateways?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_payment_gateways?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.getPaymentGateWayApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_payment_gateways?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_all_settings?.v1_status != null && it.api_version_info?.api_ams_wc_get_all_settings?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_all_settings?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getCustomerSettingApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_all_settings?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_applicable_shipping_method?.v1_status != null && it.api_version_info?.api_ams_wc_get_applicable_shipping_method?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_applicable_shipping_method?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.getApplicableShippingApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_applicable_shipping_method?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_post_verify_cart_items?.v1_status != null && it.api_version_info?.api_ams_wc_post_verify_cart_items?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_post_verify_cart_items?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getVerifyCartItemApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_verify_cart_items?.v1_route.toString()
                            )
                        }
                    }
                    if (it.api_version_info?.api_ams_wc_get_order_details?.v1_status != null && it.api_version_info?.api_ams_wc_get_order_details?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_order_details?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.getOrderDetailsApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_order_details?.v1_route.toString()
                            )
                        }
                    }
                    if (it.api_version_info?.api_ams_wc_post_create_guest_order?.v1_status != null && it.api_version_info?.api_ams_wc_post_create_guest_order?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_post_create_guest_order?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.getCreateGuestOrderApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_create_guest_order?.v1_route.toString()
                            )
                        }
                    }
                    if (it.api_version_info?.api_ams_wc_post_create_order?.v1_status != null && it.api_version_info?.api_ams_wc_post_create_order?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_post_create_order?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getCreateOrderApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_create_order?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_orders?.v1_status != null && it.api_version_info?.api_ams_wc_get_orders?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_orders?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.getMyOrderApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_orders?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_coupon?.v1_status != null && it.api_version_info?.api_ams_wc_get_coupon?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_coupon?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.couponApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_coupon?.v1_route.toString()
                            )
                        }
                    }


                    if (it.api_version_info?.api_ams_wc_get_menu?.v1_status != null && it.api_version_info?.api_ams_wc_get_menu?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_menu?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.customerSideMenuApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_menu?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_all_categories?.v1_status != null && it.api_version_info?.api_ams_wc_get_all_categories?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_all_categories?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.customerGetAllCategoryApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_all_categories?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_blogs?.v1_status != null && it.api_version_info?.api_ams_wc_get_blogs?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_blogs?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.getBlogsApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_blogs?.v1_route.toString()
                            )
                        }
                    }


                    if (it.api_version_info?.api_ams_wc_get_pages?.v1_status != null && it.api_version_info?.api_ams_wc_get_pages?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_pages?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getPagesApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_pages?.v1_route.toString()
                            )
                        }
                    }

                    // Same pages route as getPagesApi just above, written to
                    // customerSideMenuPagesApi.
                    if (it.api_version_info?.api_ams_wc_get_pages?.v1_status != null && it.api_version_info?.api_ams_wc_get_pages?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_pages?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.customerSideMenuPagesApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_pages?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_all_blog_categories?.v1_status != null && it.api_version_info?.api_ams_wc_get_all_blog_categories?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_all_blog_categories?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getAllBlogCategoryApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_all_blog_categories?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_pr_settings?.v1_status != null && it.api_version_info?.api_ams_wc_get_pr_settings?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_pr_settings?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.customerRewardsSettingApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_pr_settings?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_pr_effective_discount?.v1_status != null && it.api_version_info?.api_ams_wc_get_pr_effective_discount?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_pr_effective_discount?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getEffectiveDiscountApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_pr_effective_discount?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_custom_posts?.v1_status != null && it.api_version_info?.api_ams_wc_get_custom_posts?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_custom_posts?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getCustomPostApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_custom_posts?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_custom_post_details?.v1_status != null && it.api_version_info?.api_ams_wc_get_custom_post_details?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_custom_post_details?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getCustomPostDetailsApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_custom_post_details?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_verify_user?.v1_status != null && it.api_version_info?.api_ams_wc_verify_user?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_verify_user?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getVerifyUserApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_verify_user?.v1_route.toString()
                            )
                        }
                    }


                    if (it.api_version_info?.api_ams_wc_get_user_profile?.v1_status != null && it.api_version_info?.api_ams_wc_get_user_profile?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_user_profile?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getUserProfileApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_user_profile?.v1_route.toString()
                            )
                        }

                    }
                    // Same user profile route as getUserProfileApi just above, written to
                    // getUserProfileDetailsApi.
                    if (it.api_version_info?.api_ams_wc_get_user_profile?.v1_status != null && it.api_version_info?.api_ams_wc_get_user_profile?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_user_profile?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getUserProfileDetailsApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_user_profile?.v1_route.toString()
                            )
                        }

                    }


                    if (it.api_version_info?.api_ams_wc_get_user_auth_cookies?.v1_status != null && it.api_version_info?.api_ams_wc_get_user_auth_cookies?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_user_auth_cookies?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getUserAuthApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_user_auth_cookies?.v1_route.toString()
                            )
                        }
                    }
                    if (it.api_version_info?.api_ams_wc_post_user_profile_change_password?.v1_status != null && it.api_version_info?.api_ams_wc_post_user_profile_change_password?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_post_user_profile_change_password?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getUserChangePasswordApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_user_profile_change_password?.v1_route.toString()
                            )
                        }
                    }
                    if (it.api_version_info?.api_ams_wc_get_logout?.v1_status != null && it.api_version_info?.api_ams_wc_get_logout?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_logout?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.logoutApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_logout?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_checkout_fields?.v1_status != null && it.api_version_info?.api_ams_wc_get_checkout_fields?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_checkout_fields?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.getCheckOutFieldApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_checkout_fields?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_post_send_password_reset_link?.v1_status != null && it.api_version_info?.api_ams_wc_post_send_password_reset_link?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_post_send_password_reset_link?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.customerForgetPasswordApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_send_password_reset_link?.v1_route.toString()
                            )
                        }
                    }
                    if (it.api_version_info?.api_ams_wc_get_products?.v1_status != null && it.api_version_info?.api_ams_wc_get_products?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_products?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.getCustomerProductsApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_products?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_product_reviews?.v1_status != null && it.api_version_info?.api_ams_wc_get_product_reviews?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_product_reviews?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.getCustomerProductReviewApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_product_reviews?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_search_products?.v1_status != null && it.api_version_info?.api_ams_wc_get_search_products?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_search_products?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.getCustomerSearchProductApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_search_products?.v1_route.toString()
                            )
                        }
                    }

                    if (it.api_version_info?.api_ams_wc_get_product_details?.v1_status != null && it.api_version_info?.api_ams_wc_get_product_details?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_product_details?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getCustomerDetailsApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_product_details?.v1_route.toString()
                            )
                        }
                    }

                    // Same product reviews route as getCustomerProductReviewApi, written to
                    // getCustomerReviewApi.
                    if (it.api_version_info?.api_ams_wc_get_product_reviews?.v1_status != null && it.api_version_info?.api_ams_wc_get_product_reviews?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_product_reviews?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.getCustomerReviewApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_product_reviews?.v1_route.toString()
                            )
                        }
                    }


                    if (it.api_version_info?.api_ams_wc_get_product_reviews_star_ratings?.v1_status != null && it.api_version_info?.api_ams_wc_get_product_reviews_star_ratings?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_get_product_reviews_star_ratings?.v1_route != "") {

                            NewSharedPreference.instance?.putString(
                                Constants.getCustomerProductReviewStarRating,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_get_product_reviews_star_ratings?.v1_route.toString()
                            )
                        }
                    }
                    if (it.api_version_info?.api_ams_wc_post_product_reviews?.v1_status != null && it.api_version_info?.api_ams_wc_post_product_reviews?.v1_status == 1) {
                        if (it.api_version_info?.api_ams_wc_post_product_reviews?.v1_route != "") {
                            NewSharedPreference.instance?.putString(
                                Constants.getCustomerProductSubmitReviewApi,
                                apiV1BaseUrl + "/" + it.api_version_info?.api_ams_wc_post_product_reviews?.v1_route.toString()
                            )
                        }
                    }
                }
            }

        } catch (e: Exception) {
        }


    }



}
