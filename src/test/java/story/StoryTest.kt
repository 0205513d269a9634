/*
 * Exercises the story feature under Robolectric: the template picker, the editor that swaps text
 * and background, saving the card as a PNG, sharing it, and the list of saved stories. Each test
 * builds its activities directly. Where a click queues another screen, the test reads the intent
 * from the shadow and builds that screen itself. Before every test, a shared-storage directory is
 * registered and the story folder path is read from StorageUtils, so files seeded by story and
 * files written by the app land in the same dir. row and waitUntil idle the main looper, because
 * adapters and started screens may appear only after queued main-thread work runs.
 */
package story

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.activities.CreateStoryActivity
import com.quaroria.sunrisesunsetalarm.activities.EditStoryActivity
import com.quaroria.sunrisesunsetalarm.activities.MyStoryActivity
import com.quaroria.sunrisesunsetalarm.activities.ShareStoryActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection
import testsupport.Providers
import utils.IconResources
import utils.StorageUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StoryTest {


    /**
     * The test application, used for resources, the cache dir, the content resolver and the
     * package name.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in sharedStorage before each test; the my-stories test checks its contents after
     * deleting.
     */
    private lateinit var dir: File

    @Before
    fun sharedStorage() {
        // A device has shared storage mounted; the story folder is the app's media folder on it.
        ShadowEnvironment.addExternalDir("sdcard")
        // Read after the external dir is added, so the path lies on that mounted storage.
        dir = File(StorageUtils.getStoryDirPath())
    }

    @Test
    fun templatePickerOpensTheEditorOnTheTappedTemplateAndMyStories() {
        val create = Robolectric.buildActivity(CreateStoryActivity::class.java).setup().get()
        val grid = create.binding.rvStoryTemplate
        // Eight templates in the picker grid.
        assertEquals(8, grid.adapter!!.itemCount)
        // Position 4 is the fifth template, and the editor receives it as POSITION_CLICK 4.
        row(grid, 4).performClick()
        val edit = shadowOf(create).nextStartedActivityForResult.intent
        assertEquals(EditStoryActivity::class.java.name, edit.component!!.className)
        assertEquals(4, edit.getIntExtra("POSITION_CLICK", -1))
        val editor = Robolectric.buildActivity(EditStoryActivity::class.java, edit).setup().get()
        // Matching constant state means the background came from img_temp_051. The binding names
        // count templates from 1, so ivTemplateBg5 belongs to position 4.
        assertSame(app.getDrawable(R.drawable.img_temp_051)!!.constantState, editor.binding.ivTemplateBg5.drawable.constantState)
        create.binding.toolbar.btnMyStory.performClick()
        assertEquals(MyStoryActivity::class.java.name, shadowOf(create).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editorReplacesTextAndBackgroundAndAsksBeforeLeaving() {
        // Template index 1 shows layoutTemplate2, with a story text taken from
        // IconResources.storyTexts and a non-empty date.
        val edit = startEditor(1)
        val b = edit.binding
        assertEquals(View.VISIBLE, b.layoutTemplate2.visibility)
        assertTrue(b.tvStory2.text.toString() in IconResources.storyTexts())
        assertTrue(b.tvDate2.text.isNotEmpty())

        // A text from the list
        b.tvStory2.performClick()
        assertEquals(View.VISIBLE, b.layoutTextPanel.visibility)
        // The fourth text in the list is read before the click, so that its displayed form can be
        // compared after applying.
        val text = row(b.rvTexts, 3).findViewById<TextView>(R.id.tvText)
        text.performClick()
        b.toolbar.ivApply.performClick()
        // List rows show a leading bullet and space, which the story text must not carry.
        assertEquals(text.text.toString().removePrefix("\u2022 "), b.tvStory2.text.toString())
        assertEquals(View.GONE, b.layoutTextPanel.visibility)

        // A typed text
        b.tvStory2.performClick()
        b.ivEditText.performClick()
        b.etStoryText.setText("Hello, sunrise")
        // Confirming a non-blank typed text replaces the story text directly, with no Apply
        // needed.
        b.ivConfirmText.performClick()
        assertEquals("Hello, sunrise", b.tvStory2.text.toString())

        // Removing hides the text view rather than emptying it.
        b.ivRemoveText2.performClick()
        assertEquals(View.GONE, b.tvStory2.visibility)

        // A built-in background; the panel opens on the template's own
        b.ivChangeImage.performClick()
        assertEquals(View.VISIBLE, b.layoutImagePanel.visibility)
        // The image panel opens with its border on entry 1, this template's own background, and
        // not on entry 0.
        assertEquals(View.VISIBLE, row(b.rvImages, 1).findViewById<View>(R.id.ivPhotoBorder).visibility)
        assertEquals(View.GONE, row(b.rvImages, 0).findViewById<View>(R.id.ivPhotoBorder).visibility)
        row(b.rvImages, 5).performClick()
        b.toolbar.ivApply.performClick()
        // Applying entry 5 must replace the background with img_temp_06, compared by constant
        // state.
        assertSame(app.getDrawable(R.drawable.img_temp_06)!!.constantState, b.ivTemplateBg2.drawable.constantState)

        // A picture from the gallery
        b.ivChangeImage.performClick()
        b.ivGallery.performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        assertEquals("image/*", pick.type)
        // A 4 by 4 PNG in the cache dir, returned by file Uri as the gallery's pick.
        val picture = File(app.cacheDir, "picture.png").apply { writeBytes(png()) }
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertEquals(View.GONE, b.layoutImagePanel.visibility)
        // Width 4 shows that the picked image itself became the background; choosing it closes the
        // panel without Apply.
        assertEquals(4, (b.ivTemplateBg2.drawable as android.graphics.drawable.BitmapDrawable).bitmap.width)

        // After these changes, Back opens a dialog instead of leaving, and tvDiscard then finishes
        // the screen.
        edit.onBackPressedDispatcher.onBackPressed()
        assertFalse(edit.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvDiscard).performClick()
        assertTrue(edit.isFinishing)
    }

    @Test
    fun leavingAsksAfterATypedOrRemovedTextAndNotWhenUntouched() {
        // Presses Back once and reports whether the editor started finishing.
        fun leaves(edit: EditStoryActivity): Boolean {
            edit.onBackPressedDispatcher.onBackPressed()
            return edit.isFinishing
        }
        val typed = startEditor(0)
        typed.binding.ivEditText.performClick()
        typed.binding.etStoryText.setText("Good night")
        typed.binding.ivConfirmText.performClick()
        assertEquals("Good night", typed.binding.tvStory1.text.toString())
        // A confirmed typed text counts as a change, so Back shows the discard dialog.
        assertFalse(leaves(typed))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val removed = startEditor(2)
        // Removing a text on template index 2 also counts as a change.
        removed.binding.ivRemoveText3.performClick()
        assertFalse(leaves(removed))

        // Blank typed text is refused and is no change: Back closes the text editor, then leaves.
        val blank = startEditor(3)
        blank.binding.ivEditText.performClick()
        blank.binding.etStoryText.setText("   ")
        blank.binding.ivConfirmText.performClick()
        assertFalse(leaves(blank))
        assertTrue(leaves(blank))
        // ...and does not become the story text when the text list is applied afterwards.
        val kept = startEditor(3)
        val shown = kept.binding.tvStory4.text.toString()
        kept.binding.ivEditText.performClick()
        kept.binding.etStoryText.setText("   ")
        kept.binding.ivConfirmText.performClick()
        // Closes the text editor without confirming, then opens the text list and applies it with
        // no text picked.
        kept.binding.ivCloseEditor.performClick()
        kept.binding.tvStory4.performClick()
        kept.binding.toolbar.ivApply.performClick()
        // The blank entry left in the input must not be applied, so the template's original text
        // remains.
        assertEquals(shown, kept.binding.tvStory4.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun saveDrawsTheCardToAPngInTheStoryFolderAndOpensTheShareScreen() {
        val edit = startEditor(0)
        val card = edit.binding.cvTemplate
        edit.binding.toolbar.ivSave.performClick()
        // Polls, idling the main looper, until the share screen is queued, rather than expecting
        // it right after the click.
        waitUntil { shadowOf(edit).peekNextStartedActivity() != null }
        val share = shadowOf(edit).nextStartedActivity
        assertEquals(ShareStoryActivity::class.java.name, share.component!!.className)
        val file = File(share.getStringExtra("STORY_LINE_FILE_PATH")!!)
        // The PNG must be written in the story folder from sharedStorage, named StoryLine_
        // followed by digits.
        assertEquals(dir, file.parentFile)
        assertTrue(file.name, file.name.matches(Regex("StoryLine_\\d+\\.png")))
        val saved = BitmapFactory.decodeFile(file.path)
        // The image has the card view's exact width and height, so it was drawn from cvTemplate at
        // its laid-out size.
        assertEquals(card.width, saved.width)
        assertEquals(card.height, saved.height)
        // The saved path must also have been handed to the media scanner.
        assertTrue(file.path in ShadowMediaScannerConnection.getSavedPaths())
        // The editor ends with result code 555 and finishes, and the last dialog shown must be
        // closed by then.
        assertEquals(555, shadowOf(edit).resultCode)
        assertTrue(edit.isFinishing)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun shareSendsTheSavedImageThroughAChooserWithAUriTheReceiverCanRead() {
        Providers.start()
        // A file seeded in the story folder, passed through the same STORY_LINE_FILE_PATH extra
        // that the save test reads.
        val file = story("StoryLine_1000.png")
        val share = Robolectric.buildActivity(ShareStoryActivity::class.java, Intent().putExtra("STORY_LINE_FILE_PATH", file.path)).setup().get()
        assertNotNull(share.binding.ivStoryImage.drawable)
        share.binding.llShare.performClick()
        val chooser = shadowOf(share).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        // The read-grant flag lets the receiving app open the content Uri.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        // The authority is the package name plus ".provider", and reading through the resolver
        // must return the file's exact bytes.
        assertEquals(app.packageName + ".provider", uri.authority)
        assertArrayEquals(file.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
    }

    @Test
    fun myStoriesListsNewestFirstOpensOneAndDeletesTheSelected() {
        // Seeded out of order: 1000, 3000, 2000.
        val files = listOf("StoryLine_1000.png", "StoryLine_3000.png", "StoryLine_2000.png").map { story(it) }
        val my = Robolectric.buildActivity(MyStoryActivity::class.java).setup().get()
        val list = my.binding.rvMyStory
        waitUntil { list.adapter != null }
        assertEquals(3, list.adapter!!.itemCount)
        row(list, 0).findViewById<View>(R.id.ivShowStory).performClick()
        val open = shadowOf(my).nextStartedActivity
        assertEquals(ShareStoryActivity::class.java.name, open.component!!.className)
        // Position 0 is StoryLine_3000, the highest number, even though StoryLine_2000 was written
        // after it. Tapping ivShowStory opens it on the share screen.
        assertEquals(files[1].path, open.getStringExtra("STORY_LINE_FILE_PATH"))

        // One chosen by a long press and deleted
        row(list, 2).performLongClick()
        assertEquals(View.VISIBLE, my.binding.toolbar.ivDelete.visibility)
        my.binding.toolbar.ivDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDeleteYes).performClick()
        // Only the selected file is removed from disk, and the adapter shrinks to two items.
        assertFalse(files[0].exists())
        assertTrue(files[1].exists() && files[2].exists())
        assertEquals(2, list.adapter!!.itemCount)

        // Then all of them: the empty view
        row(list, 0).performLongClick()
        my.binding.toolbar.cbSelectAll.performClick()
        my.binding.toolbar.ivDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDeleteYes).performClick()
        // Select-all deletes every file and leaves the story folder empty, and the list is
        // replaced by the empty view.
        assertEquals(0, dir.list()!!.size)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, my.binding.emptyView.root.visibility)
        assertEquals(View.GONE, list.visibility)
    }

    private fun startEditor(template: Int): EditStoryActivity {
        val edit = Robolectric.buildActivity(EditStoryActivity::class.java, Intent().putExtra("POSITION_CLICK", template)).setup().get()
        // Tests open the text list, so the editor is returned only once rvTexts has an adapter.
        waitUntil { edit.binding.rvTexts.adapter != null }
        return edit
    }

    private fun png(): ByteArray =
        java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    /**
     * Creates the story folder if needed and writes a valid PNG under name.
     */
    private fun story(name: String): File = File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(png()) }

    private fun row(list: RecyclerView, position: Int): View {
        // Lets pending main-thread work run for 50 ms before the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        // Scrolls so that the position falls inside the laid-out range, then re-measures and lays
        // out at the list's current size and place. The !! fails if the item still has no holder.
        list.scrollToPosition(position)
        val exactly = View.MeasureSpec.EXACTLY
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, exactly), View.MeasureSpec.makeMeasureSpec(list.height, exactly))
        list.layout(list.left, list.top, list.right, list.bottom)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Fails with "timed out" once ten seconds pass with the condition still false. The
            // condition is checked before each idle, so one that is already true returns at once.
            assertNull("timed out", if (System.currentTimeMillis() > end) Unit else null)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
