package com.quaroria.sunrisesunsetalarm.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.binding.SplashBinding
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
        binding.tvSplashName.text = getString(R.string.app_name)
        binding.tvAppVersion.text =
            getString(R.string.app_version, packageManager.getPackageInfo(packageName, 0).versionName.orEmpty())
        handler.postDelayed(openHome, SPLASH_MILLIS)
    }

    override fun onDestroy() {
        // Leaving with back before the delay ends opens nothing.
        handler.removeCallbacks(openHome)
        super.onDestroy()
    }

    companion object {
        private const val SPLASH_MILLIS = 2000L
    }
}
