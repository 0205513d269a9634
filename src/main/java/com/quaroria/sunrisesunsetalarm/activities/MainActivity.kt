/*
 * Serves as the home screen: it wires the toolbar and feature tiles, shows upcoming alarms and
 * reminders, and places or hides a banner depending on free space. Tapping the sunrise/sunset tile
 * runs a chain of checks: location permission, GPS, overlay permission and then exact-alarm
 * permission. Each failed check opens one prompt, and each prompt's return path (launcher
 * callback, permission result or onActivityResult) runs the chain again until the alarm screen
 * opens. Upcoming items are read from the alarm database on an IO coroutine scope, then bound to
 * the list on the main thread. Preference flags decide the demo redirect, the in-app button's
 * visibility and the pending-purchase dialog.
 */
package com.quaroria.sunrisesunsetalarm.activities

import sunrise.ui.adapters.UpcomingAdapter
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.common.module.storage.AppPref
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task
import com.quaroria.sunrisesunsetalarm.R
import app.binding.ActivityMainBinding
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDao
import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel
import com.quaroria.sunrisesunsetalarm.datalayers.model.UpcomingModel
import com.quaroria.sunrisesunsetalarm.datalayers.serverad.OnAdLoaded
import com.quaroria.sunrisesunsetalarm.notification.workmanager.NotificationWorkStart
import com.module.utils.UtilsKt
import interfaces.ActivityCallbacks
import interfaces.CompletionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ActivityUtils
import utils.DialogHelper
import utils.IconResources
import utils.NotificationDelay
import utils.PermissionHelper
import utils.getStatusBarHeight
import utils.isConnected
import utils.openPlayStore
import utils.AlarmCancelHelper
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    ActivityCallbacks, OnAdLoaded, View.OnClickListener, CompletionListener {

    /**
     * Stays null until initDatabase finds a database, and every read uses a safe call, so with no
     * database the upcoming section stays hidden.
     */
    private var alarmTaskDao: AlarmTaskDao? = null
    /**
     * True when the launching intent has a "comeFromDemo" extra, whatever its value; it stops
     * adLoad from sending the user back to the demo screen.
     */
    private var isFromDemo: Boolean = false
    /**
     * Set only after the location-settings resolution returns RESULT_OK, passed once to the alarm
     * screen, then cleared in openAlarmScreen.
     */
    private var isRecentlyOnGps: Boolean = false
    /**
     * Runs the database reads off the main thread; it is cancelled in onDestroy, so a read that is
     * still pending never reaches the views of a destroyed activity.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    // Notification permission and settings screen launchers
    private var notificationPermissions = arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)
    /**
     * Coming back from the exact-alarm settings screen clears the external-launch flag, then
     * re-checks every requirement from the top, because the user may return without granting
     * anything.
     */
    private val exactAlarmLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _: ActivityResult ->
        setLaunchingExternal(false)
        checkPermissionsAndStart()
    }
    /**
     * Same return path for the overlay settings screen: the chain runs again and moves on only if
     * the permission is now granted.
     */
    private val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _: ActivityResult ->
        setLaunchingExternal(false)
        checkPermissionsAndStart()
    }
    /**
     * Used when location permission can no longer be requested in-app; on return the chain checks
     * again whether it was granted in app settings.
     */
    private val appSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _: ActivityResult ->
        setLaunchingExternal(false)
        checkPermissionsAndStart()
    }

    override fun getToolbarCallback() = this

    /**
     * isLoaded is ignored: the only test is the "isStatusChanged" preference, and when it is set
     * this screen is replaced by DemoActivity.
     */
    override fun adLoad(isLoaded: Boolean) {
        if (!isFromDemo) {
            if (AppPref.getInstance().sharedPreferences.getBoolean("isStatusChanged", false)) {
                startActivity(Intent(this, DemoActivity::class.java))
                finish()
            }
        }
    }

    fun onAlarmAction(enable: Boolean, alarmData: AlarmModel) {}

    fun onAlarmSelected(alarmData: AlarmModel) {}

    /**
     * Whichever choice the user makes in the exit dialog, false is returned; only the dialog's
     * confirm action closes the task through finishAffinity.
     */
    override fun handleBackPress(): Boolean {
        UtilsKt.showDialogForExitApp(this) { finishAffinity() }
        return false
    }

    /**
     * The DAO is set up first, and isFromDemo is set before any ads are requested because adLoad
     * reads it.
     */
    private fun init() {
        initDatabase()
        AlarmCancelHelper.applyWindowInsets(this, window, binding.toolbar.root)

        isFromDemo = intent.hasExtra("comeFromDemo")

        setClickListeners()
        setUpToolbar()
        scheduleUpcomingWork()
        loadAds()
        handlePendingPurchase()
        requestNotificationPermission()
    }

    private fun initDatabase() {
        AlarmTaskDB.getMyDB(this)?.let { alarmTaskDao = it.alarmTaskDao() }
    }

    private fun setClickListeners() {
        binding.toolbar.rateButton.setOnClickListener(this)
        binding.toolbar.settingsButton.setOnClickListener(this)
        binding.toolbar.inAppButton.setOnClickListener(this)
        // The tile does not open a screen directly; it enters the permission chain, which opens
        // the alarm screen only once all checks pass.
        binding.sunriseSunset.setOnClickListener { checkPermissionsAndStart() }
        binding.reminder.setOnClickListener { startScreen(Intent(this, ReminderListActivity::class.java)) }
        binding.relax.setOnClickListener { startScreen(Intent(this, RelaxActivity::class.java)) }
        binding.myStory.setOnClickListener { startScreen(Intent(this, CreateStoryActivity::class.java)) }
    }

    /**
     * The toolbar buttons registered in setClickListeners are told apart by view id, so these ids
     * must match the ids of those button views; any other view is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivSettings -> openSettings()
            R.id.ivRateHome -> showRateDialog()
            R.id.llInApp -> purchaseAdFree()
        }
    }

    /**
     * Buying needs a network connection; offline, only the no-network dialog is shown and nothing
     * is purchased.
     */
    private fun purchaseAdFree() {
        if (isConnected(this)) {
            UtilsKt.showDialogBuyAdFree(this) {
                startPurchase()
            }
        } else DialogHelper.showNoNetwork(this)
    }

    private fun showRateDialog() {
        UtilsKt.showRateAppDialog(this) { openPlayStore(this) }
    }

    private fun openSettings() {
        startScreen(Intent(this, SettingActivity::class.java))
    }

    private fun setUpToolbar() {
        binding.toolbar.inAppButton.visibility = View.VISIBLE
        binding.toolbar.settingsButton.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_toolbar_btn_bg)
            setImageResource(R.drawable.ic_setting)
        }
        binding.toolbar.rateButton.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_toolbar_btn_bg)
            setImageResource(R.drawable.ic_rate_app)
        }
        // The title height is known only after layout, so the tile's margins are set in a one-shot
        // layout listener. Example: smallPadding 8, title height 40 and status bar 24 give
        // topMargin 72.
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val smallPadding = resources.getDimensionPixelSize(R.dimen.smallPadding)
                val toolbarHeight = smallPadding + binding.toolbar.tvToolbarTitle.height
                val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = toolbarHeight + getStatusBarHeight(this@MainActivity)
                    leftMargin = smallPadding
                    rightMargin = smallPadding
                }
                binding.sunriseSunset.layoutParams = layoutParams
            }
        })
    }

    /**
     * The delay comes from NotificationDelay. Each call enqueues a separate one-time request, and
     * nothing here replaces one queued earlier.
     */
    private fun scheduleUpcomingWork() {
        val delay = NotificationDelay.getDelayMinutes()
        val workRequest = OneTimeWorkRequest.Builder(NotificationWorkStart::class.java)
            .setInitialDelay(delay, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(applicationContext).enqueue(workRequest)
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33. Request code 1234 has no branch
     * in onRequestPermissionsResult, so the answer causes nothing further here.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !PermissionHelper.hasPermissions(this, notificationPermissions)
        ) {
            PermissionHelper.requestPermissions(this, notificationPermissions, 1234)
        }
    }

    private fun loadAds() {
        showAds(this)
    }

    /**
     * Old banner views are removed, and the available height is measured after layout. Example:
     * root 1800, container 1200 and normalPadding 32 leave 568; with a banner height of 500 the
     * banner is shown, and at 568 or less it is hidden.
     */
    private fun refreshBanner() {
        binding.ads.adContainer.removeAllViews()
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val availableHeight = binding.rootLayout.height - binding.container.height - resources.getDimensionPixelSize(R.dimen.normalPadding)
                val bannerHeight = resources.getDimensionPixelSize(R.dimen.rectangleBannerHeight)
                if (availableHeight > bannerHeight) {
                    ActivityUtils.showBanner(this@MainActivity, binding.ads.adContainer)
                } else {
                    ActivityUtils.hideBanner(this@MainActivity, binding.ads.adContainer)
                }
            }
        })
    }

    /**
     * Only request 1010, the location pair, is handled. Both of the first two results must be
     * granted to continue; an empty result array does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1010 -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        grantResults[1] == PackageManager.PERMISSION_GRANTED
                    ) {
                        checkPermissionsAndStart()
                    } else {
                        showLocationDeniedDialog(
                            requestCode = 1010,
                            title = getString(R.string.location_permission),
                            message = getString(R.string.this_permission_is_needed_to_get_sunrise_sunset_time_if_you_skip_you_will_not_be_able_to_use_this_feature),
                            icon = R.drawable.ic_location
                        )
                    }
                }
            }
        }
    }

    /**
     * The checks run in a fixed order, and one call acts on the first one that fails. Example:
     * permission granted but GPS off shows the GPS dialog; after GPS is enabled, the re-run passes
     * that step and reaches the overlay check.
     */
    private fun checkPermissionsAndStart() {
        when {
            !PermissionHelper.hasPermissions(this, IconResources.locationPermissions()) -> PermissionHelper.requestPermissions(this,
                IconResources.locationPermissions(),
                1010)
            !isGpsEnabled() -> showGpsDialog(
                title = getString(R.string.enable_gps_location),
                message = getString(R.string.enable_your_gps_location_to_allow_user_to_show_sunrise_sunset_time_based_on_location),
                icon = R.drawable.ic_gps_permission
            )
            !Settings.canDrawOverlays(this) -> showOverlayDialog(
                title = getString(R.string.overlay_permission),
                message = getString(R.string.we_require_overlay_permission_to_show_sunrise_sunset_alarm_on_full_screen),
                icon = R.drawable.ic_overlay_permission
            )
            // Below API 31 there is no exact-alarm check, so the chain skips straight to opening
            // the alarm screen.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    !(getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms() ->
                showExactAlarmDialog(
                    title = getString(R.string.alarm_scheduling_permission),
                    message = getString(R.string.needs_this_permission_to_schedule_alarms_without_it_alarms_will_not_work, getString(R.string.app_name)),
                    icon = R.drawable.ic_alarm_permission
                )
            else -> openAlarmScreen()
        }
    }

    /**
     * The flag is cleared after it is sent, so only the first launch after GPS was enabled carries
     * true.
     */
    private fun openAlarmScreen() {
        val intent = Intent(this, SunriseSunsetAlarmActivity::class.java).apply {
            putExtra("IS_RECENTLY_ON_GPS", isRecentlyOnGps)
        }
        startScreen(intent)
        isRecentlyOnGps = false
    }

    private fun isGpsEnabled() = (getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
        LocationManager.GPS_PROVIDER)

    /**
     * Only request 1020, the location-settings resolution, is handled. When it returns RESULT_OK
     * the chain re-runs on the main looper after a 400 ms delay rather than at once; on any other
     * result nothing more happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setLaunchingExternal(false)
        when (requestCode) {
            1020 -> if (resultCode == RESULT_OK) {
                isRecentlyOnGps = true
                Handler(Looper.getMainLooper()).postDelayed({
                    checkPermissionsAndStart()
                }, 400)
            }
        }
    }

    /**
     * Any dialog PermissionHelper is showing is dismissed first, so a re-run of the chain does not
     * stack prompts.
     */
    private fun showExactAlarmDialog(
        title: String,
        message: String,
        icon: Int
    ) {
        PermissionHelper.dismissDialog()
        PermissionHelper.showDialog(
            context = this,
            title = title,
            message = message,
            iconRes = icon,
            onOpenSettings = { onExactAlarmGranted() },
            onNo = { dismissExactAlarmDialog() }
        )
    }

    /**
     * ACTION_REQUEST_SCHEDULE_EXACT_ALARM exists only from API 31; the chain reaches this dialog
     * only on those versions.
     */
    private fun onExactAlarmGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            intent.data = android.net.Uri.parse("package:$packageName")
            exactAlarmLauncher.launch(intent)
        }
    }

    private fun dismissExactAlarmDialog() {
    }

    private fun showGpsDialog(
        title: String,
        message: String,
        icon: Int
    ) {
        PermissionHelper.dismissDialog()
        PermissionHelper.showDialog(
            context = this,
            title = title,
            message = message,
            iconRes = icon,
            onOpenSettings = { onGpsEnableClick() },
            onNo = { dismissGpsDialog() }
        )
    }

    private fun onGpsEnableClick() {
        requestLocationSettings()
    }

    private fun requestLocationSettings() {
        // High accuracy at a 5000 ms interval. This request is only used to check the device's
        // location settings; no updates are subscribed to.
        val request = LocationRequest.Builder(LocationRequest.PRIORITY_HIGH_ACCURACY, 5000L).apply {
            setMinUpdateDistanceMeters(100f)
            setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            setWaitForAccurateLocation(true)
        }.build()

        val builder = LocationSettingsRequest.Builder().addLocationRequest(request).apply {
            setAlwaysShow(true)
        }

        // The check is asynchronous; its outcome is handled in onLocationSettingsComplete.
        val task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())
        task.addOnCompleteListener { onLocationSettingsComplete(it) }
    }

    /**
     * On success nothing happens, and the chain is not re-run from here. Only RESOLUTION_REQUIRED
     * starts the system dialog, whose answer comes back to onActivityResult as 1020; other status
     * codes and failures to start it are dropped silently.
     */
    private fun onLocationSettingsComplete(task: Task<LocationSettingsResponse>) {
        try {
            task.getResult(ApiException::class.java)
        } catch (e: ApiException) {
            when (e.statusCode) {
                CommonStatusCodes.RESOLUTION_REQUIRED -> {
                    try {
                        (e as ResolvableApiException).startResolutionForResult(this, 1020)
                    } catch (ex: IntentSender.SendIntentException) {
                        // the settings resolution could not be started
                    } catch (ex: ClassCastException) {
                        // the exception carries no resolution
                    }
                }
            }
        }
    }

    private fun dismissGpsDialog() {
    }

    private fun showLocationDeniedDialog(
        requestCode: Int,
        title: String,
        message: String,
        icon: Int
    ) {
        PermissionHelper.dismissDialog()
        PermissionHelper.showDialog(
            context = this,
            title = title,
            message = message,
            iconRes = icon,
            onOpenSettings = { onLocationDeniedClick(requestCode) },
            onNo = { dismissLocationDialog() }
        )
    }

    /**
     * When no rationale is due after a denial, the in-app prompt usually will not appear any more,
     * so the app details settings are opened instead; otherwise the permissions are requested
     * again with the same code.
     */
    private fun onLocationDeniedClick(requestCode: Int) {
        if (!PermissionHelper.shouldShowRationale(this, IconResources.locationPermissions())) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = android.net.Uri.parse("package:$packageName")
            appSettingsLauncher.launch(intent)
        } else {
            PermissionHelper.requestPermissions(this, IconResources.locationPermissions(), requestCode)
        }
    }

    private fun dismissLocationDialog() {
    }

    private fun showOverlayDialog(
        title: String,
        message: String,
        icon: Int
    ) {
        PermissionHelper.dismissDialog()
        PermissionHelper.showDialog(
            context = this,
            title = title,
            message = message,
            iconRes = icon,
            onOpenSettings = { onOverlayClick() },
            onNo = { dismissOverlayDialog() }
        )
    }

    /**
     * Opens the overlay permission page for this package; the result is handled by
     * overlayPermissionLauncher.
     */
    private fun onOverlayClick() {
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
        intent.data = android.net.Uri.parse("package:$packageName")
        overlayPermissionLauncher.launch(intent)
    }

    private fun dismissOverlayDialog() {
    }

    /**
     * Both lists are read on IO. Alarms become sunrise or sunset items by isSunrise, and only
     * reminders not yet completed are kept. Past items are then dropped, and the views are updated
     * on Main. Example: one past alarm, one future alarm and one completed reminder leave a single
     * item, so the section is hidden.
     */
    private fun getUpcomingData() {
        coroutineScope.launch {
            val alarmList = alarmTaskDao?.getAllAlarmData()
            val reminderList = alarmTaskDao?.getAllReminder()
            val models = mutableListOf<UpcomingModel>()

            // If both lists are null or empty, models stays empty and the section ends up hidden.
            if (alarmList?.isNotEmpty() == true || reminderList?.isNotEmpty() == true) {
                alarmList?.forEach {
                    if (it.isSunrise) {
                        models.add(
                            UpcomingModel(
                                it.id,
                                R.drawable.ic_sunrise,
                                it.eventName,
                                it.alarmTime
                            )
                        )
                    } else {
                        models.add(
                            UpcomingModel(
                                it.id,
                                R.drawable.ic_sunset,
                                it.eventName,
                                it.alarmTime
                            )
                        )
                    }
                }
                reminderList?.forEach {
                    if (!it.isCompleted) {
                        models.add(
                            UpcomingModel(
                                it.id,
                                R.drawable.ic_reminder_notification,
                                it.text,
                                it.time
                            )
                        )
                    }
                }
            }
            // Times are compared with the current epoch milliseconds taken when this read runs, so
            // an item due a moment later still counts as upcoming.
            val list =
                if (models.isNotEmpty()) models.filter { it.time > System.currentTimeMillis() }
                    .toMutableList() else models

            withContext(Dispatchers.Main) {
                // The section is filled only when at least three future items remain. With fewer,
                // it is hidden.
                if (list.isNotEmpty() && list.size>=3) {
                    if (list.size > 1) {
                        // Sorted in ascending time order, so the soonest item appears first.
                        list.sortWith(UpcomingTimeComparator())
                    }
                    binding.upcomingEvents.visibility = View.VISIBLE
                    // The activity is passed as the click listener, so a tap on a row comes back
                    // to onEventClicked.
                    val adapter = UpcomingAdapter(this@MainActivity, list, this@MainActivity)
                    binding.upcomingList.adapter = adapter
                    if (ActivityUtils.isAdsEnabled()) {
                        // Showing the list changes the container's height, so the free space for
                        // the banner is measured again.
                        refreshBanner()
                    }
                } else {
                    // Too few left (e.g. one was completed or deleted): the old list is hidden.
                    binding.upcomingEvents.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only the exact names "sunrise" and "sunset" open the event preview with EVENT_ID; any other
     * name is treated as a reminder id.
     */
    override fun onEventClicked(eventName: String, id: Int) {
        val intent = Intent()
        when (eventName) {
            "sunrise" -> {
                intent.setClass(this, EventPreviewActivity::class.java)
                intent.putExtra("EVENT_ID", id)
            }

            "sunset" -> {
                intent.setClass(this, EventPreviewActivity::class.java)
                intent.putExtra("EVENT_ID", id)
            }

            else -> {
                intent.setClass(this, ReminderPreviewActivity::class.java)
                intent.putExtra("IS_COME_FROM_HOME_SCREEN", true)
                intent.putExtra("REMINDER_ID", id)
            }
        }
        startScreen(intent)
    }

    /**
     * Repeats onResume's banner and in-app button updates, then checks again for a pending
     * purchase.
     */
    override fun onComplete() {
        if (ActivityUtils.isAdsEnabled()) {
            refreshBanner()
        } else {
            binding.ads.adContainer.visibility = View.GONE
        }
        if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            binding.toolbar.inAppButton.visibility = View.GONE
        }
        handlePendingPurchase()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * The list reloads on every resume, so edits made in other screens appear. The in-app button
     * is hidden if ads were removed or the "IS_FROM_PLAY_STORE" preference is not set.
     * super.onResume is called last.
     */
    override fun onResume() {
        getUpcomingData()

        if (ActivityUtils.isAdsEnabled()) {
            refreshBanner()
        } else {
            binding.ads.adContainer.visibility = View.GONE
        }

        if (AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)) {
            binding.toolbar.inAppButton.visibility = View.GONE
        }

        if (!AppPref.getInstance().sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)) {
            binding.toolbar.inAppButton.visibility = View.GONE
        }
        super.onResume()
    }

    /**
     * The dialog appears on every call while the "IS_PURCHASE_PENDING" preference stays true; that
     * is on creation and in onComplete.
     */
    private fun handlePendingPurchase() {
        val purchaseNotVerified =  AppPref.getInstance().sharedPreferences.getBoolean("IS_PURCHASE_PENDING",false)
        if (purchaseNotVerified) {
            DialogHelper.showPendingPurchase(this)
        }
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }
}
