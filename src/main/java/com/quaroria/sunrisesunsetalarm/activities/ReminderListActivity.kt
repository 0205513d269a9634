/*
 * Shows the user's reminders as one sectioned list: upcoming rows under one header, then completed
 * rows under another. The rows are read on a background IO coroutine scope and handed to the
 * adapter on the main thread. The mutable reminderItems list is the single backing store. Full
 * reloads replace its contents, while results from the preview screen and multi-delete patch it in
 * place, adding or dropping headers, before the adapter is told to redraw. A selection mode,
 * entered through onSelectionToggled, keeps selectedCount, selectionMode and allSelected in step
 * with each model's isSelected flag, and these drive the toolbar's delete icon and select-all
 * checkbox. onDestroy cancels the scope and unregisters the update receiver.
 */
package com.quaroria.sunrisesunsetalarm.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ActivityReminderListBinding
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDB
import com.quaroria.sunrisesunsetalarm.datalayers.database.AlarmTaskDao
import com.quaroria.sunrisesunsetalarm.datalayers.model.ReminderItem
import com.quaroria.sunrisesunsetalarm.datalayers.model.ReminderModel
import interfaces.ActivityCallbacks
import interfaces.ReminderClickListener
import utils.ActivityUtils
import utils.AlarmCancelHelper
import utils.DialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sunrise.ui.adapters.ReminderAdapter

class ReminderListActivity : BaseActivity<ActivityReminderListBinding>(ActivityReminderListBinding::inflate),
    View.OnClickListener, ReminderClickListener, ActivityCallbacks {

    /**
     * Stays null until initDatabase finds a database; every query goes through ?., so without one
     * the results are null and no sections are built.
     */
    private var alarmDao: AlarmTaskDao? = null
    private var adapter: ReminderAdapter? = null
    /**
     * Number of Item rows whose model has isSelected set; the select-all logic compares it with
     * the item count.
     */
    private var selectedCount = 0
    private var selectionMode = false
    private var allSelected = false
    /**
     * The model whose preview was last opened; removePreviewedRow matches rows against its id when
     * the preview returns.
     */
    private var selectedModel: ReminderModel? = null
    /**
     * All database work runs here; the scope is cancelled in onDestroy, so work launched on it
     * ends with the activity.
     */
    private var scope = CoroutineScope(Dispatchers.IO)
    /**
     * The adapter is built around this same instance, so later add/remove calls change what the
     * adapter holds. Layout is an optional upcoming header with its rows, then an optional
     * completed header with its rows.
     */
    private var reminderItems = mutableListOf<ReminderItem>()

    // Broadcast Receiver
    private inner class UpdateReceiver : BroadcastReceiver() {
        // Only the UPDATE_REMINDER action triggers a full reload; a null intent or any other
        // action is ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.quaroria.sunrisesunsetalarm.UPDATE_REMINDER" -> {
                    loadReminders()
                }
            }
        }
    }

    // Comparators
    private class CompletedTimeComparator : Comparator<ReminderModel> {
        /**
         * Orders ascending by time; compareValues puts a null time before any non-null one.
         */
        override fun compare(o1: ReminderModel, o2: ReminderModel): Int = compareValues(o1.time, o2.time)
    }

    private class UpcomingTimeComparator : Comparator<ReminderModel> {
        override fun compare(o1: ReminderModel, o2: ReminderModel): Int = compareValues(o1.time, o2.time)
    }

    // Activity Launcher
    private val addReminderLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddReminderResult(result)
        }

    /**
     * Registered in init through registerUpdateReceiver and unregistered in onDestroy.
     */
    private val updateReceiver = UpdateReceiver()
    private val previewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPreviewResult(result)
        }

    // UI Management
    private fun updateListVisibility(isVisible: Boolean) {
        // True shows the delete icon and the selection view and hides the add text; false does the
        // reverse.
        if (isVisible) {
            // Show only selection-related views
            binding.toolbar.ivDelete.visibility = View.VISIBLE
            binding.toolbar.selectionView.visibility = View.VISIBLE
            binding.addNewReminderText.visibility = View.GONE
        } else {
            // Hide selection-related views
            binding.toolbar.ivDelete.visibility = View.GONE
            binding.toolbar.selectionView.visibility = View.GONE
            binding.addNewReminderText.visibility = View.VISIBLE
        }

        // Runs whatever isVisible was, so a call with true but no selection still hides the delete
        // icon and unchecks select-all.
        if (selectedCount == 0) {
            adapter?.setSelectionMode(false)
            binding.toolbar.ivDelete.visibility = View.GONE
            binding.toolbar.cbSelectAll.isChecked = false
        } else {
            binding.toolbar.ivDelete.visibility = View.VISIBLE
        }
    }

    private fun setupClickListeners() {
        binding.toolbar.ivBack.setOnClickListener { onBackButtonClicked(it) }
        binding.addNewReminderText.setOnClickListener { onAddButtonClicked(it) }
        binding.toolbar.ivDelete.setOnClickListener { onDeleteButtonClicked(it) }
        binding.toolbar.cbSelectAll.setOnClickListener { onSelectAllClicked(it) }
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onAddButtonClicked(view: View) {
        openAddReminder()
    }

    private fun onDeleteButtonClicked(view: View) {
        DialogHelper.showDeleteDialog(this@ReminderListActivity, this@ReminderListActivity)
    }

    private fun onSelectAllClicked(view: View) {
        toggleSelectAll()
    }

    // Database Operations
    private fun initDatabase() {
        // getMyDB may return null; alarmDao then stays null.
        AlarmTaskDB.getMyDB(this)?.let {
            alarmDao = it.alarmTaskDao()
        }
    }

    // reminder list loader
    private fun loadReminders() {
        // The rows are built off the main thread and swapped into the shared list on the main
        // thread, where the adapter is recreated around this same list instance.
        scope.launch {
            val items = mutableListOf<ReminderItem>()
            // Rows fetched with true are listed under the completed header and rows fetched with
            // false under the upcoming header.
            val completedReminders = alarmDao?.getCompletedReminder(true)?.sortedWith(CompletedTimeComparator())
            val upcomingReminders = alarmDao?.getCompletedReminder(false)?.sortedWith(UpcomingTimeComparator())
            // A header is added only when its section has rows, so the list holds zero, one or two
            // headers; countHeaders and the header patching below rely on this.
            if (!upcomingReminders.isNullOrEmpty()) {
                items.add(ReminderItem.Header(getString(R.string.upcoming_reminder), isCompleted = false))
                upcomingReminders.forEach {
                    items.add(ReminderItem.Item(it))
                }
            }

            if (!completedReminders.isNullOrEmpty()) {
                items.add(ReminderItem.Header(getString(R.string.completed_reminder), isCompleted = true))
                completedReminders.forEach {
                    items.add(ReminderItem.Item(it))
                }
            }
            // The list is swapped and a new adapter is attached on the main thread, since views
            // may only be touched there.
            withContext(Dispatchers.Main) {
                reminderItems.clear()
                reminderItems.addAll(items)
                adapter = ReminderAdapter(this@ReminderListActivity, reminderItems, this@ReminderListActivity)
                binding.rvReminder.adapter = adapter
                updateEmptyView()
            }
        }
    }

    private fun onPreviewResult(result: ActivityResult) {
        when (result.resultCode) {
            // Reminder moved to the completed section
            76 -> {
                scope.launch {
                    // The reminder is read again by id so the row put back into the list carries
                    // the fields as now stored.
                    val selectedData = alarmDao?.getReminderDataById(selectedModel?.id ?: 0)
                    val upcomingCheck = alarmDao?.getCompletedReminder(false)
                    withContext(Dispatchers.Main) {
                        removePreviewedRow()
                        val hasUpcoming = !upcomingCheck.isNullOrEmpty()
                        // After the old row is gone, two headers mean both sections are still
                        // shown. Example: [UpHdr, A, B, CompHdr, C] with A moved gives [UpHdr, B,
                        // CompHdr, C], both flags true, no header change, and A is inserted at
                        // index 3.
                        val hasCompleted = countHeaders() == 2
                        when {
                            // Upcoming rows remain but no completed section exists yet, so its
                            // header is appended at the end.
                            hasUpcoming && !hasCompleted -> {
                                reminderItems.add(reminderItems.size, ReminderItem.Header(getString(R.string.completed_reminder), true))
                            }
                            // The upcoming section is now empty and its header is first, so that
                            // header is dropped.
                            !hasUpcoming && hasCompleted -> {
                                reminderItems.removeAt(0)
                            }
                            // With one header left, an upcoming header with no rows under it is
                            // replaced by the completed header.
                            !hasUpcoming && !hasCompleted -> {
                                val topItem = reminderItems[0]
                                if ((topItem as? ReminderItem.Header)?.text != getString(R.string.completed_reminder)) {
                                    reminderItems.removeAt(0)
                                    reminderItems.add(0, ReminderItem.Header(getString(R.string.completed_reminder), true))
                                }
                            }
                        }
                        // Finds the completed header's index; the moved row goes right below it,
                        // at the top of the completed section, and not in time order.
                        var lastCompletedHeader = 0
                        reminderItems.forEach {
                            if (it is ReminderItem.Header && it.text == getString(R.string.completed_reminder)) {
                                lastCompletedHeader = reminderItems.indexOf(it)
                            }
                        }
                        val insertPos = lastCompletedHeader + 1
                        // If the re-read finds nothing, only the header changes are kept.
                        if(selectedData != null) {
                            reminderItems.add(insertPos, ReminderItem.Item(selectedData))
                        }
                        adapter?.updateItems(reminderItems)
                    }
                }
            }

            // Reminder deleted from the preview screen
            77 -> {
                scope.launch {
                    val completedCheck = alarmDao?.getCompletedReminder(true)
                    val upcomingCheck = alarmDao?.getCompletedReminder(false)
                    withContext(Dispatchers.Main) {
                        // The previewed item is removed before the headers are checked.
                        removePreviewedRow()
                        // Handle completed check
                        if (completedCheck != null && completedCheck.isEmpty()) {
                            // Removes the first element equal to a freshly built header, so this
                            // matches only if headers with the same text and flag compare equal.
                            reminderItems.remove(ReminderItem.Header(getString(R.string.completed_reminder), true))
                        }
                        // Handle upcoming check
                        if (upcomingCheck != null && upcomingCheck.isEmpty()) {
                            if (reminderItems.isNotEmpty()) {
                                reminderItems.remove(ReminderItem.Header(getString(R.string.upcoming_reminder), false))
                            }
                        }
                        // Update UI based on reminders
                        if (reminderItems.isEmpty()) {
                            // updateEmptyView below sets the same visibility from the final list.
                            binding.addNewReminderText.visibility = View.GONE
                        }
                        adapter?.updateItems(reminderItems)
                        updateEmptyView()
                    }
                }
            }

            // Reminder edited from the preview screen
            78 -> {
                // An edit triggers a full reload, which rebuilds both headers from the database.
                loadReminders()
            }
        }
    }

    // Navigation Methods
    private fun openAddReminder() {
        // Clears any selection before leaving, so stale flags are not shown on return.
        exitSelectionMode()
        Intent(this, AddReminderActivity::class.java).also {
            addReminderLauncher.launch(it)
        }
    }

    private fun onAddReminderResult(result: ActivityResult) {
        // 75: a reminder was added
        if (result.resultCode == 75) {
            // Any other result code leaves the list untouched.
            loadReminders()
        }
    }

    private fun registerUpdateReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction("com.quaroria.sunrisesunsetalarm.UPDATE_REMINDER")
        }
        // From Android 13 the export flag is passed explicitly; RECEIVER_EXPORTED lets broadcasts
        // from outside the app reach the receiver too.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateReceiver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(updateReceiver, intentFilter)
        }
    }

    /**
     * Removes the previewed row by the id of selectedModel (its other fields may have changed by a
     * reload); with no selectedModel (the list was recreated) no row is removed.
     */
    private fun removePreviewedRow() {
        selectedModel?.let { reminderItems.removeAll { row -> (row as? ReminderItem.Item)?.reminderModel?.id == it.id } }
    }

    // Selection Mode Methods
    private fun countHeaders(): Int {
        // Gives 0 to 2. Callers subtract it from the list size to get the number of reminder rows.
        return reminderItems.count { it is ReminderItem.Header }
    }

    private fun toggleSelectAll() {
        if (selectionMode) {
            // Reads the checkbox after the click has already toggled it.
            allSelected = binding.toolbar.cbSelectAll.isChecked
            selectedCount = if (allSelected) {
                // The item count is the list size minus its headers. Example: [UpHdr, A, B,
                // CompHdr, C] has size 5 and two headers, giving 3.
                if (countHeaders() < 2) {
                    reminderItems.size - 1
                } else {
                    reminderItems.size - 2
                }
            } else {
                adapter?.setSelectionMode(false)
                updateListVisibility(false)
                0
            }

            // Unchecking select-all leaves selection mode entirely.
            if (selectedCount == 0) {
                selectionMode = false
                updateListVisibility(false)
            }

            // Every model gets the same flag, then the whole list is redrawn.
            reminderItems.forEach {
                if (it is ReminderItem.Item) {
                    it.reminderModel.isSelected = allSelected
                }
            }
            adapter?.notifyDataSetChanged()
        } else {
            // Outside selection mode the checkbox is forced back off, so it cannot start a
            // selection.
            binding.toolbar.cbSelectAll.isChecked = false
        }
    }

    private fun deleteSelectedReminders() {
        // Snapshot taken on the main thread before the background work starts, so later flag
        // changes do not affect what gets deleted.
        val selectedItems = reminderItems.filterIsInstance<ReminderItem.Item>()
            .filter { it.reminderModel.isSelected }
            .map { it.reminderModel }

        scope.launch {
            // Each reminder is deleted from the database and its scheduled alarm is cancelled.
            selectedItems.forEach { selectedItem ->
                alarmDao?.reminderDeleteById(selectedItem.id)
                AlarmCancelHelper.cancelReminder(this@ReminderListActivity, selectedItem.id)
            }

            val completedCheck = alarmDao?.getCompletedReminder(true)
            val upcomingCheck = alarmDao?.getCompletedReminder(false)
            withContext(Dispatchers.Main) {
                // Rows are removed by equality with a newly built Item, and the remaining rows
                // have their flags cleared.
                selectedItems.forEach { reminderItems.remove(ReminderItem.Item(it)) }
                reminderItems.filterIsInstance<ReminderItem.Item>().forEach {
                    it.reminderModel.isSelected = false
                }
                adapter?.setSelectionMode(false)

                // An emptied completed section leaves its header last; an emptied upcoming
                // section leaves its header first.
                if (completedCheck != null && completedCheck.isEmpty() && countHeaders() == 2) {
                    reminderItems.removeAt(reminderItems.lastIndex)
                }

                if (upcomingCheck != null && upcomingCheck.isEmpty()) {
                    if (reminderItems.isNotEmpty() && countHeaders() == 2) {
                        reminderItems.removeAt(0)
                    }
                }

                // When both sections are empty, any header still in the list is dropped too.
                if(completedCheck != null && completedCheck.isEmpty() && upcomingCheck != null && upcomingCheck.isEmpty()) {
                    reminderItems.clear()
                }

                if (reminderItems.isNotEmpty()) {
                    binding.addNewReminderText.visibility = View.VISIBLE
                } else {
                    binding.addNewReminderText.visibility = View.GONE
                }

                adapter?.updateItems(reminderItems)
                allSelected = false
                selectedCount = 0
                selectionMode = false
                updateListVisibility(false)
                updateEmptyView()
            }
        }
    }

    private fun exitSelectionMode() {
        // Collected before the check, while the flags still show the selection.
        val selected = reminderItems.filterIsInstance<ReminderItem.Item>()
            .filter { it.reminderModel.isSelected }
            .map { it.reminderModel }
        
        if (selectionMode) {
            selectedCount = 0
            selectionMode = false
            adapter?.setSelectionMode(false)
            // Every collected model was selected, so flipping clears each of them.
            selected.forEach { it.isSelected = !it.isSelected }
            adapter?.updateItems(reminderItems)
            updateListVisibility(false)
        }
    }

    private fun updateEmptyView() {
        // This activity is passed to the empty view; its onClick opens the add screen for
        // R.id.btnEmpty.
        binding.rvReminder.setEmptyView(binding.emptyView.root)
        binding.rvReminder.setEmptyData(
            getString(R.string.no_reminder_created_yet),
            null,
            getString(R.string.add),
            R.drawable.ic_empty_reminder,
            false,
            this@ReminderListActivity,
        )
        if (reminderItems.isEmpty()) {
            binding.addNewReminderText.visibility = View.GONE
        } else {
            binding.addNewReminderText.visibility = View.VISIBLE
        }
    }

    // Toolbar
    private fun setupToolbar() = with(binding.toolbar) {
        ivBack.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_back_button_bg_shadow)
            setImageResource(R.drawable.ic_back)
        }
        tvToolbarTitle.text = getString(R.string.reminder)

    }

    /**
     * initDatabase runs before loadReminders so the DAO is set when the load reads it.
     */
    private fun init() {
        setupAds()
        setupToolbar()
        setupClickListeners()
        initDatabase()
        loadReminders()
        registerUpdateReceiver()
    }

    // Interface Implementations
    override fun getToolbarCallback() = this@ReminderListActivity

    /**
     * Returns false after only leaving selection mode, and true after asking for an interstitial.
     */
    override fun handleBackPress(): Boolean {
        if (selectionMode) {
            exitSelectionMode()
        } else {
            ActivityUtils.showInterstitial(this)
            return true
        }
        return false
    }

    /**
     * The cast requires position to point at an Item row; a header row throws here.
     */
    override fun onSelectionToggled(position: Int) {
        selectionMode = true
        val selectedRow = reminderItems[position] as ReminderItem.Item
        val selectedReminder = selectedRow.reminderModel
        selectedReminder.isSelected = !selectedReminder.isSelected

        selectedCount = if (selectedReminder.isSelected) {
            selectedCount + 1
        } else {
            selectedCount - 1
        }
        if (selectedCount == 0) {
            selectedReminder.isSelected = false
            selectionMode = false
            adapter?.setSelectionMode(false)
            updateListVisibility(false)
            adapter?.notifyDataSetChanged()
        }
        // Select-all shows checked only when every reminder row is selected.
        binding.toolbar.cbSelectAll.isChecked = if (countHeaders() < 2) {
            selectedCount == reminderItems.size - 1
        } else {
            selectedCount == reminderItems.size - 2
        }

        // Only a selection that is still active gets a single-row refresh; the zero case above has
        // already redrawn everything.
        if (selectionMode) {
            adapter?.notifyItemChanged(position)
            updateListVisibility(true)
        }
    }

    /**
     * In selection mode a tap toggles the row like onSelectionToggled. Otherwise it opens the
     * preview and remembers the model for onPreviewResult.
     */
    override fun onItemClicked(position: Int, item: ReminderItem.Item) {
        if (selectionMode) {
            val selectedRow = reminderItems[position] as ReminderItem.Item
            val selectedReminder = selectedRow.reminderModel
            selectedReminder.isSelected = !selectedReminder.isSelected

            selectedCount = if (selectedReminder.isSelected) {
                selectedCount + 1
            } else {
                selectedCount - 1
            }

            binding.toolbar.cbSelectAll.isChecked = if (countHeaders() < 2) {
                selectedCount == reminderItems.size - 1
            } else {
                selectedCount == reminderItems.size - 2
            }

            adapter?.notifyItemChanged(position)
            updateListVisibility(true)

            if (selectedCount == 0) {
                selectedReminder.isSelected = false
                selectionMode = false
                adapter?.setSelectionMode(false)
                updateListVisibility(false)
                adapter?.notifyDataSetChanged()
            }
        } else {
            selectedModel = item.reminderModel
            Intent(this@ReminderListActivity, ReminderPreviewActivity::class.java).apply {
                // The preview gets the id and completed flag; its result code decides how
                // onPreviewResult patches the list.
                putExtra("REMINDER_ID", item.reminderModel.id)
                putExtra("REMINDER_IS_COMPLETED", item.reminderModel.isCompleted)
                previewLauncher.launch(this)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnEmpty -> {
                openAddReminder()
            }
            // The delete dialog receives this activity as its listener, so its yes button arrives
            // here.
            R.id.tvDeleteYes -> {
                deleteSelectedReminders()
            }
        }
    }

    /**
     * Reloads the banner and interstitial.
     */
    override fun onComplete() {
        setupAds()
    }

    // Ads
    private fun setupAds() {
        ActivityUtils.showBanner(this, binding.adBanner.adContainer)
        ActivityUtils.loadInterstitial(this)
    }

    // Activity Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onDestroy() {
        // The scope is cancelled before teardown so launched work ends with the activity, then the
        // receiver registered in init is removed.
        scope.cancel()
        super.onDestroy()
        unregisterReceiver(updateReceiver)
    }
}
