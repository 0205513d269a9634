/*
 * Boots the app as Robolectric runs it, follows each activity it starts until one starts nothing,
 * then checks that the last screen is MainActivity with its four tiles visible and draws it into a
 * PNG. Native graphics mode and the fixed 360×760dp xhdpi qualifiers give the picture real pixels
 * at a set size.
 */
package com.quaroria.sunrisesunsetalarm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.quaroria.sunrisesunsetalarm.activities.MainActivity
import com.quaroria.sunrisesunsetalarm.application.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.Providers
import java.io.File
import java.time.Duration

/**
 * Starts the app as the manifest declares it (its Application, then the launcher activity), follows
 * it to the screen it reaches and saves that screen to target/start-screen.png. The README's start
 * command runs this test alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStartTest {

    @Test
    fun launcherReachesTheHomeScreenWithItsTiles() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApplication)
        Providers.start()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity? = null
        // Ends when an intent names no component, or when an activity starts nothing.
        while (intent.component != null) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // Runs work posted up to five seconds ahead, so a screen that moves on after a delay
            // has done so.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            intent = shadowOf(activity).nextStartedActivity ?: break
        }
        // The cast fails if the chain ends anywhere other than MainActivity.
        val home = activity as MainActivity
        assertEquals(MainActivity::class.java, home.javaClass)
        for (tile in listOf(home.binding.sunriseSunset, home.binding.reminder, home.binding.relax, home.binding.myStory)) {
            assertEquals(View.VISIBLE, tile.visibility)
        }
        save(home, File("target/start-screen.png"))
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        // Sized to the decor view as laid out for the configured screen.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
