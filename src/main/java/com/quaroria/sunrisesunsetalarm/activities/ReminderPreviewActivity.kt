/*
 * Shows one stored reminder and lets the user delete it, mark it completed or edit it. init reads
 * the reminder id and flags from the launching intent. setDataOnView then loads the row through
 * taskDao on the IO coroutine scope and writes it into the views on the main thread. Delete and
 * complete both cancel the scheduled alarm, change the database row, set a distinct result code
 * for the caller and go back, while a successful edit sets another code and finishes. The shared
 * scope lives until onDestroy cancels it.
 */
package com.quaroria.sunrisesunsetalarm.activities

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ActivityReminderPreviewBinding
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDao
import interfaces.ActivityCallbacks
import utils.ActivityUtils
import utils.AlarmCancelHelper
import utils.DialogHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderPreviewActivity :
    BaseActivity<ActivityReminderPreviewBinding>(ReminderPreviewBindingInflater),ActivityCallbacks {

    /**
     * Stays null when the database helper returns null, and then every DAO call below is skipped
     * by the safe call.
     */
    private var taskDao: AlarmTaskDao? = null
    /**
     * Null when the intent has no extras, since Bundle.getInt gives 0 if the key is absent; every
     * use falls back to 0.
     */
    private var reminderId : Int? = 0
    private var isFromHomeScreen = false
    /**
     * Runs all database work off the main thread, and each coroutine switches to Dispatchers.Main
     * before touching views or navigating.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Registered as a field so the launcher exists before the activity is started, as the Activity
     * Result API requires.
     */
    private val addReminderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onEditResult(result)
        }

    override fun getToolbarCallback() = this

    /**
     * Shows an interstitial only when the screen was opened from the home screen, and returns true
     * in every case.
     */
    override fun handleBackPress(): Boolean {
        if (isFromHomeScreen) {
            ActivityUtils.showInterstitial(this)
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun showDeleteConfirmation() {
        DialogHelper.showDeleteDialog(this, { onDeleteConfirmed(it) })
    }

    private fun onDeleteConfirmed(view: View){
        // Alarm cancellation and row deletion run in that order on the IO dispatcher, and going
        // back happens on the main thread only after both finish.
        scope.launch {
            AlarmCancelHelper.cancelReminder(this@ReminderPreviewActivity, reminderId ?: 0)
            taskDao?.reminderDeleteById(reminderId ?: 0)
            withContext(Dispatchers.Main) {
                // Code 77 marks a deletion for the caller, while 76 marks completion and 78 a
                // finished edit.
                setResult(77, Intent(this@ReminderPreviewActivity,ReminderListActivity::class.java))
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }
    private fun openEditReminder() {
        val intent = Intent(this, AddReminderActivity::class.java).apply {
            putExtra("IS_COME_FROM_REMINDER_PREVIEW_SCREEN",true)
            putExtra("REMINDER_ID", reminderId)
        }
        addReminderLauncher.launch(intent)
    }

    private fun initDatabase() {
        AlarmTaskDB.getMyDB(this)?.let {
            taskDao = it.alarmTaskDao()
        }
    }

    private fun loadBannerAd() {
        ActivityUtils.showBanner(this, binding.adBanner.adContainer)
        ActivityUtils.loadInterstitial(this)
    }

    /**
     * Only RESULT_OK from the edit screen closes this screen, so a cancelled edit leaves the
     * preview open with its old data.
     */
    private fun onEditResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            setResult(78, Intent(this,ReminderListActivity::class.java))
            finish()
        }
    }

    private fun setDataOnView(reminderId: Int) {

        // When the completed flag is true, the complete action is hidden, so it cannot be
        // triggered again.
        val isCompleted = intent?.extras?.getBoolean("REMINDER_IS_COMPLETED",false)
        isCompleted?.let {
            if (it) binding.completedContainer.visibility = View.GONE
        }

        // The pattern yields the abbreviated weekday, the day, the abbreviated month and a 12-hour
        // time with an AM/PM marker, in the device locale.
        val dateFormatter =
            SimpleDateFormat("E, dd MMM hh:mm a", Locale.getDefault())
        scope.launch {
            val model = taskDao?.getReminderDataById(reminderId)
            withContext(Dispatchers.Main) {
                binding.tvTitle.text = model?.text
               binding.tvDate.text = model?.time?.let { time -> dateFormatter.format(Date(time)) }
                // With snooze 0 and repeat 0 the label shows the don't-repeat string, and with
                // snooze 5 and repeat 3 it reads "5 Minutes, 3 Times".
                binding.tvSnoozeTime.text = if (model?.snoozeTime == 0 && model.repeatTime == 0){
                    getString(R.string.don_t_repeat)
                } else {
                    String.format(
                        "%s %s, %s %s",
                        model?.snoozeTime,
                        "Minutes",
                        model?.repeatTime,
                        "Times"
                    )
                }
            }
        }
    }

    private fun setupBackButton() {
        binding.toolbar.ivBack.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_back_button_bg_shadow)
            setImageResource(R.drawable.ic_back)
        }
        binding.toolbar.ivDelete.visibility = View.VISIBLE
    }

    private fun init() {
        // reminderId is read before setDataOnView and the click listeners use it, and initDatabase
        // runs before setDataOnView launches its query.
        loadBannerAd()
        reminderId = intent?.extras?.getInt("REMINDER_ID")
        isFromHomeScreen = intent?.extras?.getBoolean("IS_COME_FROM_HOME_SCREEN") ?: false
        setupBackButton()
        initDatabase()
        setDataOnView(reminderId ?: 0)
        setClickListeners()
        // Lets a long title scroll inside its TextView.
        binding.tvTitle.movementMethod =ScrollingMovementMethod()
    }

    private fun setClickListeners() {
        binding.toolbar.ivBack.setOnClickListener { onBackClicked(it) }
        binding.toolbar.ivDelete.setOnClickListener { onDeleteClicked(it) }
        binding.completedContainer.setOnClickListener { onCompleteClicked(it) }
        binding.editContainer.setOnClickListener { onEditClicked(it) }
    }

    private fun onBackClicked(view:View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onDeleteClicked(view: View) {
        showDeleteConfirmation()
    }

    private fun onEditClicked(view: View) {
        openEditReminder()
    }
    private fun onCompleteClicked(view: View) {
        markReminderCompleted()
    }

    private fun markReminderCompleted() {
        // Unlike delete, this cancels the alarm on the calling thread before the coroutine marks
        // the row completed.
        AlarmCancelHelper.cancelReminder(this, reminderId ?: 0)
        scope.launch {
            taskDao?.updateReminderCompleted(reminderId ?: 0, true)
            withContext(Dispatchers.Main) {
                setResult(76, Intent(this@ReminderPreviewActivity,ReminderListActivity::class.java))
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Reloads the banner and interstitial when the ActivityCallbacks completion callback fires.
     */
    override fun onComplete() {
        loadBannerAd()
    }

    override fun onDestroy() {
        // Cancelling the scope stops pending queries, so no coroutine writes to views or sets a
        // result after the activity is gone.
        scope.cancel()
        super.onDestroy()
    }
}
