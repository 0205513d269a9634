/*
 * Shows the HTML license pages stored under assets/license in a WebView, below a toolbar with a
 * back button. init sets up the toolbar, the WebView margins and the status bar colour, then
 * loadUrl lists the asset folder and loads each .html file found there.
 */
package com.quaroria.sunrisesunsetalarm.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.common.module.databinding.CommanActivityWebviewAllBinding
import com.quaroria.sunrisesunsetalarm.R
import interfaces.ActivityCallbacks

class LicenseDetailActivity : BaseActivity<CommanActivityWebviewAllBinding>(CommanActivityWebviewAllBinding::inflate) {

    override fun getToolbarCallback(): ActivityCallbacks? = null
    override fun shouldShowToolbar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setUpToolbar()
        (binding.wvAll.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Margins are raw pixels (20 left and right), not dp, so their size on screen depends
            // on the display density.
            setMargins(20, 0, 20, 0)
            binding.wvAll.layoutParams = this
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.bgColor)
        loadUrl()
    }

    private fun loadUrl() {
        val wv = binding.wvAll
        wv.clearCache(true)
        wv.settings.builtInZoomControls = true
        wv.setInitialScale(2)
        wv.settings.loadWithOverviewMode = true
        wv.settings.useWideViewPort = true
        // An exception from listing assets is only printed, which leaves the WebView empty.
        try {
            val files = assets.list("license")
            if (files != null) {
                // Each .html file calls loadUrl on the same WebView, so a later load replaces the
                // page requested by an earlier one.
                for (fileName in files) {
                    if (!TextUtils.isEmpty(fileName)) {
                        if (fileName.endsWith(".html")) {
                            val url = "file:///android_asset/license/$fileName"
                            wv.loadUrl(url)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpToolbar() {
        binding.tvToolbarTitle.text = getString(R.string.license_credits)
        with(binding.ivSettings) {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_back_button_bg_shadow)
            setImageResource(R.drawable.ic_back)
        }
        // ivSettings is reused as the back button here and sends a back press through the
        // dispatcher.
        binding.ivSettings.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
