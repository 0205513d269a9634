/*
 * Settings screen: setClickListeners gives each card its action, and onComplete sets whether the
 * banner and the remove-ads card are shown. onComplete runs at the end of onCreate, when the
 * consent form's callback fires, and from BaseActivity.startPurchase through getToolbarCallback.
 * The share chooser and privacy page are started through externalLauncher, whose result callback
 * clears the app-open ad flag on return.
 */
package com.quaroria.sunrisesunsetalarm.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.SettingsBinding
import com.common.module.storage.AppPref
import com.google.android.ump.UserMessagingPlatform
import com.module.utils.UtilsKt
import com.quaroria.sunrisesunsetalarm.R
import interfaces.ActivityCallbacks
import utils.ActivityUtils
import utils.DialogHelper
import utils.isConnected
import utils.openPlayStore

/**
 * Settings: licences, rate, share, privacy policy, store page, remove ads and ad consent.
 */
class SettingActivity : BaseActivity<SettingsBinding>(SettingsBinding::inflate), ActivityCallbacks {

    // Share sheet and privacy page belong to other apps: no app-open ad when coming back.
    private val externalLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { setLaunchingExternal(false) }

    /**
     * Returning this screen lets BaseActivity's purchase flow call onComplete here, so the banner
     * and remove-ads card follow a purchase.
     */
    override fun getToolbarCallback() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate sets binding, so it must run before setUpToolbar and the listeners touch
        // any view.
        super.onCreate(savedInstanceState)
        setUpToolbar()
        setClickListeners()
        onComplete()
    }

    private fun setUpToolbar() {
        binding.tbMain.ivBack.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_back_button_bg_shadow)
            setImageResource(R.drawable.ic_back)
            // Goes through the dispatcher so BaseActivity's registered callback runs
            // handleBackPress, which by default lets the screen finish.
            setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        binding.tbMain.tvToolbarTitle.text = getString(R.string.settings)
    }

    private fun setClickListeners() {
        // startScreen may show an interstitial first, so the licences screen opens only after the
        // ad closes or fails to load.
        binding.cvLicenses.setOnClickListener { startScreen(Intent(this, LicenseDetailActivity::class.java)) }
        binding.cvRateApp.setOnClickListener { UtilsKt.showRateAppDialog(this) { openPlayStore(this) } }
        binding.cvShareApp.setOnClickListener { shareApp() }
        binding.cvPrivacy.setOnClickListener {
            // Started through externalLauncher so that coming back from the browser clears the
            // app-open ad flag.
            externalLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
        }
        binding.cvCheckUpdate.setOnClickListener { openPlayStore(this) }
        binding.cvInApp.setOnClickListener { purchaseAdFree() }
        binding.cvConsent.setOnClickListener {
            // A changed consent changes which ads may load.
            UserMessagingPlatform.showPrivacyOptionsForm(this) { onComplete() }
        }
    }

    private fun shareApp() {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
        }
        externalLauncher.launch(Intent.createChooser(intent, getString(R.string.app_name)))
    }

    private fun purchaseAdFree() {
        if (isConnected(this)) {
            // The buy dialog gets startPurchase as its action. Offline, the no-network dialog
            // shows instead and no purchase starts.
            UtilsKt.showDialogBuyAdFree(this) { startPurchase() }
        } else DialogHelper.showNoNetwork(this)
    }

    /**
     * Banner and the remove-ads card follow the ad and purchase state.
     */
    override fun onComplete() {
        if (ActivityUtils.isAdsEnabled()) {
            ActivityUtils.showBanner(this, binding.rlAds.adContainer)
        } else {
            // Nothing in this method sets VISIBLE, so a hidden ad container stays hidden while
            // this screen lives.
            binding.rlAds.adContainer.visibility = View.GONE
        }
        // As on the home toolbar: not offered once bought, nor to copies not from the Play Store.
        if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false) ||
            !AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        ) {
            // Hidden the same way. IS_FROM_PLAY_STORE defaults to false here, so the card also
            // hides whenever SplashActivity has not stored true.
            binding.cvInApp.visibility = View.GONE
        }
    }
}
