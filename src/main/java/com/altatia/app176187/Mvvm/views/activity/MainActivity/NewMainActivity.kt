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
import com.altatia.app176187.Mvvm.viewmodel.SettingViewModel
import com.altatia.app176187.Mvvm.viewmodel.SideMenuViewModel
import com.altatia.app176187.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewMainActivity : Hilt_NewMainActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener {
    private lateinit var viewModel: DefaultViewModel


    private lateinit var viewModelSideMenu: SideMenuViewModel
    var navigation_line: TextView? = null
    var _framentStatus: String? = null
    var _intPosition = 0
        /**
         * Only this activity changes the selected position.
         */
        private set
    var second: String? = null
    var first: String? = null
    var icon_path: String? = ""
    var lan: String? = null
    var wooRewardsPoints: Boolean? = false
    private var viewModelCountry: CustomerCountryDataViewModel? = null
    private lateinit var settingviewModel: SettingViewModel
    private var rewardViewModel: RewardViewModel? = null
    private var baseStyle: BaseStyle? = null

    var navigationView: BottomNavigationView? = null

    /**
     * Passed as the side menu pages query when no page ids are added.
     */
    var finalvalueBalnk = "include[]"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_main)



        val PackageName = applicationContext.packageName + "-android"
        Log.e("PackageName", PackageName)
        // The topic is the package name plus "-android", so every install of this app shares one
        // push topic.
        Firebase.messaging.subscribeToTopic(PackageName)

        viewModelCountry = ViewModelProvider(this)[CustomerCountryDataViewModel::class.java]
        viewModelSideMenu = ViewModelProvider(this)[SideMenuViewModel::class.java]

        settingviewModel = ViewModelProvider(this)[SettingViewModel::class.java]


        viewModel = ViewModelProvider(this)[DefaultViewModel::class.java]
        // Registered before the other loads; its observer runs initview again each time store data
        // arrives.
        observeViewModel()

        // Any null in the selected store or its theme chain throws out of this block, and the
        // loads after the failing one are skipped without notice.
        try {
            // The store's service type is compared as a string, character by character, so a
            // single digit below 4 enables the side menu, settings and country loads below.
            if (NewSharedPreference.getInstance().selectedNewStore!!.service_type.toString() < "4") {
                observeCountryData("countries")
                observeSettingData()
                observeSideMenuCategoryLoadData()
                // A list's toString gives "[a, b]"; stripping the brackets sends "menu_name=a, b"
                // as the query.
                observeLoadMenuData("menu_name=" + NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.menu!!.default_menus.toString()
                    .replace("[", "").replace("]", ""))
                observeSideMenuPagesLoadData(finalvalueBalnk)
            }
        } catch (e: Exception) {
        }
        initview()
        setUiColor()
        try {
            val listLanguage = NewSharedPreference.getInstance().selectedNewStore!!.active_plugins
            for (store in listLanguage) {
                // Matches only this exact plugin name; if the plugin list cannot be read,
                // wooRewardsPoints keeps its initial false.
                if (store.name == "WooCommerce Points and Rewards") {
                    wooRewardsPoints = true

                }
            }
        } catch (ex: Exception) {
        }
        // Reward data is loaded only when the points plugin is active, so rewardViewModel stays
        // null otherwise.
        if (wooRewardsPoints == true) {
            _getCouponRewardData()
        }
        try {
            // The screen height is saved for other screens; a failure here is ignored.
            NewSharedPreference.getInstance()
                .putInt(Constants.screenSize, Utils.getScreenHeight(this@NewMainActivity))
        } catch (ex: Exception) {
        }


    }

    private fun _getCouponRewardData() {
        rewardViewModel = ViewModelProvider(this)[RewardViewModel::class.java]
        observeRewardsData()
    }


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
    private fun observeSideMenuCategoryLoadData() {
        viewModelSideMenu.sideMenuCatgeGoryData("")
        viewModelSideMenu.customerSideMenuCategoryRespnse.observe(this) { categoryName ->
            if (categoryName != null) {
            }
            if (categoryName != null) {
            }
        }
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

    private fun observeViewModel() {
        viewModel.defaultData()
        viewModel.storeDataModel.observe(this) { store ->
            NewSharedPreference.getInstance().putOBJECT(Constants.storeData, store.store[0])
            NewSharedPreference.getInstance().putOBJECT(Constants.defultStoreData, store.store[0])
            Constants.selectedStoreData = store.store[0]

            // Overwritten on every emission, so a store with no logged-in customer clears any
            // saved user.
            NewSharedPreference.getInstance().userData = store.store[0].current_customer_login
            if (NewSharedPreference.getInstance().userData != null) {
                val dataUserId = NewSharedPreference.getInstance().userData!!.id.toString()
                // Reward status is checked only for a logged-in customer.
                checkRewardStatus(dataUserId)
            }


            initview()
        }

    }
}
