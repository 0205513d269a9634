package utils

import android.content.Context
import com.common.module.storage.AppPref

object AdDataUtils {
    // Preference key of the ad-data JSON saved from the ad server's answer
    private const val AD_DATA_KEY = "AD_DATA_RESPONSE"

    /**
     * The stored ad-data JSON, or null when none was saved yet.
     */
    @JvmStatic
    fun getAdDataJson(context: Context): String? =
        AppPref.getInstance().sharedPreferences.getString(AD_DATA_KEY, null)
}
