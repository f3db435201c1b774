/*
 * Runs the customer app's main screen. It subscribes to a Firebase Messaging topic, asks
 * DefaultViewModel for the store setup, and builds a five-slot bottom navigation bar whose tabs,
 * titles, icons and colours all come from the store object kept in the NewSharedPreference
 * singleton. When a store response arrives, saveStoreSettings parses the saved store JSON and
 * copies theme values, the language and one endpoint URL per API into preferences; only after that
 * do loadStoreData, initview and setUiColor run again against the new store. Selecting a tab finds
 * the configured item for that slot's position, swaps the fragment chosen by its item_type into
 * homeContainer, and shows or hides adViewTop and adViewBottom. Steps hand state to each other
 * through preferences, static Constants fields and activity fields rather than through arguments,
 * so each step depends on the store having been saved by the step before it.
 */
package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.Utils
import com.altatia.app176187.Mvvm.viewmodel.CustomerCountryDataViewModel
import com.altatia.app176187.Mvvm.viewmodel.DefaultViewModel
import com.altatia.app176187.Mvvm.viewmodel.RewardViewModel
import com.altatia.app176187.Mvvm.model.response.Rewards.RewardRedeem
import com.altatia.app176187.Mvvm.viewmodel.SettingViewModel
import com.altatia.app176187.Mvvm.viewmodel.SideMenuViewModel
import com.altatia.app176187.R
import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.text.Html
import com.google.gson.Gson
import com.altatia.app176187.Mvvm.model.response.PortalResponseModel.DataStore
import com.altatia.app176187.Mvvm.views.activity.DefaultFailActivity
import android.app.Activity
import com.altatia.app176187.Mvvm.utils.NoInternetActivityNew
import com.altatia.app176187.Utils.Helper
import java.util.Locale
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.navigation.NavigationBarView
import com.altatia.app176187.Mvvm.utils.NewConstants
import com.altatia.app176187.Mvvm.views.fragment.CustomerHomeFragment
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import com.altatia.app176187.Mvvm.views.fragment.CustomerAllPagesFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogCategoryFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerBlogSearchFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerBottomPostsAndTaxnomyFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerCartFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerChatFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerMyAccountFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerMyOrdersFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerPostTypeFregment
import com.altatia.app176187.Mvvm.views.fragment.CustomerProductCategoryFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerProductSearchFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerSettingsFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerSideMenuFromBottomNaviagtionFragment
import com.altatia.app176187.Mvvm.views.fragment.CustomerWebviewFragment

// Sets up the bottom navigation view from the selected store's settings,
// showing or hiding each menu item and loading its icon.
/**
 * Bottom navigation item handling, which opens the fragment configured for each
 * selected menu position, and the country data observer.
 */
@AndroidEntryPoint
class NewMainActivity : Hilt_NewMainActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Starts the store setup request in observeViewModel. Its storeDataModel observer drives the
     * whole refresh of settings, side data and the bottom bar.
     */
    private lateinit var viewModel: DefaultViewModel


    /**
     * A single instance serves the category, menu and pages requests. Its defaultLoadError and
     * loading LiveData are therefore shared by all three, and every observer attached to them sees
     * the changes from every one of those requests.
     */
    private lateinit var viewModelSideMenu: SideMenuViewModel
    /**
     * Thin line drawn with the bottom bar. initview hides it whenever it hides the bar, and
     * setUiColor gives it the store's border colour as its background.
     */
    var navigation_line: TextView? = null
    var _framentStatus: String? = null
    var _intPosition = 0
        private set
    /**
     * The part after the first "-" of the language code, such as "US" for "en-US". When the code
     * has no "-", the split fails before this is assigned, so it keeps its earlier value.
     */
    var second: String? = null
    /**
     * The language part of the stored code, such as "en" for "en-US", or the whole code when it
     * has no "-". It is the only part passed to applyLanguage.
     */
    var first: String? = null
    /**
     * Directory segment of the icon URLs built in initview. Because it is a field, its value
     * carries over between items and between calls: an item whose item_icon_type is not light,
     * regular or bold reuses the directory chosen for the item before it, or "" if no item has set
     * one yet.
     */
    var icon_path: String? = ""
    /**
     * The language code last read or derived, in its "-" form such as "en-US". When it is null,
     * first also becomes null in the fallback branches.
     */
    var lan: String? = null
    /**
     * Becomes true once the selected store lists the plugin name checked in loadStoreData. Nothing
     * in this class sets it back to false, so it stays true for the activity's lifetime.
     */
    var wooRewardsPoints: Boolean? = false
    /**
     * Used only by observeCountryData. loadStoreData calls that only when the store's service type
     * passes its check.
     */
    private lateinit var viewModelCountry: CustomerCountryDataViewModel
    /**
     * Fetched in observeSettingData, which loadStoreData calls under the same service type check
     * as the country request.
     */
    private lateinit var settingviewModel: SettingViewModel
    /**
     * The theme base style, read in setUiColor. Its header_primary_color becomes the status bar
     * colour.
     */
    private var baseStyle: BaseStyle? = null

    /**
     * The bottom bar, found in initview, with this activity as its item-selected listener. It is
     * set only once initview has run, and the !! uses in the tab handler and setUiColor depend on
     * that.
     */
    var navigationView: BottomNavigationView? = null

    /**
     * Literal passed by loadStoreData as the filter to sideMenuIncludeData. No code here changes
     * it.
     */
    var finalvalueBalnk = "include[]"


    /**
     * Order matters here. The view models and the store observer are set up first. Then
     * loadStoreData, initview and setUiColor run on whatever store an earlier launch saved, and
     * the observer repeats that UI work when fresh store data arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initview, which looks up navigation, navigation_line and the two ad
        // view containers in this layout.
        setContentView(R.layout.activity_new_main)



        // The topic name is the application id followed by "-android", so "com.example.shop"
        // becomes "com.example.shop-android". Every launch subscribes to the same name again.
        val PackageName = applicationContext.packageName + "-android"
        Log.e("PackageName", PackageName)
        // The Task returned here is not observed, so a failed subscription goes unreported.
        Firebase.messaging.subscribeToTopic(PackageName)

        // ViewModelProvider(this) scopes each view model to this activity. A configuration change
        // returns the same instances together with their current LiveData values.
        viewModelCountry = ViewModelProvider(this)[CustomerCountryDataViewModel::class.java]
        viewModelSideMenu = ViewModelProvider(this)[SideMenuViewModel::class.java]

        settingviewModel = ViewModelProvider(this)[SettingViewModel::class.java]


        viewModel = ViewModelProvider(this)[DefaultViewModel::class.java]
        // observeViewModel only registers observers and starts the request. LiveData delivers
        // values to activity observers only once the activity is started, so loadStoreData,
        // initview and setUiColor below finish before the first store callback runs.
        observeViewModel()

        // Runs against the store saved by an earlier launch. On a first start there is none, and
        // the store observer calls this again once it has saved one.
        loadStoreData()
        // Builds the bar from the saved store. When there is no store, the !! inside initview
        // throws, and its catch hides the bar and adds the home fragment.
        initview()
        // Colours come from the same saved store. A missing value or an unparsable colour ends the
        // method quietly and leaves the default colours in place.
        setUiColor()
        // Stores the screen height under Constants.screenSize. Any failure here is ignored and
        // does not stop onCreate.
        try {
            NewSharedPreference.getInstance()
                .putInt(Constants.screenSize, Utils.getScreenHeight(this@NewMainActivity))
        } catch (ex: Exception) {
        }


    }

    /**
     * The side data and reward settings of the selected store. On a first start no store is saved
     * yet, so the store observer runs this once the store setup has arrived.
     */
    private var storeDataLoaded = false

    /**
     * Starts the side data requests for the saved store and, when its plugin list contains the
     * expected name, the reward request. Each part sits in its own try, so a missing store or
     * nested setting silently skips the rest of that part. With no saved store, both !! lookups
     * throw, nothing is requested, and storeDataLoaded stays false, so the store observer calls
     * this again after saving a store.
     */
    private fun loadStoreData() {
        // Records whether a store was present for this run. The store observer reads this flag and
        // repeats the requests only when this run had no store.
        storeDataLoaded = NewSharedPreference.getInstance().selectedNewStore != null
        try {
            // service_type is compared as text, character by character, not as a number. For
            // example, "3" < "4" is true and the five requests start, while "4" is not less than
            // "4" and none start.
            if (NewSharedPreference.getInstance().selectedNewStore!!.service_type.toString() < "4") {
                // Five separate requests start in this order. An exception in one of the later
                // steps skips the steps after it, because they share this try.
                observeCountryData("countries")
                observeSettingData()
                observeSideMenuCategoryLoadData()
                // Builds the menu query from the text form of the default menu list. A list [main,
                // footer] prints as "[main, footer]", loses its brackets, and becomes
                // "menu_name=main, footer". If theme, app_settings or menu is null, the !! throws
                // and the pages request below is skipped.
                observeLoadMenuData("menu_name=" + NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.menu!!.default_menus.toString()
                    .replace("[", "").replace("]", ""))
                // Passes the fixed "include[]" filter held in finalvalueBalnk.
                observeSideMenuPagesLoadData(finalvalueBalnk)
            }
        } catch (e: Exception) {
        }
        try {
            // The active_plugins list of the saved store. The loop below only ever sets the flag,
            // so a true left by an earlier call survives a store without the plugin.
            val listLanguage = NewSharedPreference.getInstance().selectedNewStore!!.active_plugins
            for (store in listLanguage) {
                // This is an exact, case-sensitive match on the plugin's display name. Any other
                // spelling leaves the flag unchanged.
                if (store.name == "WooCommerce Points and Rewards") {
                    wooRewardsPoints = true

                }
            }
        } catch (ex: Exception) {
        }
        // Reward data is requested here for any store that has the plugin, whether or not a user
        // is logged in. checkRewardStatus asks again when the store response carries a logged-in
        // user.
        if (wooRewardsPoints == true) {
            _getCouponRewardData()
        }
    }

    /**
     * Called from loadStoreData and from checkRewardStatus. The provider returns the same
     * RewardViewModel each time, but observeRewardsData starts a new redeem request and attaches
     * its observers again on every call.
     */
    private fun _getCouponRewardData() {
        // Assigning the lateinit field here is what lets observeRewardsData use rewardViewModel.
        // Nothing else initialises it.
        rewardViewModel = ViewModelProvider(this)[RewardViewModel::class.java]
        observeRewardsData()
    }


    /**
     * Starts the settings fetch and then attaches observers. LiveData keeps its latest value and
     * replays it to a newly active observer, so a response that lands before observe is called is
     * still delivered.
     */
    private fun observeSettingData() {

        settingviewModel.fetchSetingData()
        settingviewModel.customerSettingModel.observe(this) {

        }

        settingviewModel.defaultLoadError.observe(this) { isError ->
            if (isError != null) {
            } else {
            }
        }
        settingviewModel.loading.observe(this) { isLoading ->
            if (isLoading != null) {
                if (isLoading) {
                } else {
                }
            }
        }
        settingviewModel.customerSettingModel.observe(this) { settingData ->
            if (settingData[0].gutenberg_categories) {
            } else {
            }
            if (settingData[0].gutenberg_tags) {
            } else {
            }
            if (settingData[0].gutenberg_orderby) {
            } else {
            }

        }
    }
    /**
     * Follows the same order as observeSettingData: request first, observers second. The category
     * response gets two observers attached here.
     */
    private fun observeSideMenuCategoryLoadData() {
        viewModelSideMenu.sideMenuCatgeGoryData("")
        viewModelSideMenu.customerSideMenuCategoryRespnse.observe(this) { categoryName ->
            if (categoryName != null) {
            }
            if (categoryName != null) {
            }
        }
        // This defaultLoadError, and the loading LiveData below, are also observed by
        // observeLoadMenuData and observeSideMenuPagesLoadData. Each of the three methods adds its
        // own observer to the same data.
        viewModelSideMenu.defaultLoadError.observe(this) { isError ->
            if (isError != null) {
            } else {
            }
        }

        viewModelSideMenu.loading.observe(this) { isLoading ->
            if (isLoading != null) {
            }
        }
        viewModelSideMenu.customerSideMenuCategoryRespnse.observe(this) {
        }

    }


    /**
     * Requests the menu for the query built in loadStoreData, for example "menu_name=main", then
     * observes the result through the shared side-menu view model.
     */
    private fun observeLoadMenuData(s: String) {
        viewModelSideMenu.menuLoadData(s)
        viewModelSideMenu.customeSideMenuResponseModel.observe(this) {
        }
        viewModelSideMenu.defaultLoadError.observe(this) { isError ->
            if (isError != null) {
            } else {
            }
        }


        viewModelSideMenu.loading.observe(this) { isLoading ->
            if (isLoading != null) {
                if (isLoading == true) {

                } else {

                }
            }
        }

        viewModelSideMenu.customeSideMenuResponseModel.observe(this) { listInclude ->
            if (listInclude != null) {

            }
        }
    }


    /**
     * Requests the pages to include, using the filter passed in. loadStoreData always passes
     * "include[]".
     */
    private fun observeSideMenuPagesLoadData(finalvalues: String) {
        viewModelSideMenu.sideMenuIncludeData(finalvalues)

        viewModelSideMenu.customerSideMenuIncludeRespnse.observe(this) {
        }
        viewModelSideMenu.defaultLoadError.observe(this) { isError ->
            if (isError != null) {
            } else {
            }
        }
        viewModelSideMenu.loading.observe(this) { isLoading ->
            if (isLoading != null) {
                if (isLoading == true) {

                } else {

                }
            }
        }
        viewModelSideMenu.customerSideMenuIncludeRespnse.observe(this) { listInclude ->
            if (listInclude != null) {
            }
        }
    }

    /**
     * Connects the store setup to the rest of the screen. defaultData starts the request. Each
     * store value then saves settings, loads side data if that was skipped, stores the first
     * store, checks rewards, and rebuilds the bar and colours. A load error acts only on the
     * defaultFail flag.
     */
    private fun observeViewModel() {
        // The request starts before the observers exist. LiveData keeps its latest value, so an
        // early response still reaches the observer below.
        viewModel.defaultData()
        // Runs for every new store value, not only the first, so each emission repeats the whole
        // save and rebuild.
        viewModel.storeDataModel.observe(this) { store ->
            saveStoreSettings(store)
            // Must come after saveStoreSettings, which sets selectedNewStore. loadStoreData reads
            // that field, and on a first start the field was still null when onCreate called it.
            if (!storeDataLoaded) loadStoreData()
            // Only the first store in the response is kept, under two preference keys and in the
            // static Constants.selectedStoreData field, where the rest of the process can read it.
            NewSharedPreference.getInstance().putOBJECT(Constants.storeData, store.store[0])
            NewSharedPreference.getInstance().putOBJECT(Constants.defultStoreData, store.store[0])
            // A static field, so it holds the last store saved by any instance of this activity,
            // not only this one.
            Constants.selectedStoreData = store.store[0]

            // The first store's login replaces any saved user. A response without a logged-in
            // customer sets userData to null, and the reward check below is skipped.
            NewSharedPreference.getInstance().userData = store.store[0].current_customer_login
            if (NewSharedPreference.getInstance().userData != null) {
                // A null id becomes the text "null" here. That text is not empty, so it still
                // passes the check in checkRewardStatus.
                val dataUserId = NewSharedPreference.getInstance().userData!!.id.toString()
                // Reward data is requested only when the plugin flag is already true.
                // loadStoreData, which runs earlier in this observer or in onCreate, is what sets
                // that flag.
                checkRewardStatus(dataUserId)
            }


            // Rebuilt after the new store is saved, because the calls in onCreate used the store
            // saved before this response. initview also re-registers the listener and may reselect
            // the default tab, which reopens that tab's fragment.
            initview()
            setUiColor()
        }
        // A failed setup has set defaultFail instead: the same check opens DefaultFailActivity.
        viewModel.defaultLoadError.observe(this) {
            // The error value itself is not read; only the defaultFail preference decides. The
            // flag is cleared before the activity starts, so a later error emission with no new
            // failure opens nothing.
            if (NewSharedPreference.getInstance().getString(Constants.defaultFail) != "") {
                NewSharedPreference.getInstance().putString(Constants.defaultFail, "")
                startActivity(Intent(this, DefaultFailActivity::class.java))
            }
        }
    }


    /**
     * These are fields, not locals, so the values left by one call of saveStoreSettings are
     * still there for the next call.
     */

    private fun saveStoreSettings(it: DataStore) {
        // The selected store comes from the JSON saved under "responseDefaultModel", not from the
        // parameter. The parameter supplies only the theme strings, server flags and API routes
        // written below. Text that Gson cannot parse into DataStore makes it throw here, which
        // ends the method before anything is saved.
        val selectedData = Gson().fromJson(
            NewSharedPreference.instance?.getString("responseDefaultModel"),
            DataStore::class.java
        )

        try {
            // Same defaultFail check as the defaultLoadError observer. After opening the failure
            // screen, the method still continues and saves everything below.
            if (NewSharedPreference.instance?.getString(Constants.defaultFail) != "")
            {
                NewSharedPreference.instance?.putString(Constants.defaultFail,"")
                val intent = Intent(this, DefaultFailActivity::class.java)
                startActivity(intent)
            }
        }
        catch (e:Exception)
        {
        }
        // Every later read of selectedNewStore sees this parsed copy: in this method, in
        // loadStoreData, in initview, in setUiColor and in the tab handler.
        NewSharedPreference.instance?.selectedNewStore = selectedData

        try {
            // Kept in its own try so that a store without the consent feature still gets the
            // settings below.
            NewSharedPreference.instance?.putString(
                "ConsentForm", it.theme!!.subscription_add_ons!!.consent_form_feature!!.status.toString()
            )
        } catch (e: Exception) {

        }


        //settings ////////////////////////

        try {
            // All keys from here down to BottomMenuItem share one try. The first null reached
            // through !! throws, and every key after it keeps whatever an earlier run stored. For
            // example, a null loginsignup_screen stops right here, and none of the block is
            // written.
            NewSharedPreference.instance?.putString(
                "ButtonTextColor", it.theme!!.loginsignup_screen!!.login_screen_button_text_color.toString()
            )
            // A null leaf value reached with .toString() and no !! is stored as the text "null"
            // instead of stopping the block. Only the parent objects carry !!.
            NewSharedPreference.instance?.putString(
                "ButtonColor", it.theme!!.loginsignup_screen!!.login_screen_button_color.toString()
            )
            NewSharedPreference.instance?.putString(
                "ConsentFormTitle", it.theme!!.subscription_add_ons!!.consent_form_feature!!.data!!.form_title.toString()
            )
            NewSharedPreference.instance?.putString(
                "ConsentFormDescription", it.theme!!.subscription_add_ons!!.consent_form_feature!!.data!!.form_description.toString()
            )
            // Unlike the entries above, the colour value itself carries !!. A null primary colour
            // therefore ends the block here instead of storing "null".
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
            // This value comes from aws_directory rather than theme. A store without loginRegister
            // or loginBackground stops the block at this key.
            NewSharedPreference.instance?.putString(
                "LoginScreenBackground", it.aws_directory!!.loginRegister!!.loginBackground!!.background.toString()
            )
            NewSharedPreference.instance?.putString(
                "LoginScreenAppId", it.theme!!.loginsignup_screen!!.app_id!!.toString()
            )
            // aws_url!! throws when it is null, and every key after it then keeps its earlier
            // value.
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
            // The same disable_login_signup_module value is written again below under
            // DisableLoginSignUpModule. After a run that reaches both lines, the two keys hold
            // equal text.
            NewSharedPreference.instance?.putString(
                "SignInUpModule", it.theme!!.app_settings!!.general_settings!!.disable_login_signup_module.toString()
            )
            // The same app_share_allowed_bool value is stored again below as AppShareOption.
            NewSharedPreference.instance?.putString(
                "DisplayShareOption", it.theme!!.app_settings!!.general_settings!!.app_share_allowed_bool.toString()
            )
            NewSharedPreference.instance?.putString(
                "DisplayShareUrl", it.theme!!.app_settings!!.general_settings!!.app_share_url.toString()
            )
            // Header colours come from base_style, the same object setUiColor reads for the status
            // bar colour.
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

            // service_type is saved as text. loadStoreData does not read this key; it compares the
            // selected store's own service_type.
            NewSharedPreference.instance?.putString(
                "ServiceType", it.service_type.toString()
            )

            NewSharedPreference.instance?.putString(
                "StoreAuthorization", it.store_authorization.toString()
            )
            NewSharedPreference.instance?.putString(
                "MenuType", it.theme!!.app_settings!!.menu!!.menu_type.toString()
            )

            // enable!! throws when custom_menu_categories has no enable value, which skips the
            // remaining menu keys and BottomMenuItem.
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

            // Stores the toString text of the bottom menu object, not JSON. initview and the tab
            // handler read the menu from selectedNewStore instead.
            NewSharedPreference.instance?.putString(
                "BottomMenuItem", it.theme!!.app_settings!!.app_bottom_menu!!.toString()
            )

        } catch (e: Exception) {

        }

        try {
            // The symbol is taken from the parsed selectedNewStore, not from the parameter. When
            // that store is null, the !! throws, the stack trace is printed, and the key keeps its
            // earlier value.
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

        // The shipping flag is set to true on every run, whatever the store contains.
        NewSharedPreference.instance?.putBoolean(Constants.SHIPPING_ENABLE, true)

        try {

            // With a language support status of exactly 1, a blank saved code is replaced from the
            // store's language. A null status or a missing feature takes the else branch, which
            // uses the saved code. A null store, theme or add-ons object throws at !!, and the
            // catch below then skips applyLanguage entirely.
            if (NewSharedPreference.instance?.selectedNewStore!!.theme!!.subscription_add_ons!!.language_support_feature?.status != null && NewSharedPreference.instance?.selectedNewStore!!.theme!!.subscription_add_ons!!.language_support_feature?.status == 1) {

                // Only a blank saved code is replaced from the store's language. A code that is
                // already saved takes precedence over the store's setting.
                if (NewSharedPreference.instance?.getString(Constants.languageCode)?.length == 0) {
                    try {


                        // Store languages use "_" and the saved code uses "-", so "en_US" becomes
                        // "en-US".
                        lan = NewSharedPreference.instance?.selectedNewStore!!.language.toString().replace(
                            "_",
                            "-"
                        )
                        // The code "zh-TW" is stored and applied as "ab" instead of being split.
                        // second keeps its previous value in this case.
                        if (lan.equals("zh-TW")) {
                            NewSharedPreference.instance?.putString(Constants.languageCode, "ab")
                            first = "ab"
                        } else {
                            // The code is saved before it is split, so a code without a region is
                            // still kept. For "fr", the split has one part, splitStr[1] throws,
                            // and the catch sets first to "fr".
                            NewSharedPreference.instance?.putString(Constants.languageCode, lan!!)
                            val splitStr: List<String> = lan!!.split("-")
                            first = splitStr[0]
                            second = splitStr[1]
                        }
                    } catch (e: Exception) {
                        first = lan
                    }
                    // applyLanguage switches the default locale and this activity's resources. A
                    // null first throws here, and the outer catch skips the call.
                    applyLanguage(this, first!!)
                } else {
                    try {
                        // Reuses the saved code. For example, "pt-BR" gives first "pt" and second
                        // "BR".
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
                try {
                    // With language support off or unset, the saved code still decides the locale,
                    // in the same way as in the branch above.
                    lan = NewSharedPreference.instance?.getString(Constants.languageCode)
                    val splitStr: List<String> = lan!!.split("-")
                    first = splitStr[0]
                    second = splitStr[1]
                } catch (e: Exception) {
                    first = lan
                }
                applyLanguage(this, first!!)

            }

        } catch (e: Exception) {
        }


        try {
            // The status flags are compared as text, so they must read exactly "1".
            val apiV2Status = it.api_v2_status.toString()
            val apiV1Status = it.api_v1_status.toString()
            val apiV2BaseUrl = it.api_v2_baseurl.toString()
            val apiV1BaseUrl = it.api_v1_baseurl.toString()
            Log.e("apiV2Status", apiV2Status)

            // Each endpoint takes its enabled, non-empty v2 route, otherwise its enabled, non-empty v1 route
            if (apiV2Status == "1" && apiV2BaseUrl != "") {
                // A URL is the base, then "/", then the route: base B and route "login" give
                // "B/login". If neither a v2 nor a v1 route qualifies, getLoginApi keeps the value
                // stored by an earlier run; it is not cleared.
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


                // Register URL, stored under getRegisterApi. Like every key in this block, it is
                // left untouched when no route is enabled.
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


                // Dashboard URL, stored under dashBoardApi.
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


                // Countries URL, stored under getCountryApi.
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


                // Payment gateways URL, stored under getPaymentGateWayApi.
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


                // All-settings URL, stored under getCustomerSettingApi.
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



                // Applicable shipping method URL, stored under getApplicableShippingApi.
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


                // Cart item verification URL, stored under getVerifyCartItemApi.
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


                // Order details URL, stored under getOrderDetailsApi.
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



                // Guest order creation has its own key, getCreateGuestOrderApi, separate from the
                // order creation key below.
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


                // Order creation URL, stored under getCreateOrderApi.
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


                // The orders list URL is stored under getMyOrderApi.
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


                // Coupon URL, stored under couponApi.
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


                // The get_menu route is saved as customerSideMenuApi.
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


                // All categories URL, stored under customerGetAllCategoryApi.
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


                // Blogs URL, stored under getBlogsApi.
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


                // The same get_pages route is written twice: here to getPagesApi and in the next
                // block to customerSideMenuPagesApi. When either route qualifies, both keys end up
                // with the same URL.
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


                // Second copy of the get_pages URL, stored under the side-menu pages key. The
                // conditions are identical to the block above.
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


                // Blog categories URL, stored under getAllBlogCategoryApi.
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


                // The pr_settings route is stored under customerRewardsSettingApi.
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


                // Effective discount URL, stored under getEffectiveDiscountApi.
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


                // Custom posts URL, stored under getCustomPostApi.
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


                // Custom post details URL, stored under getCustomPostDetailsApi.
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


                // User verification URL, stored under getVerifyUserApi.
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


                // The get_user_profile route fills two keys: getUserProfileApi here and
                // getUserProfileDetailsApi in the next block. Both use the same conditions and the
                // same URL.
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


                // Second copy of the user profile URL, stored as getUserProfileDetailsApi.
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


                // The user auth cookies route is stored as getUserAuthApi.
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


                // Password change URL, stored under getUserChangePasswordApi.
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


                // Logout URL, stored under logoutApi.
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


                // Checkout fields URL, stored under getCheckOutFieldApi.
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


                // The password reset link route is stored as customerForgetPasswordApi.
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


                // Products URL, stored under getCustomerProductsApi.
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


                // The get_product_reviews route fills getCustomerProductReviewApi here and
                // getCustomerReviewApi further down, under identical conditions.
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


                // Product search URL, stored under getCustomerSearchProductApi.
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


                // The get_product_details route is stored under getCustomerDetailsApi.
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


                // Second copy of the product reviews URL, stored as getCustomerReviewApi.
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


                // Star ratings URL, stored under getCustomerProductReviewStarRating.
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


                // Review submission URL, stored under getCustomerProductSubmitReviewApi.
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
                // Reached only when v2 is not both enabled and given a base URL. v1 needs its own
                // status "1" and a non-empty base. If neither version qualifies, no endpoint key
                // is written, and every key keeps its earlier value.
                if (apiV1Status == "1" && apiV1BaseUrl != "") {

                    // Only v1 routes are considered here, each joined to apiV1BaseUrl: base B1 and
                    // route "login" give "B1/login".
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

                    // As in the v2 branch, the get_pages route is stored a second time, under the
                    // side-menu pages key.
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
                    // Second write of the user profile route, this time under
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

                    // Second write of the product reviews route, under getCustomerReviewApi.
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





    /**
     * Initialised only by _getCouponRewardData. observeRewardsData is called only from there, so
     * it never sees the field unassigned.
     */
    private lateinit var rewardViewModel: RewardViewModel
    /**
     * Starts a redeem data request and routes the view model's three LiveData to the handlers
     * below, tied to this activity's lifecycle.
     */
    private fun observeRewardsData() {
        // The let only gives the view model a local name; the calls inside act on the same
        // instance. The request starts before the observers attach, and the latest value is still
        // replayed to them.
        rewardViewModel.let { rewardViewModel ->
            rewardViewModel._reedemRewardData()
            // Method references route each value to its handler. Observing with this activity
            // stops delivery once the activity is destroyed.
            rewardViewModel._rewardRedeem.observe(this, ::onRewardRedeem)
            rewardViewModel.defaultLoadError.observe(this, ::onRewardLoadError)
            rewardViewModel.loading.observe(this, ::onRewardLoading)
        }
        rewardViewModel._rewardRedeem.observe(this, ::onRewardRedeem)
    }

    /**
     * Asks for reward data for a logged-in user, but only when the plugin flag is true and the id
     * text is not empty. The id itself is not passed on.
     */
    private fun checkRewardStatus(userId: String) {
        if (wooRewardsPoints == true && userId != "") {
            _getCouponRewardData()
        }
    }

    private fun onRewardRedeem(data: RewardRedeem?) {}

    private fun onRewardLoadError(error: Boolean?) {}

    private fun onRewardLoading(loading: Boolean?) {
        if (loading == true) {
        } else {
        }
    }

    /**
     * Runs on every return to the screen. It checks connectivity and re-applies the saved language
     * to the resources, so a code changed elsewhere is picked up without recreating the activity.
     */
    override fun onResume() {
        super.onResume()

        // Without a connection, the offline screen is started on top. This activity is not
        // finished and stays in the back stack beneath it.
        if (!Helper.isConnected(this)) {
            startActivity(Intent(this, NoInternetActivityNew::class.java))
        }
        try{
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            // The stored code looks like "language-region"
            val separated: List<String> = lan!!.split("-")
            first = separated[0]
            second = separated[1]
        }catch (e: Exception){
            // A code without "-" makes separated[1] throw, so first falls back to the whole code;
            // "fr" gives first "fr".
            first = lan
        }
        applyLanguage(this, first!!)
    }

    /**
     * Switches the resources to the given language. Locale(language) uses the language part only,
     * so "en" taken from "en-US" carries no region. Locale.setDefault also changes the
     * process-wide default. updateConfiguration changes the current configuration in place, so
     * strings loaded afterwards come from the matching resources, while views already inflated
     * keep their text.
     */
    private fun applyLanguage(activity: Activity, language: String) {
        val locale = Locale(language)
        val res = resources
        val dm = res.displayMetrics
        Locale.setDefault(locale)
        val config = res.configuration
        config.setLocale(locale)
        res.updateConfiguration(config, dm)
        // A LanguageCheck of "0" marks a pending language change. The flag is cleared first and
        // the bar is rebuilt once, so later calls skip this. After a restart, onRestart runs
        // before onResume, so it has already cleared the flag and recreated the activity.
        if (NewSharedPreference.getInstance()
                .getString("LanguageCheck") == "0"
        ) {
            NewSharedPreference.getInstance()
                .putString("LanguageCheck", "")
                initview()
        }
    }
    /**
     * When a language change is pending, restarts through a fresh instance with the same intent,
     * so the whole layout is inflated again under the new locale.
     */
    override fun onRestart() {
        super.onRestart()
        /*if status flag for language is "0" from local then only reload screen*/
        if (NewSharedPreference.getInstance()
                .getString("LanguageCheck") == "0") {
            NewSharedPreference.getInstance()
                .putString("LanguageCheck", "")
            val intent = intent
            // The new instance goes through onCreate and applies the saved language again in
            // onResume and saveStoreSettings.
            finish()
            startActivity(intent)
        }
    }




    /**
     * Builds the bottom bar from the saved store. Every slot is hidden first. Each configured item
     * then shows its slot by item_position, and an item with status 1 also sets the slot's title
     * and icon and may select it. If no slot ends up visible, or the menu cannot be read, the bar
     * and its line are hidden and the home fragment is added once. Called again after each store
     * update and after a language change.
     */
    private fun initview(){

        navigationView = findViewById(R.id.navigation)
        navigation_line = findViewById(R.id.navigation_line)

        // The listener must be set before any selectedItemId assignment below. Selecting the
        // default tab then calls onNavigationItemSelected, which opens that tab's fragment.
        navigationView!!.setOnNavigationItemSelectedListener(this)
        // A bar hidden by an earlier run without store data shows again; the checks below hide it
        // once more if the store still has no tabs.
        navigationView!!.visibility = View.VISIBLE
        navigation_line!!.visibility = View.VISIBLE
        // All five slots start hidden, so a slot with no item in the store's list stays hidden
        // even if an earlier run had shown it.
        navigationView!!.menu.findItem(R.id.action_home).setVisible(false)
        navigationView!!.menu.findItem(R.id.action_search).setVisible(false)
        navigationView!!.menu.findItem(R.id.action_category).setVisible(false)
        navigationView!!.menu.findItem(R.id.action_cart).setVisible(false)
        navigationView!!.menu.findItem(R.id.action_account).setVisible(false)

        try {
            // A bottom_menu_show_text of 1 shows labels. Any other value, including 0, hides them.
            // A missing style throws, is caught, and leaves the current label mode.
            val show_text =
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_style!!.bottom_menu_show_text
            if (show_text==1){
                navigationView!!.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
            }else{
                navigationView!!.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_UNLABELED
            }
        }catch (e:Exception){

        }
        try {
            if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.equals("")){
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.equals(null)){
                    navigationView!!.visibility = View.GONE
                    navigation_line!!.visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                    if (supportFragmentManager.findFragmentByTag(NewConstants.customerHomeFragment) == null) {
                        supportFragmentManager.beginTransaction().replace(R.id.homeContainer, CustomerHomeFragment.newInstance(), NewConstants.customerHomeFragment).commitNowAllowingStateLoss()
                    }
                    return
                }
            }

            // bottom_menu_items!! throws when the list is null, which sends control to the outer
            // catch and the home-only fallback. Each item is handled in its own try, so a bad item
            // skips only itself.
            for (bottom_items in NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!){
                try {

                    // item_position chooses the slot: 0 is action_home, 1 action_search, 2
                    // action_category, 3 action_cart, 4 action_account. The slot's menu id is only
                    // a position; onNavigationItemSelected picks the content from the item_type.
                    // Items with any other position are ignored.
                    if (bottom_items.item_position==0){
                        // The slot is shown before the status check and hidden again below when
                        // status is not 1, so in the end it stays visible only for status 1.
                        navigationView!!.menu.findItem(R.id.action_home).setVisible(true)
                        if (bottom_items.status==1){
                            if (bottom_items.is_default==1){
                                // Setting selectedItemId calls the listener registered above, so
                                // the default item's fragment opens during initview. When several
                                // items are marked as default, the last one in the list wins.
                                navigationView!!.selectedItemId = R.id.action_home
                            }
                            // item_name replaces the title that came from the menu resource.
                            navigationView!!.menu.findItem(R.id.action_home).setTitle(bottom_items.item_name)


                            // Picks the icon directory by style. A type other than these three
                            // keeps icon_path from the previous item.
                            if (bottom_items.item_icon_type.equals("light")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.light
                            }else if(bottom_items.item_icon_type.equals("regular")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.regular
                            }
                            else if(bottom_items.item_icon_type.equals("bold")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.bold
                            }

                            // Looks the bar up again by id. It is the same view as navigationView,
                            // so this is the menu changed above.
                            val menu = findViewById<BottomNavigationView>(R.id.navigation).menu

                            val menuItem: MenuItem = menu.findItem(R.id.action_home)

                            // The icon URL joins aws_url, the directory and the file name with
                            // "/": "A", "D" and "home.png" give "A/D/home.png". Glide loads it in
                            // the background and drops the request if this activity is destroyed
                            // first. BottomNavigationIconTarget sets the icon when the bitmap
                            // arrives.
                            Glide.with(this)
                                .asBitmap()
                                .load(NewSharedPreference.getInstance().selectedNewStore!!.aws_url+"/"+icon_path+"/"+bottom_items.item_icon)
                                .into(BottomNavigationIconTarget(menuItem, this))


                        }else{
                            // A status other than 1 hides the slot again, so it takes no space and
                            // cannot be tapped.
                            navigationView!!.menu.findItem(R.id.action_home).setVisible(false)
                        }
                    }



                    // Position 1 gets the same handling, applied to the action_search slot.
                    if (bottom_items.item_position==1){
                        navigationView!!.menu.findItem(R.id.action_search).setVisible(true)
                        if (bottom_items.status==1){
                            if (bottom_items.is_default==1){
                                navigationView!!.selectedItemId = R.id.action_search
                            }
                            navigationView!!.menu.findItem(R.id.action_search).setTitle(bottom_items.item_name)


                            if (bottom_items.item_icon_type.equals("light")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.light
                            }else if(bottom_items.item_icon_type.equals("regular")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.regular
                            }
                            else if(bottom_items.item_icon_type.equals("bold")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.bold
                            }

                            val menu = findViewById<BottomNavigationView>(R.id.navigation).menu

                            val menuItem: MenuItem = menu.findItem(R.id.action_search)

                            Glide.with(this)
                                .asBitmap()
                                .load(NewSharedPreference.getInstance().selectedNewStore!!.aws_url+"/"+icon_path+"/"+bottom_items.item_icon)
                                .into(BottomNavigationIconTarget(menuItem, this))

                        }else{
                            navigationView!!.menu.findItem(R.id.action_search).setVisible(false)
                        }
                    }



                    // Position 2 gets the same handling, applied to the action_category slot.
                    if (bottom_items.item_position==2){
                        navigationView!!.menu.findItem(R.id.action_category).setVisible(true)
                        if (bottom_items.status==1){
                            if (bottom_items.is_default==1){
                                navigationView!!.selectedItemId = R.id.action_category
                            }
                            navigationView!!.menu.findItem(R.id.action_category).setTitle(bottom_items.item_name)


                            if (bottom_items.item_icon_type.equals("light")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.light
                            }else if(bottom_items.item_icon_type.equals("regular")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.regular
                            }
                            else if(bottom_items.item_icon_type.equals("bold")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.bold
                            }

                            val menu = findViewById<BottomNavigationView>(R.id.navigation).menu

                            val menuItem: MenuItem = menu.findItem(R.id.action_category)

                            Glide.with(this)
                                .asBitmap()
                                .load(NewSharedPreference.getInstance().selectedNewStore!!.aws_url+"/"+icon_path+"/"+bottom_items.item_icon)
                                .into(BottomNavigationIconTarget(menuItem, this))

                        }else{
                            navigationView!!.menu.findItem(R.id.action_category).setVisible(false)

                        }
                    }



                    // Position 3 gets the same handling, applied to the action_cart slot.
                    if (bottom_items.item_position==3){
                        navigationView!!.menu.findItem(R.id.action_cart).setVisible(true)
                        if (bottom_items.status==1){
                            if (bottom_items.is_default==1){
                                navigationView!!.selectedItemId = R.id.action_cart
                            }
                            navigationView!!.menu.findItem(R.id.action_cart).setTitle(bottom_items.item_name)


                            if (bottom_items.item_icon_type.equals("light")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.light
                            }else if(bottom_items.item_icon_type.equals("regular")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.regular
                            }
                            else if(bottom_items.item_icon_type.equals("bold")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.bold
                            }

                            val menu = findViewById<BottomNavigationView>(R.id.navigation).menu

                            val menuItem: MenuItem = menu.findItem(R.id.action_cart)

                            Glide.with(this)
                                .asBitmap()
                                .load(NewSharedPreference.getInstance().selectedNewStore!!.aws_url+"/"+icon_path+"/"+bottom_items.item_icon)
                                .into(BottomNavigationIconTarget(menuItem, this))

                        }else{
                            navigationView!!.menu.findItem(R.id.action_cart).setVisible(false)
                        }
                    }



                    // Position 4 gets the same handling, applied to the action_account slot.
                    if (bottom_items.item_position==4){
                        navigationView!!.menu.findItem(R.id.action_account).setVisible(true)
                        if (bottom_items.status==1){
                            if (bottom_items.is_default==1){
                                navigationView!!.selectedItemId = R.id.action_account
                            }
                            navigationView!!.menu.findItem(R.id.action_account).setTitle(bottom_items.item_name)


                            if (bottom_items.item_icon_type.equals("light")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.light
                            }else if(bottom_items.item_icon_type.equals("regular")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.regular
                            }
                            else if(bottom_items.item_icon_type.equals("bold")){
                                icon_path = NewSharedPreference.getInstance().selectedNewStore!!.aws_directory!!.icons!!.bold
                            }

                            val menu = findViewById<BottomNavigationView>(R.id.navigation).menu

                            val menuItem: MenuItem = menu.findItem(R.id.action_account)

                            Glide.with(this)
                                .asBitmap()
                                .load(NewSharedPreference.getInstance().selectedNewStore!!.aws_url+"/"+icon_path+"/"+bottom_items.item_icon)
                                .into(BottomNavigationIconTarget(menuItem, this))
                        }else{
                            navigationView!!.menu.findItem(R.id.action_account).setVisible(false)
                        }
                    }



                }catch (e:Exception){

                }
            }

            // After all items are handled, the bar is hidden only when none of the five slots is
            // visible. A slot counts as visible here only if its item had status 1.
            val isHomevisible = navigationView!!.menu.findItem(R.id.action_home).isVisible
            val isCartvisible = navigationView!!.menu.findItem(R.id.action_cart).isVisible
            val isAccountvisible = navigationView!!.menu.findItem(R.id.action_account).isVisible
            val isCategoryvisible = navigationView!!.menu.findItem(R.id.action_category).isVisible
            val isSearchvisible = navigationView!!.menu.findItem(R.id.action_search).isVisible
            if (!isHomevisible && !isCartvisible && !isAccountvisible && !isCategoryvisible && !isSearchvisible) {
                navigationView!!.visibility = View.GONE
                navigation_line!!.visibility = View.GONE
                // In this case the top ad view container is shown alongside the home screen.
                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                // The tag check keeps a repeat call from adding a second home fragment.
                // commitNowAllowingStateLoss runs the replace at once and does not throw if the
                // state has already been saved.
                if (supportFragmentManager.findFragmentByTag(NewConstants.customerHomeFragment) == null) {
                    supportFragmentManager.beginTransaction().replace(R.id.homeContainer, CustomerHomeFragment.newInstance(), NewConstants.customerHomeFragment).commitNowAllowingStateLoss()
                }
            }
        }catch (e:Exception){
            // Without a usable bottom menu, fall back to the home screen only
            navigationView!!.visibility = View.GONE
            navigation_line!!.visibility = View.GONE
            // Unlike the no-visible-slot case above, this fallback leaves the ad view containers
            // as they were.
            if (supportFragmentManager.findFragmentByTag(NewConstants.customerHomeFragment) == null) {
                supportFragmentManager.beginTransaction().replace(R.id.homeContainer, CustomerHomeFragment.newInstance(), NewConstants.customerHomeFragment).commitNowAllowingStateLoss()
            }
        }


    }





    //set UI colour
    private fun setUiColor() {
        // Every colour goes through Helper.colorcodeverify and then Color.parseColor. parseColor
        // throws on text it cannot read, and the single catch then skips every later step,
        // including the status bar colour.
        try {
            //theme colour
            baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style

            //bottom navbar colours
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)
            )
            // The order pairs with states. Index 0 applies to unchecked items and index 1 to the
            // checked one. ColorStateList takes the first state set that matches, so the selected
            // tab, which carries state_checked, skips the negative first entry and gets the
            // selected colour.
            val colors = intArrayOf(
                Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_style!!.bottom_menu_icon_and_text_colour)),
                Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_style!!.bottom_menu_selected_item_colour))
            )
            val colorsList = ColorStateList(
                states, colors
            )
            // One list tints both icons and labels, so they change colour together.
            navigationView!!.itemIconTintList = colorsList
            navigationView!!.itemTextColor = colorsList
            // The bar's background uses bottom_menu_bg_colour. It is a single colour, not a state
            // list, so it does not change with selection.
            navigationView!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_style!!.bottom_menu_bg_colour)))

            //border colour
            navigation_line!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_style!!.bottom_menu_border_colour)))

            //set System bar colour
            val window: Window = this.window
            // statusBarColor takes effect only when the window draws the system bar backgrounds
            // and the status bar is not translucent, so these two flag changes come first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //update the status bar colour to match the header colour of theme
            window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        } catch (e: Exception) {
        }
    }


    /**
     * Opens the content for the tapped slot. The slot's menu id gives only a position (home 0,
     * search 1, category 2, cart 3, account 4). Each case scans the store's bottom items for that
     * position and switches on item_type, so any type can sit in any slot. home and main_menu show
     * both ad view containers, and every other type hides them.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        try {
            when (item.itemId) {

                R.id.action_home -> {
                    // Read fresh from the saved store on every tap, so a store update since
                    // initview is already reflected. A null link in the chain throws and lands in
                    // the fallback at the end.
                    val bottomMenuItems = NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!
                    // The loop does not stop at the first match. If several items share position
                    // 0, each commits its own replace, and the last one ends up shown.
                    for (item in bottomMenuItems) {
                        if (item.item_position == 0) {
                            if (item.item_type == "home") {
                                // home and main_menu are the only item types that make both ad
                                // view containers visible.
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerHomeFragment()
                                // Each type replaces whatever is in homeContainer with a new
                                // fragment instance, even when the same tab is tapped again.
                                // commit() runs the change later on the main thread and adds
                                // nothing to the back stack.
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "home").commit()
                            } else if (item.item_type == "cart") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerCartFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "cart").commit()
                            } else if (item.item_type == "pages") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerAllPagesFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "allpages").commit()
                            } else if (item.item_type == "settings") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerSettingsFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "settings").commit()
                            } else if (item.item_type == "profile") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyAccountFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myaccount").commit()
                            } else if (item.item_type == "product_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productcategory").commit()
                            } else if (item.item_type == "product_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productsearch").commit()
                            } else if (item.item_type == "post_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "").commit()
                            } else if (item.item_type == "post_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "blogsearch").commit()
                            } else if (item.item_type == "orders") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyOrdersFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myorders").commit()
                            } else if (item.item_type == "web_view") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val b = Bundle()
                                if (item.web_view_protocol.toString() == "0")
                                {
                                    b.putString("url" , "http://" + item.web_view_url)
                                }
                                else
                                {
                                    b.putString("url", "https://" + item.web_view_url)
                                }
                                val fragment = CustomerWebviewFragment()
                                // The fragment receives the URL through its arguments Bundle,
                                // under the key "url".
                                fragment.arguments = b
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "webview").commit()
                            } else if (item.item_type == "main_menu") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                // main_menu opens the side menu as the tab's content and, like
                                // home, shows both ad view containers.
                                val fragment = CustomerSideMenuFromBottomNaviagtionFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "main_menu").commit()
                            }
                            else if (item.item_type == "chat") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerChatFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "chat").commit()
                            }
                            else if (item.item_type == "post_type") {
                                // post_type items are told apart by post_type or slug, in this
                                // order: posts, then product, then page, then anything else.
                                // item_name!! and post_type!! throw when null, which ends in the
                                // fallback that hides the bar.
                                if (item.post_type == "posts" || item.slug == "post") {
                                    // FromBottom "1" is written only for the posts and product
                                    // cases. The page case and the generic case leave whatever an
                                    // earlier tap stored.
                                    NewSharedPreference.instance.putString("FromBottom" , "1")
                                    // slug, rest_base, item_name and post_type are stored before
                                    // the transaction, which commit() runs later, so they are in
                                    // place when the new fragment is attached.
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }

                                else if (item.post_type == "product" || item.slug == "product") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }
                                else if (item.slug == "page" || item.post_type == "page") {
                                    // The page case writes the same four keys but neither
                                    // FromBottom nor bottomItemType.
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerAllPagesFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "allpages").commit()
                                }

                                else {
                                    if (item.slug == "page" || item.post_type == "page") {
                                        NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                        NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                        NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                        NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                        findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                        findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                        val fragment = CustomerAllPagesFragment()
                                        supportFragmentManager.beginTransaction()
                                            .replace(R.id.homeContainer, fragment, "allpages").commit()
                                    } else {

                                        // Any other post type records bottomItemType as
                                        // "post_type" and opens the shared posts-and-taxonomy
                                        // fragment.
                                        NewSharedPreference.instance.putString(Constants.bottomItemType, "post_type")
                                        NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                        NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                        NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                        NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                        Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))
                                        findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                        findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                        val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                        supportFragmentManager.beginTransaction()
                                            .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                    }
                                }
                            }
                            else if (item.item_type == "taxonomy") {
                                // taxonomy items choose by slug: product opens product search, and
                                // product_cat opens product categories. Any other slug is saved
                                // along with the item's type and opens the posts-and-taxonomy
                                // fragment.
                                if (item.slug == "product") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "category") {
                                    // A "category" taxonomy replaces the container with tag
                                    // "blogcategory".
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBlogCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "blogcategory").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    // bottomItemType gets item_type, which is "taxonomy" on this
                                    // path. That differs from the "post_type" literal stored for
                                    // post types.
                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            } else if (item.item_type == "search") {

                                // search items recognise only the product and product_cat slugs. A
                                // category slug is not special here: like any other slug, it opens
                                // the posts-and-taxonomy fragment with bottomItemType "search".
                                if (item.slug == "product") {

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {
                                    // Same key writes as the taxonomy fallback, with item_type
                                    // "search" as bottomItemType.
                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            }
                        }
                    }
                }

                // Slot 2 (action_category) repeats the same item_type dispatch for items whose
                // item_position is 2.
                R.id.action_category -> {
                    val bottomMenuItems = NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!
                    for (item in bottomMenuItems) {
                        if (item.item_position == 2) {
                            if (item.item_type == "home") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerHomeFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "home").commit()
                            } else if (item.item_type == "cart") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerCartFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "cart").commit()
                            } else if (item.item_type == "pages") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerAllPagesFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "allpages").commit()
                            } else if (item.item_type == "settings") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerSettingsFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "settings").commit()
                            } else if (item.item_type == "profile") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyAccountFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myaccount").commit()
                            } else if (item.item_type == "product_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productcategory").commit()
                            } else if (item.item_type == "product_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productsearch").commit()
                            } else if (item.item_type == "post_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "").commit()
                            } else if (item.item_type == "post_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "blogsearch").commit()
                            } else if (item.item_type == "orders") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyOrdersFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myorders").commit()
                            } else if (item.item_type == "web_view") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val b = Bundle()
                                if (item.web_view_protocol.toString() == "0")
                                {
                                    b.putString("url" , "http://" + item.web_view_url)
                                }
                                else
                                {
                                    b.putString("url", "https://" + item.web_view_url)
                                }
                                val fragment = CustomerWebviewFragment()
                                fragment.arguments = b
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "webview").commit()
                            } else if (item.item_type == "main_menu") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerSideMenuFromBottomNaviagtionFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "main_menu").commit()
                            }
                            else if (item.item_type == "chat") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerChatFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "chat").commit()
                            }
                            else if (item.item_type == "post_type") {
                                if (item.post_type == "posts" || item.slug == "post") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }

                                else if (item.post_type == "product" || item.slug == "product") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }
                                else if (item.slug == "page" || item.post_type == "page") {
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerAllPagesFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "allpages").commit()
                                }

                                else {
                                    if (item.slug == "page" || item.post_type == "page") {
                                        NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                        NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                        NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                        NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                        findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                        findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                        val fragment = CustomerAllPagesFragment()
                                        supportFragmentManager.beginTransaction()
                                            .replace(R.id.homeContainer, fragment, "allpages").commit()
                                    } else {

                                        NewSharedPreference.instance.putString(Constants.bottomItemType, "post_type")

                                        NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                        NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                        NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                        NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                        Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))
                                        findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                        findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                        val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                        supportFragmentManager.beginTransaction()
                                            .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                    }
                                }
                            }
                            else if (item.item_type == "taxonomy") {
                                if (item.slug == "product") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "category") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBlogCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "blogcategory").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            } else if (item.item_type == "search") {

                                if (item.slug == "product") {

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {
                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            }

                        }
                    }
                }

                // Slot 1 (action_search) repeats the dispatch for position 1. In its post_type
                // branch, types that are not posts, product or page go straight to the
                // posts-and-taxonomy fragment.
                R.id.action_search -> {
                    val bottomMenuItems = NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!
                    for (item in bottomMenuItems) {
                        if (item.item_position == 1) {
                            if (item.item_type == "home") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerHomeFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "home").commit()
                            } else if (item.item_type == "cart") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerCartFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "cart").commit()
                            } else if (item.item_type == "pages") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerAllPagesFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "allpages").commit()
                            } else if (item.item_type == "settings") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerSettingsFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "settings").commit()
                            } else if (item.item_type == "profile") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyAccountFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myaccount").commit()
                            } else if (item.item_type == "product_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productcategory").commit()
                            } else if (item.item_type == "product_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productsearch").commit()
                            } else if (item.item_type == "post_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "").commit()
                            } else if (item.item_type == "post_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "blogsearch").commit()
                            } else if (item.item_type == "orders") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyOrdersFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myorders").commit()
                                Log.e("Transaction" , "0-orders")
                            } else if (item.item_type == "web_view") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val b = Bundle()
                                if (item.web_view_protocol.toString() == "0")
                                {
                                    b.putString("url" , "http://" + item.web_view_url)
                                }
                                else
                                {
                                    b.putString("url", "https://" + item.web_view_url)
                                }
                                val fragment = CustomerWebviewFragment()
                                fragment.arguments = b
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "webview").commit()
                            } else if (item.item_type == "main_menu") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerSideMenuFromBottomNaviagtionFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "main_menu").commit()
                            }
                            else if (item.item_type == "chat") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerChatFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "chat").commit()
                            }
                            else if (item.item_type == "post_type") {
                                if (item.post_type == "posts" || item.slug == "post") {

                                       NewSharedPreference.instance.putString("FromBottom" , "1")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }

                                else if (item.post_type == "product" || item.slug == "product") {

                                    NewSharedPreference.instance.putString("FromBottom" , "1")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }
                                else if (item.slug == "page" || item.post_type == "page") {
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerAllPagesFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "allpages").commit()
                                }

                                else {

                                    // Here too, bottomItemType is set to the literal "post_type"
                                    // before the posts-and-taxonomy fragment opens.
                                    NewSharedPreference.instance.putString(Constants.bottomItemType, "post_type")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()

                                }
                            }
                            else if (item.item_type == "taxonomy") {
                                if (item.slug == "product") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "category") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBlogCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "blogcategory").commit()
                                } else if (item.slug == "product_cat") {
                                   findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            } else if (item.item_type == "search") {

                                if (item.slug == "product") {

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()


                                }
                            }

                        }
                    }
                }

                // Slot 4 (action_account) applies the same dispatch to the items at position 4.
                R.id.action_account -> {
                    val bottomMenuItems = NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!
                    for (item in bottomMenuItems) {
                        if (item.item_position == 4) {
                            if (item.item_type == "home") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerHomeFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "home").commit()
                            } else if (item.item_type == "cart") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerCartFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "cart").commit()
                            } else if (item.item_type == "pages") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerAllPagesFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "allpages").commit()
                            } else if (item.item_type == "settings") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerSettingsFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "settings").commit()
                            } else if (item.item_type == "profile") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyAccountFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myaccount").commit()
                            } else if (item.item_type == "product_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productcategory").commit()
                            } else if (item.item_type == "product_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productsearch").commit()
                            } else if (item.item_type == "post_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "").commit()
                            } else if (item.item_type == "post_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "blogsearch").commit()
                            } else if (item.item_type == "orders") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyOrdersFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myorders").commit()
                            } else if (item.item_type == "web_view") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val b = Bundle()
                                if (item.web_view_protocol.toString() == "0")
                                {
                                    b.putString("url" , "http://" + item.web_view_url)
                                }
                                else
                                {
                                    b.putString("url", "https://" + item.web_view_url)
                                }
                                val fragment = CustomerWebviewFragment()
                                fragment.arguments = b
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "webview").commit()
                            } else if (item.item_type == "main_menu") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerSideMenuFromBottomNaviagtionFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "main_menu").commit()
                            }
                            else if (item.item_type == "chat") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerChatFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "chat").commit()
                            }
                            else if (item.item_type == "post_type") {
                                if (item.post_type == "posts" || item.slug == "post") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }

                                else if (item.post_type == "product" || item.slug == "product") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }
                                else if (item.slug == "page" || item.post_type == "page") {
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerAllPagesFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "allpages").commit()
                                }

                                else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, "post_type")
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()

                                }
                            }
                            else if (item.item_type == "taxonomy") {
                                if (item.slug == "product") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "category") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBlogCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "blogcategory").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            } else if (item.item_type == "search") {

                                if (item.slug == "product") {

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            }

                        }
                    }
                }

                // Slot 3 (action_cart) applies the same dispatch to the items at position 3.
                R.id.action_cart -> {
                    val bottomMenuItems = NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!
                    for (item in bottomMenuItems) {
                        if (item.item_position == 3) {
                            if (item.item_type == "home") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerHomeFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "home").commit()
                            } else if (item.item_type == "cart") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerCartFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "cart").commit()
                            } else if (item.item_type == "pages") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerAllPagesFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "allpages").commit()
                            } else if (item.item_type == "settings") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerSettingsFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "settings").commit()
                            } else if (item.item_type == "profile") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyAccountFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myaccount").commit()
                            } else if (item.item_type == "product_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productcategory").commit()
                            } else if (item.item_type == "product_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerProductSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "productsearch").commit()
                            } else if (item.item_type == "post_categories") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogCategoryFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "").commit()
                            } else if (item.item_type == "post_search") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerBlogSearchFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "blogsearch").commit()
                            } else if (item.item_type == "orders") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerMyOrdersFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "myorders").commit()
                            } else if (item.item_type == "web_view") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val b = Bundle()
                                if (item.web_view_protocol.toString() == "0")
                                {
                                    b.putString("url" , "http://" + item.web_view_url)
                                }
                                else
                                {
                                    b.putString("url", "https://" + item.web_view_url)
                                }
                                val fragment = CustomerWebviewFragment()
                                fragment.arguments = b
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "webview").commit()
                            } else if (item.item_type == "main_menu") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.VISIBLE
                                val fragment = CustomerSideMenuFromBottomNaviagtionFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "main_menu").commit()
                            }
                            else if (item.item_type == "chat") {
                                findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                val fragment = CustomerChatFragment()
                                supportFragmentManager.beginTransaction()
                                    .replace(R.id.homeContainer, fragment, "chat").commit()
                            }
                            else if (item.item_type == "post_type") {
                                if (item.post_type == "posts" || item.slug == "post") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }

                                else if (item.post_type == "product" || item.slug == "product") {
                                    NewSharedPreference.instance.putString("FromBottom" , "1")

                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fregment = CustomerPostTypeFregment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fregment, "postFrag").commit()
                                }
                                else if (item.slug == "page" || item.post_type == "page") {
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerAllPagesFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "allpages").commit()
                                }

                                else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, "post_type")
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()

                                }
                            }
                            else if (item.item_type == "taxonomy") {
                                if (item.slug == "product") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "category") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBlogCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "blogcategory").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            } else if (item.item_type == "search") {

                                if (item.slug == "product") {

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductSearchFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productsearch").commit()
                                } else if (item.slug == "product_cat") {
                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerProductCategoryFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "productcategory").commit()
                                } else {

                                    NewSharedPreference.instance.putString(Constants.bottomItemType, item.item_type)
                                    NewSharedPreference.instance.putString(Constants.slug, item.slug)
                                    NewSharedPreference.instance.putString(Constants.rest_base, item.rest_base)
                                    NewSharedPreference.instance.putString(Constants.item_name, item.item_name!!)
                                    NewSharedPreference.instance.putString(Constants.post_type, item.post_type!!)
                                    Log.e("itemType2", NewSharedPreference.instance.getString(Constants.bottomItemType))

                                    findViewById<RelativeLayout>(R.id.adViewTop).visibility = View.GONE
                                    findViewById<RelativeLayout>(R.id.adViewBottom).visibility = View.GONE
                                    val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                    supportFragmentManager.beginTransaction()
                                        .replace(R.id.homeContainer, fragment, "postTaxnomy").commit()
                                }
                            }

                        }
                    }
                }

            }
        } catch (e: Exception) {
            // Any exception in the dispatch, such as a missing bottom menu or a null item_name,
            // hides the bar and its line. It then shows the home fragment once, keyed by
            // NewConstants.customerHomeFragment.
            navigationView!!.visibility = android.view.View.GONE
            navigation_line!!.visibility = android.view.View.GONE
            if (supportFragmentManager.findFragmentByTag(NewConstants.customerHomeFragment) == null) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.homeContainer,
                        CustomerHomeFragment.newInstance(),
                        NewConstants.customerHomeFragment
                    )
                    .commitNowAllowingStateLoss()
            }
        }
        // True is returned on every path, including the fallback, so the tapped item is always
        // marked as selected.
        return true
    }


    /**
     * Starts a country request for the given value, which loadStoreData passes as "countries",
     * then observes the response. Each call adds another observer.
     */
    fun observeCountryData(value_: String) {

        viewModelCountry.fetchCountryData(value_)
        viewModelCountry.countryResponse.observe(this) {

        }
    }


}

/**
 * Sets the loaded bitmap as a navigation item's icon once Glide delivers it. If the load fails,
 * nothing is called here and the item keeps the icon it already had. SimpleTarget created without
 * a size asks Glide for the image at its original size.
 */
class BottomNavigationIconTarget(private val menuItem: MenuItem, private val context: Context): SimpleTarget<Bitmap>() {
    /**
     * The annotation only informs lint; it adds no runtime version check.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Built with this context's resources, the drawable takes the display density, so the
        // bitmap is scaled as a density-aware drawable. It replaces the icon that came from the
        // menu resource.
        menuItem.icon = BitmapDrawable(context.resources, resource)
    }
}
