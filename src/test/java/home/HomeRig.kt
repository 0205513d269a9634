package home

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import billing.BillingStandIn
import com.common.module.storage.AppPref
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Shared state of the home tests: the app's preference store and the billing answer outlive a test. */
object HomeRig {
    val context: Context get() = RuntimeEnvironment.getApplication()

    // AppPref keeps the first test's SharedPreferences; clear it before and after each test
    val prefs: SharedPreferences get() = AppPref.getInstance().sharedPreferences

    fun reset() {
        prefs.edit().clear().commit()
        BillingStandIn.setPurchase(BillingStandIn.Purchase.NONE)
    }

    /** Robolectric's default network has no capabilities: give it internet access. */
    fun online() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** The dialog shown last, and one of its views by id. */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()!!

    fun dialogView(id: Int): View = dialog().findViewById(id)!!

    fun started(activity: Activity) = shadowOf(activity).nextStartedActivity
}
