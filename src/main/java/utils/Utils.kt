package utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import com.quaroria.sunrisesunsetalarm.datalayers.model.RingtoneModel

/**
 * Height of the status bar in pixels, 0 where the system reports none.
 */
fun getStatusBarHeight(context: Context): Int {
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}

/**
 * Whether the active network can reach the internet.
 */
fun isConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * Opens this app's Play Store page, in the browser where the Play Store app is missing.
 */
fun openPlayStore(context: Context) {
    val id = context.packageName
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/**
 * Relaxing sounds: the file names in assets/relax_music.
 */
fun getRingtones(context: Context): ArrayList<RingtoneModel> =
    AlarmCancelHelper.assetFiles(context, "relax_music")

/**
 * Player position for a seek bar progress; the bar's maximum is the track duration, so the
 * progress is already in milliseconds and only kept within the track.
 */
@Suppress("UNUSED_PARAMETER")
fun progressToPosition(context: Context, progress: Int, duration: Int): Int =
    progress.coerceIn(0, maxOf(duration, 0))
