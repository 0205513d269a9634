/*
 * Lets the user create a reminder or edit an existing one: a text, a date, a time and an optional
 * snooze/repeat setting, which are then stored and scheduled as an alarm. The date is kept as a
 * d/M/yyyy string in selectedDate and the time as the "h:mm AM" text of tvTime; saveReminder joins
 * the two and parses them back into epoch millis. The save button always goes through
 * checkReminderPermissions, which checks notification permission first and then, on Android 12+,
 * exact-alarm permission, and runs again after each runtime request or settings screen returns.
 * Database calls run on an IO coroutine scope and hand results to the main thread. hasChanges is
 * set by the pickers and the text field and cleared after a save, and it decides whether going
 * back shows a discard dialog.
 */
package com.quaroria.sunrisesunsetalarm.activities

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CalendarView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.common.module.utils.SCREEN_WIDTH
import com.quaroria.sunrisesunsetalarm.R
import app.binding.ActivityAddReminderBinding
import com.quaroria.sunrisesunsetalarm.databinding.DialogCalendarBinding
import com.quaroria.sunrisesunsetalarm.databinding.DialogRepeatBinding
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDao
import com.quaroria.sunrisesunsetalarm.datalayers.model.ReminderModel
import interfaces.ActivityCallbacks
import utils.ActivityUtils
import utils.AlarmCancelHelper
import utils.DialogHelper
import utils.PermissionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AddReminderActivity : BaseActivity<ActivityAddReminderBinding>(ActivityAddReminderBinding::inflate),
    ActivityCallbacks {

    /**
     * Row id of the reminder being edited, read from the REMINDER_ID extra (0 when absent, as in
     * add mode); it is the id written into ReminderModel and, in edit mode, also the alarm id.
     */
    private var reminderId = 0

    private var isEditMode = false

    /**
     * Set true by the text field, date OK, time pick and repeat Done; cleared just before the
     * screen closes after a save. handleBackPress reads it.
     */
    private var hasChanges = false

    /**
     * Display form of the chosen date from displayDateFormat, such as "Mon, 05 Mar" in an English
     * locale; it is shown in tvDate.
     */
    private var dateText: String? = null

    /**
     * Snooze interval in minutes: 0, 5, 10 or 15 from the repeat dialog. When both this and
     * repeatCount are 0, the label reads "don't repeat".
     */
    private var snoozeMinutes = 0

    /**
     * Repeat count: 0, 1, 3 or 5 from the repeat dialog; it is stored as repeatTime in
     * ReminderModel.
     */
    private var repeatCount = 0

    /**
     * Chosen day built as "day/month/year" without zero padding, e.g. "5/3/2025". dateFormat reads
     * it back in the date picker, and the "dd/MM/yyyy hh:mm aa" formatter reads it in
     * saveReminder.
     */
    private var selectedDate: String? = null

    /**
     * Stays null if the database or DAO can't be obtained; every DAO call goes through ?. and is
     * then skipped.
     */
    private var reminderDao: AlarmTaskDao? = null

    /**
     * Pattern used to parse selectedDate back into a Date, in the date picker and its listener.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())


    private val displayDateFormat = SimpleDateFormat("E, dd MMM", Locale.getDefault())

    /**
     * DAO reads and writes are launched here off the main thread; UI updates inside these jobs
     * switch back with withContext(Dispatchers.Main).
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Runs when the exact-alarm settings screen returns and repeats the permission chain, so the
     * save goes ahead if the permission is now granted.
     */
    private val exactAlarmLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setLaunchingExternal(false)
            checkReminderPermissions()
        }


    /**
     * Hands this activity to the base class as its ActivityCallbacks, so onComplete below is the
     * callback used.
     */
    override fun getToolbarCallback(): ActivityCallbacks {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Extras are read first because setupToolbar picks its title and button text from isEditMode.
     * initDatabase must run before loadReminderForEdit, which needs the DAO.
     */
    private fun init() {

        isEditMode = intent?.extras?.getBoolean("IS_COME_FROM_REMINDER_PREVIEW_SCREEN") ?: false
        reminderId = intent?.extras?.getInt("REMINDER_ID") ?:0

        ActivityUtils.showBanner(
            this,
            binding.rlDefaultAds.adContainer
        )

        setupToolbar()
        // Fills in the add-mode defaults (now plus 10 minutes); in edit mode these are overwritten
        // once the stored reminder has loaded.
        initDateTime(null)
        initDatabase()
        setupClickListeners()
        setupTitleWatcher()
        loadReminderForEdit()
    }


    /**
     * With unsaved changes, shows the discard dialog, with the edit or the add wording, and
     * returns false. Otherwise it returns true. Both dialog handlers just finish the activity.
     */
    override fun handleBackPress(): Boolean {
        if (hasChanges)
            DialogHelper.showDiscardDialog(
                this,
                if (isEditMode) View.OnClickListener { onDiscardEditClick(it) } else View.OnClickListener { onDiscardAddClick(it)  },
                getString(if (isEditMode)R.string.you_don_t_want_to_update_this_reminder else R.string.you_don_t_want_to_add_this_reminder)
            )

        return hasChanges.not()
    }

    private fun onDiscardEditClick(view: View?) {
        finish()
    }

    private fun onDiscardAddClick(view: View) {
        finish()
    }


    override fun onComplete() {
        ActivityUtils.showBanner(
            this,
            binding.rlDefaultAds.adContainer
        )

    }

    /**
     * Sets selectedDate, dateText and the time label from one Calendar: either the given epoch
     * millis or now plus 10 minutes. Example: at 14:05 the default becomes 14:15, shown as "2:15
     * PM". At 23:55 the added minutes roll into the next day, so the date moves too.
     */
    private fun initDateTime(dateTime: Long? = null) {
        val calendar = Calendar.getInstance()
        if (dateTime != null)
            calendar.time = Date(dateTime)
        else
            calendar.add(Calendar.MINUTE, 10)

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Calendar.MONTH is zero-based, so 1 is added: March (2) becomes "…/3/…".
        selectedDate = "$day/${month + 1}/$year"
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        dateText = displayDateFormat.format(calendar.time)

        binding.tvDate.text = dateText

        binding.tvTime.text = formatTime(hour, minute)
    }



    /**
     * Does nothing in add mode. In edit mode it reads the row by reminderId on the IO scope, then
     * on the main thread fills the text, the snooze/repeat values and label, and the date and
     * time. initDateTime(null) falls back to now plus 10 minutes when no row was returned.
     */
    private fun loadReminderForEdit() {
        if (isEditMode) {
            scope.launch {
                val data =  reminderDao?.getReminderDataById(reminderId)

                withContext(Dispatchers.Main) {

                    snoozeMinutes = data?.snoozeTime ?: 0
                    repeatCount = data?.repeatTime ?: 0



                    binding.edtReminderText.setText(data?.text)
                    // "don't repeat" when both stored values are 0; otherwise e.g. snooze 10 and
                    // repeat 3 give "10 Minutes, 3 Times", the same form showRepeatDialog writes.
                    binding.tvSnoozeTime.text = if (data != null && data.snoozeTime == 0 && data.repeatTime == 0) getString(
                        R.string.don_t_repeat
                    ) else String.format(
                        "%s %s, %s %s",
                        data?.snoozeTime.toString(),
                        "Minutes",
                        data?.repeatTime.toString(),
                        "Times"
                    )

                    initDateTime(dateTime = data?.time)
                }
            }
        }
    }

    /**
     * Leaves reminderDao null when getMyDB or alarmTaskDao returns null.
     */
    private fun initDatabase() {
        AlarmTaskDB.getMyDB(this)?.alarmTaskDao()?.let { dao ->
            reminderDao = dao
        }
    }

    private fun setupToolbar() {
        binding.tbMain.apply {
            ivBack.visibility = View.VISIBLE
            ivBack.setBackgroundResource(R.drawable.drawable_back_button_bg_shadow)
            ivBack.setImageResource(R.drawable.ic_back)
            tvToolbarTitle.text = getString(if (isEditMode.not()) R.string.add_reminder else R.string.update_reminder)
            tvSave.visibility = View.VISIBLE
            tvSave.text = getString(if (isEditMode.not()) R.string.save else R.string.done)
        }
    }

    /**
     * The back arrow goes through onBackPressedDispatcher, like the system back gesture, rather
     * than calling finish. Save never writes directly: it starts the permission chain, which ends
     * in saveReminder.
     */
    private fun setupClickListeners() {
        binding.apply {
            tbMain.ivBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            tvDate.setOnClickListener {
                showDatePicker()
            }

            tvTime.setOnClickListener {
                showTimePicker()
            }

            cvSnooze.setOnClickListener {
                showRepeatDialog()
            }

            tbMain.tvSave.setOnClickListener {
                checkReminderPermissions()
            }
        }
    }

    /**
     * hasChanges is only updated while the field has focus, so text set from code leaves it as it
     * is. It then becomes true exactly when the text is non-empty. Any change also clears the
     * empty-text error shown by saveReminder.
     */
    private fun setupTitleWatcher() {
        binding.apply {
            edtReminderText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (edtReminderText.isFocused)
                        hasChanges = s?.length?.let { it > 0 } ?: false

                    edtReminderText.setBackgroundResource(R.drawable.drawable_reminder_text_box_bg)
                    tvTextError.visibility = View.GONE
                }

                override fun afterTextChanged(s: Editable?) {}
            })

        }
    }

    /**
     * If notifications are allowed, then on Android 12+ without exact-alarm access it shows the
     * exact-alarm dialog; in every other allowed case it saves. If notifications are not allowed,
     * Android 13+ gets the runtime request (answered in onRequestPermissionsResult under code
     * 1414); older versions get the dialog that leads to settings.
     */
    private fun checkReminderPermissions() {
        val notificationGranted = PermissionHelper.hasPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        if (notificationGranted) {
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

                if (VERSION.SDK_INT >= VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                    showExactAlarmPermissionDialog(
                        getString(R.string.alarm_scheduling_permission),
                        getString(
                            R.string.needs_this_permission_to_schedule_alarms_without_it_alarms_will_not_work,
                            getString(R.string.app_name)
                        ),
                        R.drawable.ic_alarm_permission
                    ) }
            else saveReminder()
        } else {
            if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                PermissionHelper.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1414)
            } else {
                showNotificationPermissionDialog(
                    1414,
                    getString(R.string.notification_permission),
                    getString(R.string.this_permission_is_required_to_send_you_reminder_notification),
                    R.drawable.ic_notification_permission)
            }
        }
    }

    /**
     * Runs when the notification settings screen returns, whether or not anything was changed
     * there.
     */
    private val notificationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            setLaunchingExternal(false)

            // Check all permissions again
            checkReminderPermissions()
        }

    /**
     * Opens this app's page in the system notification settings; the result comes back through
     * notificationSettingsLauncher.
     */
    private fun openNotificationSettings() {

        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            putExtra("REQUEST_CODE", 1414)
        }

        notificationSettingsLauncher.launch(intent)
    }


    /**
     * Shows a calendar dialog about 90% of SCREEN_WIDTH wide. Picks are kept in local variables
     * until OK, which copies them to selectedDate and dateText, updates tvDate and marks a change.
     * The calendar opens on the current selectedDate.
     */
    private fun showDatePicker() {
        val dialog = Dialog(this@AddReminderActivity)
        val calendarBinding = DialogCalendarBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
        dialog.setContentView(calendarBinding.root)
        val window: Window? = dialog.window
        if (window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            window.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    applicationContext, R.drawable.drawable_calender_bg
                )
            )
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Overrides the MATCH_PARENT width set two lines up: with SCREEN_WIDTH 1080 the dialog
            // is 1080 - 108 = 972 px wide.
            layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
            window.attributes = layoutParams
        }
        dialog.setCanceledOnTouchOutside(false)

        // Disable past dates
        calendarBinding.calendarView.minDate = System.currentTimeMillis() - 1000

        // The picked day is kept here until OK; Cancel leaves the shown date in use.
        var pickedDate = selectedDate
        var pickedText = dateText
        calendarBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        // Only OK commits the pick and sets hasChanges; dismissing with Cancel changes neither.
        calendarBinding.btnOk.setOnClickListener {
            selectedDate = pickedDate
            dateText = pickedText
            binding.tvDate.text = dateText
            hasChanges = true
            dialog.dismiss()
        }
        // CalendarView's month is zero-based, hence month + 1. The display text is rebuilt by
        // parsing the new d/M/yyyy string and formatting it with displayDateFormat.
        calendarBinding.calendarView.setOnDateChangeListener { view: CalendarView?, year: Int, month: Int, dayOfMonth: Int ->
            pickedDate = "$dayOfMonth/${month + 1}/$year"
            pickedText = displayDateFormat.format(Date(pickedDate?.let { dateFormat.parse(it)?.time } ?: 0L))
        }

        // Positions the calendar on the date chosen so far, so it opens on the current selection
        // rather than today.
        selectedDate?.let { dateText ->
            val date = dateFormat.parse(dateText)
            if (date != null) {
                calendarBinding.calendarView.date = date.time
            }
        }

        dialog.show()
    }

    /**
     * Opens a 12-hour TimePickerDialog preset to the time now shown. The shown text is parsed into
     * a Date, and only its hour and minute are read. Choosing a time rewrites tvTime through
     * formatTime, clears the time error and marks a change.
     */
    private fun showTimePicker() {

        AlarmCancelHelper.cancelNotification(this)

        // formatTime writes English "AM"/"PM", so the text is read back in English in every locale.
        val timeFormat = SimpleDateFormat("hh:mm aa", Locale.US)
        val curTime = timeFormat.parse(binding.tvTime.text.toString())

        val selectedDateTimeMillis = curTime?.time

        val calendar = Calendar.getInstance()

        if (selectedDateTimeMillis != null)
            calendar.time = Date(selectedDateTimeMillis)
        // HOUR_OF_DAY gives 0–23, which TimePickerDialog expects even in 12-hour mode: "2:15 PM"
        // gives 14 and 15.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        TimePickerDialog(
            this,
            { _, selectedHour, selectedMinute ->
                binding.tvTime.text = formatTime(selectedHour, selectedMinute)
                binding.tvTime.setBackgroundResource(R.drawable.drawable_reminder_text_box_bg)
                binding.tvTimeError.visibility = View.GONE
                hasChanges = true
            },
            hour,
            minute,
            false
        ).show()
    }

    /**
     * The confirm action opens the system screen for granting exact alarms to this package through
     * exactAlarmLauncher; the second, empty lambda makes dismissing do nothing. The inner version
     * check is there because that settings action exists only from Android 12 (S).
     */
    private fun showExactAlarmPermissionDialog(
        title: String,
        message: String,
        image: Int
    ) {
        PermissionHelper.dismissDialog()
        PermissionHelper.showDialog(this, title, message, image, {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                intent.data =
                    Uri.parse("package:${packageName}")

                exactAlarmLauncher.launch(intent)
            }
        }) { }
    }

    // Asks again for the notification permission, or opens the notification settings
    private fun showNotificationPermissionDialog(
        requestCode: Int,
        title: String,
        message: String,
        image: Int,
    ) {
        PermissionHelper.dismissDialog()
        PermissionHelper.showDialog(this, title, message, image, {
            // The runtime request is only repeated on Android 13+ and when PermissionHelper
            // reports that a rationale should be shown. Otherwise the user is sent to the
            // notification settings, where the result comes back through
            // notificationSettingsLauncher.
            if (PermissionHelper.shouldShowRationale(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                )
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                PermissionHelper.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode
                )
            } else {
                openNotificationSettings()
            }
        }) { }
    }

    /**
     * Handles only code 1414 with a non-empty result. A grant restarts checkReminderPermissions,
     * which then moves on to the exact-alarm check. A denial shows the explanation dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1414 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkReminderPermissions()
            } else {
                val title = getString(R.string.notification_permission)
                val msg = getString(R.string.this_permission_is_required_to_send_you_reminder_notification)
                showNotificationPermissionDialog(
                    1414, title, msg, R.drawable.ic_notification_permission
                )
            }
        }
    }

    /**
     * Joins selectedDate and the time label, e.g. "5/3/2025 2:15 PM", and parses them with
     * Locale.US into epoch millis. A blank text shows the text error, and a past time shows the
     * time error. Otherwise the reminder is written on the IO scope, and the main thread then
     * schedules the alarm, sets the result and goes back.
     */
    private fun saveReminder() {
        val allFormatter =
            SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US)
        val now = Calendar.getInstance().time

        val time = binding.tvTime.text.toString()

        val parsedMillis =
            allFormatter.parse("$selectedDate $time")?.time ?: 0L

        val reminderText = binding.edtReminderText.text.toString()

        // isBlank is also true for an empty string, so text made only of spaces is rejected as
        // well.
        if (reminderText.isBlank() || reminderText.isEmpty()) {
            binding.edtReminderText.setBackgroundResource(R.drawable.drawable_reminder_text_box_bg_alert)
            binding.tvTextError.visibility = View.VISIBLE
        } else {
            binding.edtReminderText.setBackgroundResource(R.drawable.drawable_reminder_text_box_bg)
            binding.tvTextError.visibility = View.GONE
            // now holds a Date here, so now.time is the current epoch millis. A time
            // equal to now is still accepted.
            if (parsedMillis >= now.time) {
                scope.launch {

                    // The text is trimmed before storing; in add mode id is 0 here.
                    val taskModel = ReminderModel(
                        id = reminderId,
                        text = reminderText.trim(),
                        time = parsedMillis,
                        snoozeTime = snoozeMinutes,
                        repeatTime = repeatCount,
                        false
                    )

                    // The id used for the alarm: in edit mode the known reminderId, in add mode
                    // the highest id found after the insert.
                    val alarmId: Int = if (isEditMode) {
                        reminderDao?.updateReminder(taskModel)
                        reminderId
                    } else {
                        reminderDao?.insertReminder(taskModel)
                        // The new row's id is the highest one (ids are generated in ascending
                        // order; getAllReminder lists the oldest first). It falls back to 0 when
                        // the list is empty or no DAO was obtained.
                        reminderDao?.getAllReminder()?.maxByOrNull { it.id }?.id ?: 0
                    }

                    withContext(Dispatchers.Main) {
                        // This is cleared before the back press below so that handleBackPress
                        // lets the screen close instead of showing the discard dialog.
                        hasChanges = false

                        // Schedule the alarm for this reminder
                        AlarmCancelHelper.scheduleReminder(
                            this@AddReminderActivity,
                            alarmId,
                            parsedMillis
                        )
                        // The edit result goes back as RESULT_OK; the add result uses the custom
                        // code 75.
                        if (isEditMode) {
                            setResult(Activity.RESULT_OK, Intent(this@AddReminderActivity, ReminderPreviewActivity::class.java))
                        } else {
                            setResult(75, Intent(this@AddReminderActivity, ReminderListActivity::class.java))
                        }

                        AlarmCancelHelper.cancelNotification(this@AddReminderActivity)

                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                // These run at once on the main thread, while the save coroutine is still in
                // progress, and clear any earlier time error.
                binding.tvTime.setBackgroundResource(R.drawable.drawable_reminder_text_box_bg)
                binding.tvTimeError.visibility = View.GONE
            }
            else {
                binding.tvTime.setBackgroundResource(R.drawable.drawable_reminder_text_box_bg_alert)
                binding.tvTimeError.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the snooze/repeat dialog at 90% of SCREEN_WIDTH and presets its radio buttons from the
     * current values. Cancel keeps the values. Done copies the checked choices into snoozeMinutes
     * and repeatCount and rewrites the label.
     */
    private fun showRepeatDialog() {
        val dialog = Dialog(this)
        val dialogRepeat = DialogRepeatBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dialogRepeat.root)

        // Transparent background
        val window = dialog.window
        if (window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.width = SCREEN_WIDTH - SCREEN_WIDTH / 10
            window.attributes = layoutParams
        }

        dialog.setCanceledOnTouchOutside(false)

        // Snooze selection listener; the values themselves change only on Done.
        dialogRepeat.rgSnooze.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbDoNotRepeat) {
                dialogRepeat.timesContainer.visibility = View.GONE
            } else {
                dialogRepeat.timesContainer.visibility = View.VISIBLE
            }
        }

        // Cancel Button
        dialogRepeat.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        // If a snooze interval is checked but no repeat button is, repeatCount keeps its previous
        // value. "Do not repeat" resets both to 0.
        dialogRepeat.btnDone.setOnClickListener {
            hasChanges = true

            when (dialogRepeat.rgRepeat.checkedRadioButtonId) {
                R.id.rb1Times -> repeatCount = 1
                R.id.rb3Times -> repeatCount = 3
                R.id.rb5Times -> repeatCount = 5
            }

            when (dialogRepeat.rgSnooze.checkedRadioButtonId) {
                R.id.rb5Min -> snoozeMinutes = 5
                R.id.rb10Min -> snoozeMinutes = 10
                R.id.rb15Min -> snoozeMinutes = 15
                R.id.rbDoNotRepeat -> {
                    snoozeMinutes = 0
                    repeatCount = 0
                }
            }

            binding.tvSnoozeTime.text = if (snoozeMinutes == 0 && repeatCount == 0)
                getString(R.string.don_t_repeat)
            else
                String.format(
                    "%s %s, %s %s",
                    snoozeMinutes.toString(),
                    "Minutes",
                    repeatCount.toString(),
                    "Times"
                )
            dialog.dismiss()
        }

        // Radio buttons are preset only when the label isn't "don't repeat". Values outside
        // 5/10/15 and 1/3/5 leave their group unchecked. The snooze listener is attached above
        // before this preset, so checking a snooze button here also shows timesContainer.
        if (binding.tvSnoozeTime.text.toString() != getString(R.string.don_t_repeat)) {
            when (snoozeMinutes) {
                5 -> dialogRepeat.rb5Min.isChecked = true
                10 -> dialogRepeat.rb10Min.isChecked = true
                15 -> dialogRepeat.rb15Min.isChecked = true
            }
            when (repeatCount) {
                1 -> dialogRepeat.rb1Times.isChecked = true
                3 -> dialogRepeat.rb3Times.isChecked = true
                5 -> dialogRepeat.rb5Times.isChecked = true
            }
        }

        dialog.show()
    }

    /**
     * Turns a 24-hour time into the 12-hour text that the Locale.US "hh:mm aa" formatters parse
     * back. 0 becomes 12 AM, 12 stays 12 PM, 13 becomes 1 PM. Minutes are zero-padded but hours
     * are not: (9, 5) gives "9:05 AM" and (23, 40) gives "11:40 PM".
     */
    private fun formatTime(hour: Int, minute: Int): String {
        val minuteStr = minute.toString()
        var hourInt = hour
        var amPm = "AM"
        if (hourInt > 12) {
            hourInt -= 12
            amPm = "PM"
        } else if (hourInt == 0) {
            hourInt += 12
        } else if (hourInt == 12) {
            amPm = "PM"
        }
        return (hourInt.toString() + ":" + (if (minute < 10) "0$minute" else minuteStr) + " " + amPm)
    }


}
