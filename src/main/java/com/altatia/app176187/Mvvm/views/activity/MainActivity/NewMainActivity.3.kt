package com.altatia.app176187.Mvvm.views.activity.MainActivity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.altatia.app176187.Mvvm.utils.Constants
import com.altatia.app176187.Mvvm.utils.NewSharedPreference
import com.altatia.app176187.Mvvm.utils.NoInternetActivityNew
import com.altatia.app176187.Mvvm.viewmodel.RewardViewModel
import com.altatia.app176187.Utils.Helper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class NewMainActivity : AppCompatActivity(), BottomNavigationView.OnNavigationItemSelectedListener {

    private lateinit var rewardViewModel: RewardViewModel
    private var lan: String? = null
    private var second:String?=null
    private var first:String?=null
    private fun observeRewardsData() {
        rewardViewModel.let { rewardViewModel ->
            rewardViewModel._reedemRewardData()
            rewardViewModel._rewardRedeem.observe(this, ::observeRewardsDataLambda30)
            rewardViewModel.defaultLoadError.observe(this, ::observeRewardsDataLambda32)
            rewardViewModel.loading.observe(this, ::observeRewardsDataLambda34)
        }
        rewardViewModel._rewardRedeem.observe(this, ::observeRewardsDataLambda35)
    }

    private fun observeRewardsDataLambda32(error: Boolean?) {}

    private fun observeRewardsDataLambda34(loading: Boolean?) {
        if (loading == true) {
        } else {
        }
    }

    override fun onResume() {
        super.onResume()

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
            first = lan
        }
        // A stored language code is required. With none, lan!! throws, the catch leaves first
        // null, and this assertion throws.
        applyLanguage(this, first!!)
    }

    private fun applyLanguage(activity: Activity, language: String) {
        val locale = Locale(language)
        val res = resources
        val dm = res.displayMetrics
        Locale.setDefault(locale)
        val config = res.configuration
        config.setLocale(locale)
        res.updateConfiguration(config, dm)
        // The flag is cleared before initview so that one "0" triggers a single rebuild.
        if (NewSharedPreference.getInstance()
                .getString("LanguageCheck") == "0"
        ) {
            NewSharedPreference.getInstance()
                .putString("LanguageCheck", "")
                initview()
        }
    }
    override fun onRestart() {
        super.onRestart()
        /*if status flag for language is "0" from local then only reload screen*/
        if (NewSharedPreference.getInstance()
                .getString("LanguageCheck") == "0") {
            NewSharedPreference.getInstance()
                .putString("LanguageCheck", "")
            val intent = intent
            finish()
            startActivity(intent)
        }
    }

}
