package com.quaroria.sunrisesunsetalarm.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.binding.SplashBinding
import com.common.module.storage.AppPref
import com.quaroria.sunrisesunsetalarm.R

/**
 * Launcher: shows the app name and version for a moment, then opens the home screen.
 */
class SplashActivity : BaseActivity<SplashBinding>(SplashBinding::inflate) {

    private val handler = Handler(Looper.getMainLooper())
    private val openHome = Runnable {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The remove-ads purchase is offered only to copies the Play Store installed.
        AppPref.getInstance().setValue("IS_FROM_PLAY_STORE", installerPackage() == PLAY_STORE_PACKAGE)
        binding.tvSplashName.text = getString(R.string.app_name)
        binding.tvAppVersion.text =
            getString(R.string.app_version, packageManager.getPackageInfo(packageName, 0).versionName.orEmpty())
        handler.postDelayed(openHome, SPLASH_MILLIS)
    }

    private fun installerPackage(): String? = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(packageName)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // No install record: not from the Play Store.
        null
    }

    override fun onDestroy() {
        // Leaving with back before the delay ends opens nothing.
        handler.removeCallbacks(openHome)
        super.onDestroy()
    }

    companion object {
        private const val SPLASH_MILLIS = 2000L
        private const val PLAY_STORE_PACKAGE = "com.android.vending"
    }
}
