/*
 * Tests the relax screens with Robolectric's MediaPlayer shadow. Before each test, every asset
 * under relax_music is registered as a 60-second source, and a create listener adds each player
 * the app makes to players, in order. Checks compare a player's shadow state, looping flag and
 * data source against the source built from an asset name. RecyclerView rows are reached by
 * scrolling to a position and forcing measure and layout. waitUntil polls the main looper for up
 * to ten seconds while loading runs on other threads.
 */
package relax

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.activities.RecommendationsPreviewActivity
import com.quaroria.sunrisesunsetalarm.activities.RelaxActivity
import com.quaroria.sunrisesunsetalarm.activities.SleepRecommendationsActivity
import com.quaroria.sunrisesunsetalarm.activities.VisualBackgroundActivity
import com.quaroria.sunrisesunsetalarm.activities.VisualPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.util.DataSource
import utils.IconResources
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RelaxTest {


    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test, so this list starts empty in each one.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun registerRelaxMusic() {
        // The player's data source is the asset's place in the APK, whichever descriptor opened it.
        DataSource.setFileDescriptorTransform { _, offset -> "apk@$offset" }
        for (name in app.assets.list("relax_music")!!) {
            // Each asset gets a 60_000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(source(name), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    @Test
    fun relaxHubLoopsOneSoundAtATimeStopsOnLeavingAndOpensItsScreens() {
        val controller = Robolectric.buildActivity(RelaxActivity::class.java).setup()
        val relax = controller.get()
        val sounds = relax.binding.rvFeelSound
        waitUntil { sounds.adapter != null && sounds.childCount > 0 }
        val names = app.assets.list("relax_music")!!.toList()
        assertEquals(names.size, sounds.adapter!!.itemCount)

        // Tapping row 2 creates one player. Tapping row 4 ends it and starts a second. Tapping row
        // 4 again ends that one without creating a third, so the count stays at 2.
        tapSound(sounds, 2)
        val first = players.single()
        assertPlaying(first, names[2])
        tapSound(sounds, 4)
        assertEquals(State.END, shadowOf(first).state)
        assertPlaying(players.last(), names[4])
        tapSound(sounds, 4) // pause
        assertEquals(State.END, shadowOf(players.last()).state)
        assertEquals(2, players.size)
        // A new sound after a pause makes a third player, and pausing the activity ends it.
        tapSound(sounds, 1)
        assertPlaying(players.last(), names[1])
        controller.pause()
        assertEquals(State.END, shadowOf(players.last()).state)
        controller.resume()

        val visuals = relax.binding.rvVbList
        assertEquals(IconResources.getVisuals().size, visuals.adapter!!.itemCount)
        // Row 1 opens the preview with POSITION_CLICK set to 1.
        row(visuals, 1).performClick()
        val preview = shadowOf(relax).nextStartedActivity
        assertEquals(VisualPreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(1, preview.getIntExtra("POSITION_CLICK", -1))
        relax.binding.clTipsAndTricks.performClick()
        assertEquals(SleepRecommendationsActivity::class.java.name, shadowOf(relax).nextStartedActivity.component!!.className)
        relax.binding.tvVbViewAll.performClick()
        assertEquals(VisualBackgroundActivity::class.java.name, shadowOf(relax).nextStartedActivity.component!!.className)
    }

    @Test
    fun visualFromTheGridShowsFullScreenAndLoopsTheChosenMusicUntilLeft() {
        val grid = Robolectric.buildActivity(VisualBackgroundActivity::class.java).setup().get()
        idle()
        row(grid.binding.list, 3).performClick()
        val intent = shadowOf(grid).nextStartedActivity
        assertEquals(VisualPreviewActivity::class.java.name, intent.component!!.className)

        // Created and then run task by task: the player's looping and the 10 ms progress ticker
        // keep the looper busy, so it is never idled as a whole.
        val controller = Robolectric.buildActivity(VisualPreviewActivity::class.java, intent).create()
        val preview = controller.get()
        // Runs one task at a time until the first player exists, because the main looper never
        // goes idle here.
        waitUntil(step = true) { players.isNotEmpty() }
        val visual = IconResources.getVisuals()[3]
        assertPlaying(players.single(), visual.music)
        // Visual 3 names its music "Night Crickets".
        assertEquals("Night Crickets", preview.binding.tvMusicName.text.toString())

        // The choice list: the visual's own music first, then other sounds, each once
        val music = preview.binding.rvMusic
        val adapter = music.adapter!!
        // Holders are created and bound directly with view type 0, so every position gets a row
        // whether or not it is on screen.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(music, 0).also { adapter.bindViewHolder(it, position) }.itemView
        }
        val titles = rows.map { it.findViewById<android.widget.TextView>(R.id.tvMusicTitle).text.toString() }
        assertEquals("Night Crickets", titles[0])
        // Equal sizes for the list and the set prove no title appears twice.
        assertEquals(titles.size, titles.toSet().size)
        assertTrue(titles.size >= 6)

        // Picking row 2 ends the first player and starts a second one with the asset named by that
        // title plus ".mp3".
        rows[2].performClick()
        assertEquals(State.END, shadowOf(players[0]).state)
        assertPlaying(players[1], titles[2] + ".mp3")
        // Play/pause switches the same player between PAUSED and STARTED without making a new one.
        preview.binding.ivPlayPause.performClick()
        assertEquals(State.PAUSED, shadowOf(players[1]).state)
        preview.binding.ivPlayPause.performClick()
        assertEquals(State.STARTED, shadowOf(players[1]).state)

        // Pausing the activity pauses the player, and destroying it ends the player.
        controller.start().resume().pause()
        assertEquals(State.PAUSED, shadowOf(players[1]).state)
        controller.stop().destroy()
        assertEquals(State.END, shadowOf(players[1]).state)
        // Destroyed without finishing (a rotation): the progress ticker stops with the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Duration.ZERO means no task is left scheduled, so the ticker has stopped.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun sleepTipsListOpensTheTappedTip() {
        val list = Robolectric.buildActivity(SleepRecommendationsActivity::class.java).setup().get()
        idle()
        val tips = IconResources.getSleepTips()
        val rows = list.binding.rvSleep
        assertEquals(tips.size, rows.adapter!!.itemCount)
        val first = row(rows, 0)
        assertEquals(tips[0].title, first.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        assertEquals(tips[0].desc, first.findViewById<android.widget.TextView>(R.id.tvDesc).text.toString())

        row(rows, 2).performClick()
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(RecommendationsPreviewActivity::class.java.name, intent.component!!.className)
        val tip = Robolectric.buildActivity(RecommendationsPreviewActivity::class.java, intent).setup().get()
        assertEquals(tips[2].title, tip.binding.title.text.toString())
        assertEquals(tips[2].desc, tip.binding.description.text.toString())
        // The banner must be drawn from the tip's own image resource.
        assertEquals(tips[2].image, shadowOf(tip.binding.bannerImage.drawable).createdFromResId)

        // Opened without a position it shows the first tip
        val plain = Robolectric.buildActivity(RecommendationsPreviewActivity::class.java, Intent()).setup().get()
        // Without a position, the preview shows tip 0.
        assertEquals(tips[0].title, plain.binding.title.text.toString())
    }

    /**
     * Because of the descriptor transform, the source depends only on the asset's offset, so two
     * separate opens of one asset compare equal.
     */
    private fun source(name: String): DataSource =
        app.assets.openFd("relax_music/$name").use { DataSource.toDataSource(it.fileDescriptor, it.startOffset, it.length) }

    private fun assertPlaying(player: MediaPlayer, asset: String) {
        assertEquals(State.STARTED, shadowOf(player).state)
        assertTrue(player.isLooping)
        assertEquals(source(asset), shadowOf(player).dataSource)
    }

    private fun tapSound(list: RecyclerView, position: Int) {
        // Taps the row's play/pause view, not the row itself, then idles so the player change has
        // happened.
        row(list, position).findViewById<View>(R.id.ivPlayPause).performClick()
        idle()
    }

    /**
     * Scrolls to the position, then measures and lays out the list at its current size so a holder
     * for that position exists. The !! fails the test if it still does not.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        val exactly = View.MeasureSpec.EXACTLY
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, exactly), View.MeasureSpec.makeMeasureSpec(list.height, exactly))
        list.layout(list.left, list.top, list.right, list.bottom)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * step chooses running one task over idling for screens whose looper never goes idle. The 10
     * ms sleep gives other threads time to deliver.
     */
    private fun waitUntil(step: Boolean = false, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Once the deadline passes the value is Unit, not null, so assertNull fails with
            // "timed out".
            assertNull("timed out", if (System.currentTimeMillis() > end) Unit else null)
            if (step) shadowOf(Looper.getMainLooper()).runOneTask() else idle()
            Thread.sleep(10)
        }
    }
}
