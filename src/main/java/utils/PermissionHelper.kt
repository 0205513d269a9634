package utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.quaroria.sunrisesunsetalarm.R

object PermissionHelper {
    // The permission dialog now showing, kept so the next one can replace it
    private var dialog: Dialog? = null

    /**
     * True only when every permission is granted. Goes through ContextCompat, which reports
     * POST_NOTIFICATIONS below API 33 from whether notifications are enabled.
     */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /**
     * True when the system would still show its prompt for any of the permissions after a denial.
     */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permissions: Array<String>): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /**
     * Explains a permission: onOpenSettings runs on the allow button, onNo on the other one.
     * Either button closes the dialog; back closes it without running either.
     */
    @JvmStatic
    fun showDialog(
        context: Context,
        title: String,
        message: String,
        iconRes: Int,
        onOpenSettings: () -> Unit,
        onNo: () -> Unit
    ) {
        dialog = AlertDialog.Builder(context)
            .setIcon(iconRes)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(R.string.permission_allow) { _, _ -> onOpenSettings() }
            .setNegativeButton(R.string.permission_not_now) { _, _ -> onNo() }
            .create()
            .apply { setCanceledOnTouchOutside(false) }
        dialog?.setOnDismissListener { if (dialog === it) dialog = null }
        dialog?.show()
    }

    @JvmStatic
    fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
