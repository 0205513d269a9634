/*
 * Lists the story images saved in the app's media folder and lets the user select them by
 * long-press and tap, then delete them after a confirmation dialog. Stories are read on an IO
 * coroutine, sorted, and handed to MyStoryAdapter on the main thread. The adapter reports clicks
 * back through the MyStoryListener methods. Selection state is spread over selectionMode,
 * selectedCount and each model's isSelected flag, which every handler must keep in step;
 * updateSelectionUi redraws the toolbar from selectedCount. Back press first leaves selection
 * mode, and only a later press sets result 555 and shows an interstitial.
 */
package com.quaroria.sunrisesunsetalarm.activities

import sunrise.ui.adapters.MyStoryAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.datalayers.model.SavedStoryModel
import app.binding.ActivityMyStoryBinding
import interfaces.ActivityCallbacks
import interfaces.MyStoryListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ActivityUtils
import utils.DialogHelper
import utils.StorageUtils
import java.io.File

class MyStoryActivity : BaseActivity<ActivityMyStoryBinding>(ActivityMyStoryBinding::inflate),
    MyStoryListener, ActivityCallbacks {

    /**
     * Runs on the IO dispatcher and is cancelled in onDestroy, so an unfinished story load stops
     * with the activity.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private var allSelected = false
    /**
     * Should equal the number of stories whose isSelected is true; handlers change it by plus or
     * minus one instead of recounting.
     */
    private var selectedCount = 0
    private var selectionMode = false
    private var adapter: MyStoryAdapter? = null
    private var stories: MutableList<SavedStoryModel> = mutableListOf()
    /**
     * Cleared by the empty view's button, so leaving that way skips the result code and the
     * interstitial in handleBackPress.
     */
    private var shouldSetResult = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        loadAds()
        setupToolbar()
        adapterInitialize()
        bindClickListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.ivBack.visibility = View.VISIBLE
        binding.toolbar.ivBack.setBackgroundResource(R.drawable.drawable_back_button_bg_shadow)
        binding.toolbar.ivBack.setImageResource(R.drawable.ic_back)
        binding.toolbar.tvToolbarTitle.text = getString(R.string.my_story)
    }

    // Reads the saved stories in the background, then shows them on the main thread
    private fun adapterInitialize() {
        scope.launch {
            stories = loadStoriesFromDir()
            // Newest first: StoryLine_<millis> names sort by their save time.
            stories.sortByDescending { it.path }
            // Views and the adapter are touched only here, on Main, because Android views must be
            // updated on the UI thread.
            withContext(Dispatchers.Main) {
                adapter = MyStoryAdapter(this@MyStoryActivity, stories, this@MyStoryActivity)
                binding.rvMyStory.setAdapter(adapter)
                showEmptyState()
            }
        }
    }

    private fun bindClickListeners() {
        binding.toolbar.ivBack.setOnClickListener { onBackButtonClick(it) }
        binding.toolbar.cbSelectAll.setOnClickListener { onCheckBoxClick(it) }
        binding.toolbar.ivDelete.setOnClickListener { onDeleteButtonClick(it) }
    }

    private fun onBackButtonClick(view: View) = onBackPressedDispatcher.onBackPressed()

    private fun onCheckBoxClick(view: View) = toggleSelectAll()
    private fun onDeleteButtonClick(view: View) {
        DialogHelper.showDeleteDialog(
            this@MyStoryActivity,
            ::onDeleteConfirmed,
            getString(R.string.delete_story),
            getString(R.string.are_you_sure_to_delete_your_story)
        )
    }

    private fun onDeleteConfirmed(view: View) {
        deleteSelectedStories()
    }

    private fun loadAds() {
        ActivityUtils.showBanner(this, binding.ads.adContainer)
        ActivityUtils.loadInterstitial(this)
    }

    private fun loadStoriesFromDir(): MutableList<SavedStoryModel> {

        val list = mutableListOf<SavedStoryModel>()
        // File.list returns null when the folder is missing or unreadable; that case yields an
        // empty list and so the empty view.
        val mediaDir = externalMediaDirs[0].toString() + "/" + getString(R.string.app_name)
        val images: Array<String>? = File(mediaDir).list()
        if (images != null) {
            for (i in images.indices) {
                list.add(SavedStoryModel(images[i]))
            }
        }
        return list
    }

    private fun toggleSelectAll() {
        if (selectionMode) {
            allSelected = binding.toolbar.cbSelectAll.isChecked
            // Checked selects the whole list. Unchecked runs the also block first, turning off the
            // adapter's select mode, and then sets the count to 0.
            selectedCount = if (allSelected) stories.size else 0.also {
                adapter?.setSelectMode(false)
                updateSelectionUi(false)
            }
            // Redraws the toolbar again now that the count is really zero, which hides the delete
            // icon and unchecks the box.
            if (selectedCount == 0) {
                selectionMode = false
                updateSelectionUi(false)
            }
            stories.forEach { it.isSelected = allSelected }
            adapter?.notifyDataSetChanged()
        } else {
            // Outside selection mode the select-all box cannot stay checked, so the tap is undone.
            binding.toolbar.cbSelectAll.isChecked = false
        }
    }

    private fun deleteSelectedStories() {
        val selected = stories.filter { it.isSelected }
        if (selected.isNotEmpty()) {
            allSelected = false
            selectedCount = 0
            selectionMode = false
            binding.toolbar.cbSelectAll.isChecked = false
            updateSelectionUi(false)
            // Each model's path is joined to this directory. The result of delete is not checked,
            // so the item leaves the list whatever the file delete returns.
            val dir = File(StorageUtils.getStoryDirPath())
            selected.forEach {
                File("$dir/${it.path}").delete()
            }
            adapter?.setSelectMode(false)
            stories.removeAll(selected)
            adapter?.setStories(stories)
        }
        // Runs even when nothing was selected, so the empty view is always set up again after a
        // confirmed delete.
        showEmptyState()
    }

    private fun showEmptyState() {
        binding.rvMyStory.setEmptyView(binding.emptyView.root)
        binding.rvMyStory.setEmptyData(
            getString(R.string.ohh),
            getString(R.string.you_don_t_make_any_story_please_make_story),
            getString(R.string.make_story),
            R.drawable.ic_empty_my_story,
            false
        ) { shouldSetResult = false; onBackPressedDispatcher.onBackPressed() }
        binding.rvMyStory.setEmptyViewTextColor(R.color.textColor)
    }

    /**
     * The visible flag sets a first state that selectedCount then overrides: a count of 0 always
     * hides delete and unchecks the box, while any other count shows delete and the selection
     * view. For example, updateSelectionUi(false) with a count of 2 still shows delete.
     */
    private fun updateSelectionUi(visible: Boolean) {
        binding.toolbar.cbSelectAll.buttonDrawable =
            AppCompatResources.getDrawable(this, R.drawable.drawable_check_circle_state)
        if (visible) {
            binding.toolbar.ivDelete.visibility = View.VISIBLE
            binding.toolbar.selectionView.visibility = View.VISIBLE
        } else {
            binding.toolbar.ivDelete.visibility = View.GONE
            binding.toolbar.selectionView.visibility = View.GONE
        }

        if (selectedCount == 0) {
            adapter?.setSelectMode(false)
            binding.toolbar.ivDelete.visibility = View.GONE
            binding.toolbar.cbSelectAll.isChecked = false
        } else {
            binding.toolbar.ivDelete.visibility = View.VISIBLE
            binding.toolbar.selectionView.visibility = View.VISIBLE
        }
    }

    override fun getToolbarCallback(): ActivityCallbacks = this

    override fun onComplete() = loadAds()

    /**
     * A long press enters selection mode and toggles the item. With 3 stories, long-pressing an
     * unselected one makes the count 1; long-pressing it again makes the count 0 and leaves
     * selection mode.
     */
    override fun onItemLongClick(position: Int) {
        selectionMode = true
        val model = stories[position]
        model.isSelected = !model.isSelected
        selectedCount += if (model.isSelected) 1 else -1
        if (selectedCount == 0) {
            model.isSelected = false
            selectionMode = false
            adapter?.setSelectMode(false)
            updateSelectionUi(false)
            adapter?.notifyDataSetChanged()
        }

        // The box is checked only when every story is selected, for example when 3 of 3 are
        // selected.
        binding.toolbar.cbSelectAll.isChecked = selectedCount == stories.size

        if (selectionMode) {
            adapter?.notifyItemChanged(position)
            updateSelectionUi(true)
        }
    }

    /**
     * Taps change the selection only while selection mode is on.
     */
    override fun onItemClick(position: Int) {
        if (selectionMode) {
            val model = stories[position]
            model.isSelected = !model.isSelected
            selectedCount += if (model.isSelected) 1 else -1
            binding.toolbar.cbSelectAll.isChecked = selectedCount == stories.size
            adapter?.notifyItemChanged(position)
            updateSelectionUi(true)
            // Deselecting the last item ends selection mode and refreshes every row, not just the
            // tapped one.
            if (selectedCount == 0) {
                model.isSelected = false
                selectionMode = false
                adapter?.setSelectMode(false)
                updateSelectionUi(false)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Opens ShareStoryActivity and passes imagePath under the key STORY_LINE_FILE_PATH.
     */
    override fun onStoryClick(imagePath: String, view: View) {
        val intent = Intent(this, ShareStoryActivity::class.java)
        intent.putExtra("STORY_LINE_FILE_PATH", imagePath)
        startScreen(intent)
    }

    /**
     * Returns false after leaving selection mode, and true otherwise.
     */
    override fun handleBackPress(): Boolean {
        val selected = stories.filter { it.isSelected }
        if (selectionMode) {
            selectedCount = 0
            selectionMode = false
            adapter?.setSelectMode(false)
            // Every item in selected is true, so the toggle clears all of them.
            selected.forEach { it.isSelected = !it.isSelected }
            adapter?.setStories(stories)
            updateSelectionUi(false)
            return false
        }
        if (shouldSetResult) {
            setResult(555)
            ActivityUtils.showInterstitial(this)
        }
        return true
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
