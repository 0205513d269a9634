package utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import app.binding.DialogDiscardBinding
import app.binding.DialogInternetConnectionBinding
import com.common.module.utils.SCREEN_WIDTH
import com.quaroria.sunrisesunsetalarm.R

/**
 * Dialogs that close on back but not on a touch outside.
 */
object DialogHelper {

    // Transparent window, so only the layout's own background shows; a tenth of the screen width
    // is left as margin.
    private fun createDialog(activity: Activity, content: View): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(content)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.let { window ->
            val params = WindowManager.LayoutParams()
            params.copyFrom(window.attributes)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            params.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        return dialog
    }

    @JvmStatic
    fun showNoNetwork(activity: Activity) {
        val binding = DialogInternetConnectionBinding.inflate(LayoutInflater.from(activity))
        val dialog = createDialog(activity, binding.root)
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Tells that the ad-free purchase is bought but not paid yet; ads stay until it completes.
     */
    @JvmStatic
    fun showPendingPurchase(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.pending_purchase_title)
            .setMessage(R.string.pending_purchase_message)
            .setPositiveButton(R.string.pending_purchase_ok, null)
            .show()
    }

    /**
     * Asks before leaving unsaved changes. listener runs, after the dialog closes, only on the
     * discard button.
     */
    @JvmStatic
    @JvmOverloads
    fun showDiscardDialog(activity: Activity, listener: View.OnClickListener, message: String? = null) {
        val binding = DialogDiscardBinding.inflate(LayoutInflater.from(activity))
        val dialog = createDialog(activity, binding.root)
        binding.tvDesc.text = message ?: activity.getString(R.string.discard_dialog_message)
        binding.tvDiscard.setOnClickListener {
            dialog.dismiss()
            listener.onClick(it)
        }
        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Asks before deleting. The confirm view (id tvDeleteYes) is passed on to listener, after the
     * dialog closes; a null title or message keeps the layout's reminder texts.
     */
    @JvmStatic
    @JvmOverloads
    fun showDeleteDialog(
        activity: Activity,
        listener: View.OnClickListener,
        title: String? = null,
        message: String? = null
    ) {
        val content = LayoutInflater.from(activity).inflate(R.layout.dialog_delete, null, false)
        val dialog = createDialog(activity, content)
        title?.let { ViewCompat.requireViewById<TextView>(content, R.id.tvDeleteTitle).text = it }
        message?.let { ViewCompat.requireViewById<TextView>(content, R.id.tvDeleteMessage).text = it }
        ViewCompat.requireViewById<View>(content, R.id.tvDeleteYes).setOnClickListener {
            dialog.dismiss()
            listener.onClick(it)
        }
        ViewCompat.requireViewById<View>(content, R.id.tvDeleteNo).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
