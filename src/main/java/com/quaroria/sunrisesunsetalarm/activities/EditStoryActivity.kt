/*
 * Lets the user restyle a story card built from one of eight templates and save it as a PNG. The
 * launch position picks which template layout is visible and its default background. A coroutine
 * then picks seven distinct random texts and attaches the text and background adapters on the main
 * thread. Choices reported by the adapters are only recorded, and are drawn when the toolbar apply
 * button calls applyPanelSelection; typed text goes through confirmText instead. Saving draws the
 * card to a bitmap, writes it on the IO dispatcher and, once a path comes back, opens the share
 * screen and finishes, while back presses close the open panel or editor first and prompt before
 * leaving once hasChanges is set.
 */
package com.quaroria.sunrisesunsetalarm.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.drawToBitmap
import sunrise.ui.adapters.IconAdapter
import sunrise.ui.adapters.TemplateAdapter
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.databinding.ActivityEditStoryBinding
import app.binding.DialogSaveStoryBinding
import interfaces.ActivityCallbacks
import interfaces.TemplateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import utils.ActivityUtils
import utils.AlarmCancelHelper
import utils.DialogHelper
import utils.IconResources
import utils.StorageUtils
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.hypot

class EditStoryActivity : BaseActivity<ActivityEditStoryBinding>(ActivityEditStoryBinding::inflate),
    TemplateListener, ActivityCallbacks {
    /**
     * Index 0..7 from the launch intent. It picks the layout in selectTemplate and the view read
     * by getCurrentText; a value outside that range shows no template layout and makes
     * getCurrentText return an empty string.
     */
    private var templatePosition = 0
    /**
     * Text that is shown, or will be shown on the next apply. It comes from the first random text,
     * from onTextChanged for a list entry, or from confirmText for typed input.
     */
    private var storyText: String? = null
    /**
     * Both panel flags are read by handleBackPress; imagePanelShown also decides which branch
     * applyPanelSelection runs.
     */
    private var textPanelShown = false
    private var imagePanelShown = false
    private var textAdapter: TemplateAdapter? = null
    private var backgroundAdapter: IconAdapter? = null
    /**
     * lastTextPosition is the adapter position last reported, and textPosition is the one that was
     * applied; confirmText sets both to -1 for typed text.
     */
    private var lastTextPosition = 0
    private var textPosition = 0
    /**
     * Background position chosen in the adapter; copied into selectedImagePosition only on apply.
     */
    private var savedTemplatePosition = 0
    /**
     * Background highlighted when the image panel reopens. It is -1 after a gallery image, or when
     * templateResId is not in the icon list.
     */
    private var selectedImagePosition = 0
    private var hasChanges = false
    /**
     * True once typed text has been confirmed. Story taps then reopen the editor instead of the
     * list panel, and the editor is refilled and shows ivTextList; applying a list entry clears
     * it.
     */
    private var isEditingText = false
    /**
     * Runs on the IO dispatcher, for adapter setup and file writing; both switch to Main before
     * touching views.
     */
    private var coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Default matches position 0. selectTemplate and onTemplateChanged overwrite it, and
     * setTemplateImages draws it on apply.
     */
    private var templateResId = R.drawable.img_temp_01

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
    private fun init() {
        ActivityUtils.showBanner(this, binding.includeContainer.adContainer)
        // Missing extras or a missing key both give 0, the first template.
        templatePosition = intent.extras?.getInt("POSITION_CLICK", 0) ?: 0
        setupBackButton()
        // templateResId is set before the adapters' coroutine reads it.
        selectTemplate(templatePosition)
        setupAdapters()
        applyFonts()
        setCurrentDateTexts()
        setupClickListeners()
        setupTextEditor()
    }
    private fun onBackIconClick(view: View) { onBackPressedDispatcher.onBackPressed() }
    /**
     * All eight story views go to toggleTextEdit, so which one was tapped makes no difference.
     */
    private fun onStory1Click(view: View) { toggleTextEdit() }
    private fun onStory2Click(view: View) { toggleTextEdit() }
    private fun onStory3Click(view: View) { toggleTextEdit() }
    private fun onStory4Click(view: View) { toggleTextEdit() }
    private fun onStory5Click(view: View) { toggleTextEdit() }
    private fun onStory6Click(view: View) { toggleTextEdit() }
    private fun onStory7Click(view: View) { toggleTextEdit() }
    private fun onStory8Click(view: View) { toggleTextEdit() }
    private fun onApplyIconClick(view: View) { applyPanelSelection() }
    private fun onShowTextPanelClick(view: View) { setTextEditMode(true) }
    private fun onHideTextPanelClick(view: View) { setTextEditMode(false) }
    private fun onConfirmTextClick(view: View) { confirmText() }
    private fun onShowImagePanelClick(view: View) { setImagePanelVisible(true) }
    private fun onPickImageClick(view: View) { pickImage() }
    /**
     * The first template also hides its extra text view. None of these remove handlers makes the
     * views visible again, and each sets hasChanges so leaving asks first.
     */
    private fun onHideFirstTextClick(view: View) {
        hasChanges = true
        binding.tvStory1.visibility = View.GONE
        binding.tvStory1Extra.visibility = View.GONE
        binding.ivRemoveText1.visibility = View.GONE
    }
    private fun onHideSecondTextClick(view: View) {
        hasChanges = true
        binding.tvStory2.visibility = View.GONE
        binding.ivRemoveText2.visibility = View.GONE
    }
    private fun onHideThirdTextClick(view: View) {
        hasChanges = true
        binding.tvStory3.visibility = View.GONE
        binding.ivRemoveText3.visibility = View.GONE
    }
    private fun onHideFourthTextClick(view: View) {
        hasChanges = true
        binding.tvStory4.visibility = View.GONE
        binding.ivRemoveText4.visibility = View.GONE
    }
    private fun onHideFifthTextClick(view: View) {
        hasChanges = true
        binding.tvStory5.visibility = View.GONE
        binding.ivRemoveText5.visibility = View.GONE
    }
    private fun onHideSixthTextClick(view: View) {
        hasChanges = true
        binding.tvStory6.visibility = View.GONE
        binding.ivRemoveText6.visibility = View.GONE
    }
    private fun onHideSeventhTextClick(view: View) {
        hasChanges = true
        binding.tvStory7.visibility = View.GONE
        binding.ivRemoveText7.visibility = View.GONE
    }
    private fun onHideEighthTextClick(view: View) {
        hasChanges = true
        binding.tvStory8.visibility = View.GONE
        binding.ivRemoveText8.visibility = View.GONE
    }
    private fun onSaveClick(view: View) { saveImage() }
    /**
     * Closes the editor and opens the list panel, so a user in typed mode can go back to list
     * entries. isEditingText stays true until a list entry is applied.
     */
    private fun onEditTextFromBarClick(view: View) {
        setTextEditMode(false)
        setTextPanelVisible(true)
    }
    /**
     * Each listener passes its view to a named handler, and none of the handlers use it.
     */
    private fun setupClickListeners() {
        binding.toolbar.ivBack.setOnClickListener { onBackIconClick(it) }
        binding.tvStory1.setOnClickListener { onStory1Click(it) }
        binding.tvStory2.setOnClickListener { onStory2Click(it) }
        binding.tvStory3.setOnClickListener { onStory3Click(it) }
        binding.tvStory4.setOnClickListener { onStory4Click(it) }
        binding.tvStory5.setOnClickListener { onStory5Click(it) }
        binding.tvStory6.setOnClickListener { onStory6Click(it) }
        binding.tvStory7.setOnClickListener { onStory7Click(it) }
        binding.tvStory8.setOnClickListener { onStory8Click(it) }
        binding.toolbar.ivApply.setOnClickListener { onApplyIconClick(it) }
        binding.ivEditText.setOnClickListener { onShowTextPanelClick(it) }
        binding.ivCloseEditor.setOnClickListener { onHideTextPanelClick(it) }
        binding.ivConfirmText.setOnClickListener { onConfirmTextClick(it) }
        binding.ivChangeImage.setOnClickListener { onShowImagePanelClick(it) }
        binding.ivGallery.setOnClickListener { onPickImageClick(it) }
        binding.ivRemoveText1.setOnClickListener { onHideFirstTextClick(it) }
        binding.ivRemoveText2.setOnClickListener { onHideSecondTextClick(it) }
        binding.ivRemoveText3.setOnClickListener { onHideThirdTextClick(it) }
        binding.ivRemoveText4.setOnClickListener { onHideFourthTextClick(it) }
        binding.ivRemoveText5.setOnClickListener { onHideFifthTextClick(it) }
        binding.ivRemoveText6.setOnClickListener { onHideSixthTextClick(it) }
        binding.ivRemoveText7.setOnClickListener { onHideSeventhTextClick(it) }
        binding.ivRemoveText8.setOnClickListener { onHideEighthTextClick(it) }
        binding.toolbar.ivSave.setOnClickListener { onSaveClick(it) }
        binding.ivTextList.setOnClickListener{ onEditTextFromBarClick(it) }
    }
    /**
     * Templates 3 to 8 get fonts from assets. Stories 1 and 2 and dates 1, 2 and 6 keep whatever
     * typeface the layout gives them, and story 6 and story 8 have no date set here.
     */
    private fun applyFonts() {
        val oleoScript = Typeface.createFromAsset(assets, "font/oleo_script_regular.ttf")
        binding.tvStory3.typeface = oleoScript
        binding.tvDate3.typeface = oleoScript
        val montaguSlab = Typeface.createFromAsset(assets, "font/montagu_slab_light.ttf")
        binding.tvStory4.typeface = montaguSlab
        binding.tvDate4.typeface = montaguSlab
        val dancingScript = Typeface.createFromAsset(assets, "font/dancing_script_regular.ttf")
        binding.tvStory5.typeface = dancingScript
        binding.tvDate5.typeface = dancingScript
        val seymourOne = Typeface.createFromAsset(assets, "font/seymour_one_regular.ttf")
        binding.tvStory6.typeface = seymourOne
        val vastShadow = Typeface.createFromAsset(assets, "font/vast_shadow_regular.ttf")
        binding.tvStory7.typeface = vastShadow
        binding.tvDate7.typeface = vastShadow
        val urbanist = Typeface.createFromAsset(assets, "font/urbanist_medium.ttf")
        binding.tvStory8.typeface = urbanist
    }
    /**
     * The first of the seven texts becomes the initial storyText and is written to every story
     * view. indexOf gives -1 when templateResId is not in the icon list, and that -1 is passed on
     * as the highlighted position. For example, if templateResId is the third icon, entry 2 is
     * highlighted and stored.
     */
    private fun setupAdapters() {
        coroutineScope.launch {
            val texts = getRandomTexts(7)
            storyText = texts[0]
            textAdapter = TemplateAdapter(this@EditStoryActivity, texts, this@EditStoryActivity)
            backgroundAdapter = IconAdapter(this@EditStoryActivity)
            val defaultTemplateIndex = IconResources.getIcons().indexOf(templateResId)
            // Adapters are attached on the main thread
            withContext(Dispatchers.Main) {
                storyText?.let { setAllTexts(it) }
                binding.rvTexts.adapter = textAdapter
                binding.rvImages.adapter = backgroundAdapter
                backgroundAdapter?.setSelectedPosition(defaultTemplateIndex)
                selectedImagePosition = defaultTemplateIndex
            }
        }
    }
    private fun setupTextEditor() {
        // Next or Done only hides the keyboard and returns true, which consumes the action so the
        // keyboard does not also do its default step; other actions return false. Text is taken
        // only by the confirm button.
        binding.etStoryText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                AlarmCancelHelper.hideKeyboard(this@EditStoryActivity, binding.etStoryText)
                return@setOnEditorActionListener true
            }
            false
        }
    }
    /**
     * Pattern gives a 12-hour time with minutes and AM/PM marker, then day, short month name, a
     * comma and the year, in the device locale. It is set once at creation, so it does not advance
     * while the screen is open.
     */
    private fun setCurrentDateTexts() {
        val dateStr = SimpleDateFormat("hh:mm aa dd MMM,yyyy", Locale.getDefault())
            .format(Date(System.currentTimeMillis()))
        binding.tvDate1.text = dateStr
        binding.tvDate2.text = dateStr
        binding.tvDate3.text = dateStr
        binding.tvDate4.text = dateStr
        binding.tvDate5.text = dateStr
        binding.tvDate6.text = dateStr
        binding.tvDate7.text = dateStr
    }
    /**
     * Only the chosen layout is made visible here. Position 2 also makes the editor single-line
     * for any typed text, and any other position leaves templateResId at its default.
     */
    private fun selectTemplate(position: Int) {
        when (position) {
            0 -> {
                binding.layoutTemplate1.visibility = View.VISIBLE
                templateResId = R.drawable.img_temp_01
            }
            1 -> {
                binding.layoutTemplate2.visibility = View.VISIBLE
                templateResId = R.drawable.img_temp_02
            }
            2 -> {
                binding.layoutTemplate3.visibility = View.VISIBLE
                templateResId = R.drawable.img_temp_03
                binding.etStoryText.isSingleLine = true
            }
            3 -> {
                binding.layoutTemplate4.visibility = View.VISIBLE
                templateResId = R.drawable.img_temp_04
            }
            4 -> {
                binding.layoutTemplate5.visibility = View.VISIBLE
                templateResId = R.drawable.img_temp_051
            }
            5 -> {
                binding.layoutTemplate6.visibility = View.VISIBLE
                templateResId = R.drawable.img_temp_06
            }
            6 -> {
                binding.layoutTemplate7.visibility = View.VISIBLE
                templateResId = R.drawable.img_temp_07
            }
            7 -> {
                binding.layoutTemplate8.visibility = View.VISIBLE
                templateResId = R.drawable.img_temp_08
            }
        }
    }
    /**
     * Highlights textPosition in the list first, which is -1 after typed text. While the panel is
     * open, the toolbar swaps save for apply and the back icon for a close icon.
     */
    private fun setTextPanelVisible(visible: Boolean) {
        textAdapter?.setSelectedPosition(textPosition)
        if (visible) {
            // Opening the text panel sets hasChanges; closing it leaves the flag unchanged.
            hasChanges = true
            textPanelShown = true
            binding.layoutTextPanel.visibility = View.VISIBLE
            binding.toolbar.ivSave.visibility = View.GONE
            binding.toolbar.ivBack.setImageResource(R.drawable.ic_close)
            binding.toolbar.ivApply.visibility = View.VISIBLE
        } else {
            textPanelShown = false
            binding.layoutTextPanel.visibility = View.GONE
            binding.toolbar.ivSave.visibility = View.VISIBLE
            binding.toolbar.ivBack.setImageResource(R.drawable.ic_back)
            binding.toolbar.ivApply.visibility = View.GONE
        }
    }
    /**
     * hasChanges is set on close as well as on open. The reveal grows from a point at 20% of the
     * panel's width and height, and its radius is that point's distance to the top-left corner.
     * For example, a 1000x500 panel gives cx 200, cy 100 and a radius of about 223.6; an
     * unmeasured panel gives 0 for all three.
     */
    private fun setImagePanelVisible(visible: Boolean) {
        hasChanges = true
        imagePanelShown = visible
        backgroundAdapter?.setSelectedPosition(selectedImagePosition)
        if (visible) {
            binding.layoutImagePanel.visibility = View.VISIBLE
            binding.toolbar.ivSave.visibility = View.GONE
            binding.toolbar.ivBack.setImageResource(R.drawable.ic_close)
            binding.toolbar.ivApply.visibility = View.VISIBLE
            val cx = (binding.layoutImagePanel.width * 0.2).toInt()
            val cy = (binding.layoutImagePanel.height * 0.2).toInt()
            val radius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
            val anim = ViewAnimationUtils.createCircularReveal(binding.layoutImagePanel, cx, cy, 0f, radius)
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    binding.layoutImagePanel.visibility = View.VISIBLE
                }
            })
            anim.start()
        } else {
            binding.layoutImagePanel.visibility = View.GONE
            binding.toolbar.ivSave.visibility = View.VISIBLE
            binding.toolbar.ivBack.setImageResource(R.drawable.ic_back)
            binding.toolbar.ivApply.visibility = View.GONE
        }
    }
    private fun setTextEditMode(enabled: Boolean) {
        // These window flags let the status bar color below take effect; the color goes dark while
        // the editor is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val colorRes: Int
        if (enabled) {
            binding.layoutTextEditor.visibility = View.VISIBLE
            binding.etStoryText.requestFocus()
            binding.etStoryText.isCursorVisible = true
            AlarmCancelHelper.showKeyboard(this)
            colorRes = R.color.black70
        } else {
            AlarmCancelHelper.hideKeyboard(this, binding.layoutTextEditor)
            binding.layoutTextEditor.visibility = View.GONE
            colorRes = R.color.bgColor
        }
        window.statusBarColor = resources.getColor(colorRes)
        // After confirmText, textPosition is -1, so the typed text is not cleared. The
        // isEditingText branch then fills the editor with the chosen template's current text and
        // puts the cursor at its end.
        if (textPosition != -1) binding.etStoryText.text?.clear()
        if (isEditingText) {
            binding.etStoryText.setText(getCurrentText())
            binding.etStoryText.setSelection(binding.etStoryText.text.toString().length)
            binding.ivTextList.visibility = View.VISIBLE
        } else binding.ivTextList.visibility = View.GONE
    }
    /**
     * Reads the story view that belongs to templatePosition, that is, the text visible on the
     * chosen template.
     */
    private fun getCurrentText() : String{
        return when (templatePosition) {
            0 -> binding.tvStory1.text.toString()
            1 -> binding.tvStory2.text.toString()
            2 -> binding.tvStory3.text.toString()
            3 -> binding.tvStory4.text.toString()
            4 -> binding.tvStory5.text.toString()
            5 -> binding.tvStory6.text.toString()
            6 -> binding.tvStory7.text.toString()
            7 -> binding.tvStory8.text.toString()
            else -> { "" }
        }
    }
    /**
     * After typed text, a story tap reopens the editor; otherwise it opens the list of ready
     * texts.
     */
    private fun toggleTextEdit() {
        if (isEditingText) setTextEditMode(true)
        else setTextPanelVisible(true)
    }
    // Applies the selection made in the open panel and closes it
    private fun applyPanelSelection() {
        if (imagePanelShown) {
            // Draws templateResId on every background. That value is the adapter's last choice, or
            // the launch template if nothing was picked, and it replaces any gallery image.
            selectedImagePosition = savedTemplatePosition
            setTemplateImages(templateResId, null)
            setImagePanelVisible(false)
        } else {
            // storyText comes from onTextChanged or from typed input. After typed text,
            // lastTextPosition is still -1, so isEditingText stays true until a list entry is
            // picked.
            setAllTexts(storyText ?: "")
            textPosition = lastTextPosition
            setTextPanelVisible(false)
            if (textPosition != -1) isEditingText = false
        }
    }
    // Takes the typed text as story text unless it is blank
    private fun confirmText() {
        val typedText = binding.etStoryText.text.toString()
        // Blank input leaves the editor and panels open, and the story text as it was.
        if (typedText.isNotBlank()) {
            storyText = typedText
            AlarmCancelHelper.hideKeyboard(this, binding.layoutTextEditor)
            setAllTexts(storyText ?: "")
            // -1 marks that the story holds typed text rather than a list entry. setTextEditMode
            // and applyPanelSelection both check for it.
            textPosition = -1
            lastTextPosition = -1
            hasChanges = true
            // On the first confirm isEditingText is still false here, so setTextEditMode hides
            // ivTextList. Because textPosition is already -1, it keeps the typed text in the
            // editor. The flag is set only afterwards, so the next story tap opens the editor.
            setTextEditMode(false)
            setTextPanelVisible(false)
            isEditingText = true
        }
    }
    /**
     * Asks any app that can return content of an image type.
     */
    private fun pickImage() {
        val intent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        imagePickerLauncher.launch(intent)
    }
    /**
     * Registered as a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onImagePicked)
    private fun onImagePicked(result: ActivityResult) {
        // Cleared whatever the result, including a cancelled pick.
        BaseActivity.setLaunchingExternal(false)
        if (result.resultCode == RESULT_OK) {
            val uri = result.data?.data
            setImagePanelVisible(false)
            // The picked URI is shown on every template background, and the -1 clears the
            // highlight in the background list. A result with no data URI takes the resource
            // branch with id 0.
            setTemplateImages(0, uri)
            selectedImagePosition = -1
            backgroundAdapter?.setSelectedPosition(-1)
        }
    }
    /**
     * Draws at random until count distinct strings are collected; set.add returns false for a
     * repeat, so repeats are skipped. storyTexts must hold at least count distinct entries, or the
     * loop does not end.
     */
    private fun getRandomTexts(count: Int): List<String> {
        val result = mutableListOf<String>()
        val used = mutableSetOf<String>()
        while (result.size < count) {
            val next = IconResources.storyTexts().random()
            if (used.add(next)) result.add(next)
        }
        return result
    }
    /**
     * Writes the text into every template's view, including the first template's extra view, so
     * all layouts stay in step.
     */
    private fun setAllTexts(text: String) {
        binding.tvStory1.text = text
        binding.tvStory1Extra.text = text
        binding.tvStory2.text = text
        binding.tvStory3.text = text
        binding.tvStory4.text = text
        binding.tvStory5.text = text
        binding.tvStory6.text = text
        binding.tvStory7.text = text
        binding.tvStory8.text = text
    }
    /**
     * A non-null URI wins, and the resource id is then not used. The parameter shadows the field
     * of the same name.
     */
    private fun setTemplateImages(templateResId: Int, imagePath: Uri?) {
        if (imagePath == null) {
            binding.ivTemplateBg1.setImageResource(templateResId)
            binding.ivTemplateBg2.setImageResource(templateResId)
            binding.ivTemplateBg3.setImageResource(templateResId)
            binding.ivTemplateBg4.setImageResource(templateResId)
            binding.ivTemplateBg5.setImageResource(templateResId)
            binding.ivTemplateBg6.setImageResource(templateResId)
            binding.ivTemplateBg7.setImageResource(templateResId)
            binding.ivTemplateBg8.setImageResource(templateResId)
        } else {
            binding.ivTemplateBg1.setImageURI(imagePath)
            binding.ivTemplateBg2.setImageURI(imagePath)
            binding.ivTemplateBg3.setImageURI(imagePath)
            binding.ivTemplateBg4.setImageURI(imagePath)
            binding.ivTemplateBg5.setImageURI(imagePath)
            binding.ivTemplateBg6.setImageURI(imagePath)
            binding.ivTemplateBg7.setImageURI(imagePath)
            binding.ivTemplateBg8.setImageURI(imagePath)
        }
    }
    /**
     * Sets the toolbar's normal state; the panel methods switch it to close/apply and back again.
     */
    private fun setupBackButton() {
        binding.toolbar.ivBack.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.drawable.drawable_back_button_bg_shadow)
            setImageResource(R.drawable.ic_back)
        }
        binding.toolbar.ivSave.visibility = View.VISIBLE
    }
    private fun saveImage() {
        // The text backgrounds, remove icons and change-image button are hidden before drawing so
        // they do not appear in the PNG. They are not restored here.
        clearTextBackgrounds()
        binding.ivChangeImage.visibility = View.GONE
        val dialog = showSaveDialog()
        // The card is drawn on the main thread; only the file is written on IO.
        val bitmap = binding.cvTemplate.drawToBitmap()
        coroutineScope.launch {
            val path = saveBitmapToFile(bitmap)
            withContext(Dispatchers.Main) {
                dialog.dismiss()
                // Nothing was written: the editor stays open.
                if (path == null) return@withContext
                // Returns result code 555 with an intent naming CreateStoryActivity. The share
                // screen gets the file path and a flag marking that it came from this editor.
                setResult(555, Intent(this@EditStoryActivity, CreateStoryActivity::class.java))
                startScreen(Intent(this@EditStoryActivity, ShareStoryActivity::class.java).apply {
                    putExtra("STORY_LINE_FILE_PATH", path)
                    putExtra("IS_COME_FROM_EDIT_SCREEN", true)
                })
                finish()
            }
        }
    }
    /**
     * Strips the editing highlight and remove icons from all eight templates; saveImage calls this
     * before drawing.
     */
    private fun clearTextBackgrounds() {
        binding.tvStory1.background = null
        binding.tvStory2.background = null
        binding.tvStory3.background = null
        binding.tvStory4.background = null
        binding.tvStory5.background = null
        binding.tvStory6.background = null
        binding.tvStory7.background = null
        binding.tvStory8.background = null
        binding.ivRemoveText1.visibility = View.GONE
        binding.ivRemoveText2.visibility = View.GONE
        binding.ivRemoveText3.visibility = View.GONE
        binding.ivRemoveText4.visibility = View.GONE
        binding.ivRemoveText5.visibility = View.GONE
        binding.ivRemoveText6.visibility = View.GONE
        binding.ivRemoveText7.visibility = View.GONE
        binding.ivRemoveText8.visibility = View.GONE
    }
    /**
     * The dialog has a transparent background and wraps its content, and it cannot be cancelled by
     * touch or back. The caller must dismiss it. The local binding shadows the activity's binding.
     */
    private fun showSaveDialog(): Dialog {
        val dialog = Dialog(this)
        val binding = DialogSaveStoryBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(binding.root)
        val window = dialog.window
        if (window != null) {
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }
    private fun saveBitmapToFile(bitmap: Bitmap): String? {
        // The folder is created if missing. The file name is StoryLine_ followed by the current
        // milliseconds.
        val dir = File(StorageUtils.getStoryDirPath())
        if (!dir.exists()) dir.mkdirs()
        val fileName = "StoryLine_${System.currentTimeMillis()}.png"
        val file = File(dir, fileName)
        // If writing fails, the exception is logged and no path is returned.
        try {
            val out: OutputStream = FileOutputStream(file)
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
        } catch (e: Exception) {
            AppLogger.log("exception", e.toString())
            return null
        }
        // Tells the media scanner about the new file so gallery apps can list it; the completion
        // callback does nothing.
        MediaScannerConnection.scanFile(this, arrayOf("$dir/$fileName"), arrayOf("image/*")) { _, _ -> }
        return file.path
    }
    /**
     * Returns this activity as its own ActivityCallbacks.
     */
    override fun getToolbarCallback(): ActivityCallbacks { return this }
    /**
     * Loads the banner again into the same container that init filled.
     */
    override fun onComplete() { ActivityUtils.showBanner(this, binding.includeContainer.adContainer) }
    /**
     * The choice is only recorded here. applyPanelSelection, bound to the toolbar apply button,
     * draws it and keeps savedTemplatePosition as the highlighted entry.
     */
    override fun onTemplateChanged(resId: Int, position: Int) {
        templateResId = resId
        savedTemplatePosition = position
    }
    /**
     * Recorded only; applyPanelSelection writes storyText into every story view.
     */
    override fun onTextChanged(text: String, position: Int) {
        storyText = text
        lastTextPosition = position
    }
    // Closes open panels first; asks before leaving once something was changed
    override fun handleBackPress(): Boolean {
        when {
            imagePanelShown -> {
                setImagePanelVisible(false)
                return false
            }
            binding.layoutTextEditor.visibility == View.VISIBLE -> {
                // Hidden here first; setTextEditMode(false) then hides the keyboard and restores
                // the status bar color.
                binding.layoutTextEditor.visibility = View.GONE
                setTextEditMode(false)
                return false
            }
            textPanelShown -> {
                setTextPanelVisible(false)
                return false
            }
            // hasChanges is set when a panel opens, a typed text is taken or a text block is
            // removed, and is never cleared, so any of these triggers the exit prompt.
            hasChanges -> {
                DialogHelper.showDiscardDialog(this, ::onExitConfirmClick, getString(R.string.are_you_sure_you_don_t_want_to_edit_this_story_image))
                return false
            }
            else -> return true
        }
    }
    /**
     * Finishes without saving anything.
     */
    private fun onExitConfirmClick(view: View) { finish() }
}
