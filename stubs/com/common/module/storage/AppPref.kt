// Stand-in for the maker's common module preference store (com.common.module.storage.AppPref),
// which is not available here.
package com.common.module.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * One SharedPreferences file for the whole app, set up once by the application class.
 */
class AppPref private constructor(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_app_pref", Context.MODE_PRIVATE)

    // Stores the value under its own type; other types are stored as their text.
    fun setValue(key: String, value: Any?) {
        sharedPreferences.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                null -> remove(key)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    companion object {
        private var appPref: AppPref? = null

        // Called once per process, from the application's onCreate.
        fun initialize(context: Context) {
            appPref = AppPref(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): AppPref =
            appPref ?: throw IllegalStateException("AppPref.initialize was not called")
    }
}
