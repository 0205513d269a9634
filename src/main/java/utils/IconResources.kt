/*
 * Supplies the screens with fixed content built in code. Each function builds and returns a new
 * read-only list, or an array for the permissions, on every call. Callers index these lists by
 * position, so the order of entries carries meaning: for example, story template 1 uses
 * getIcons()[0] and template 8 uses getIcons()[7]. Only isPremium reads stored state, the
 * REMOVE_ADS_KEY flag in the shared preferences. For the same stored value it returns the opposite
 * of ActivityUtils.isAdsEnabled.
 */
package utils

import android.Manifest
import com.common.module.storage.AppPref
import com.quaroria.sunrisesunsetalarm.R
import com.quaroria.sunrisesunsetalarm.datalayers.model.SleepTipsTricksModel
import com.quaroria.sunrisesunsetalarm.datalayers.model.VisualModel

/**
 * Fixed lists the screens show: permissions, alarm messages, story templates and texts, alarm
 * wallpapers, relaxing visuals and sleep tips.
 */
object IconResources {

    // Both are asked together; the home screen needs both granted.
    @JvmStatic
    fun locationPermissions(): Array<String> =
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Six sunrise lines in a fixed order. Because the list is rebuilt identically on each call, a
     * caller indexing it with 0 to 5 gets the same text for the same index every time.
     */
    @JvmStatic
    fun getSunriseMessages(): List<String> = listOf(
        "Good morning! The sun is rising, time to greet the new day.",
        "Rise and shine! A fresh sunrise is waiting for you.",
        "The first light of the day is here. Take a deep breath and begin.",
        "Sunrise is here. Open the curtains and let the morning in.",
        "A new day, a new start. Enjoy the sunrise!",
        "The sky is glowing. Wake up and watch the sun come up."
    )

    /**
     * Also six entries, the same count as getSunriseMessages, so any index from 0 to 5 is valid in
     * either list. If a line is added to only one of the two, an index drawn for the longer list
     * can fall out of range in the shorter one.
     */
    @JvmStatic
    fun getSunsetMessages(): List<String> = listOf(
        "The sun is setting. Pause for a moment and enjoy the view.",
        "Golden hour is here, time to slow down and unwind.",
        "Another day is done. Watch the sunset and let the day go.",
        "The sky is turning orange. Step outside and enjoy the sunset.",
        "Evening has arrived. Time to relax and recharge.",
        "Sunset is here. Be proud of what you did today."
    )

    /**
     * Texts of the daily notification: [0] while notifications are enabled, [1] otherwise.
     */
    @JvmStatic
    fun getNotificationTexts(): List<String> = listOf(
        "See today's sunrise and sunset times and never miss the golden hour.",
        "Turn on notifications so your sunrise alarms and reminders can reach you."
    )

    /**
     * True once the ad-free purchase is stored (REMOVE_ADS_KEY).
     */
    @JvmStatic
    fun isPremium(): Boolean =
        AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)

    /**
     * Story backgrounds, in the order of the story templates 1 to 8.
     */
    @JvmStatic
    fun getIcons(): List<Int> = listOf(
        R.drawable.img_temp_01,
        R.drawable.img_temp_02,
        R.drawable.img_temp_03,
        R.drawable.img_temp_04,
        R.drawable.img_temp_051,
        R.drawable.img_temp_06,
        R.drawable.img_temp_07,
        R.drawable.img_temp_08
    )

    /**
     * Lines offered for a story; the editor draws seven distinct ones.
     */
    @JvmStatic
    fun storyTexts(): List<String> = listOf(
        "Every sunrise is an invitation to begin again.",
        "Chase the light, wherever it leads you.",
        "Sunsets are proof that endings can be beautiful too.",
        "Wake up with determination, go to bed with satisfaction.",
        "Let the morning light fill you with hope.",
        "Slow down and enjoy the golden hour.",
        "The sun will rise and we will try again.",
        "Today is a good day to have a good day.",
        "Find peace in the quiet of the evening sky.",
        "Collect sunsets, not things."
    )

    /**
     * Drawable names of the alarm screen backgrounds.
     */
    @JvmStatic
    fun getWallpapers(): List<String> = listOf(
        "bg_01", "bg_02", "bg_03", "bg_04", "bg_05", "bg_06", "bg_07", "bg_08", "bg_09", "bg_10"
    )

    /**
     * Relaxing visuals: title, image and the sound from assets/relax_music played with it.
     */
    @JvmStatic
    fun getVisuals(): List<VisualModel> = listOf(
        VisualModel("Calm Mind", R.drawable.bg_01, "Calm Mind.mp3"),
        VisualModel("Deep Sleep", R.drawable.bg_02, "Deep Sleep.mp3"),
        VisualModel("Forest", R.drawable.bg_03, "Forest.mp3"),
        VisualModel("Night Crickets", R.drawable.bg_04, "Night Crickets.mp3"),
        VisualModel("Ocean Waves", R.drawable.bg_05, "Ocean Waves.mp3"),
        VisualModel("Rain", R.drawable.bg_06, "Rain.mp3"),
        VisualModel("Soft Rain", R.drawable.bg_07, "Soft Rain.mp3"),
        VisualModel("Wind", R.drawable.bg_08, "Wind.mp3")
    )

    /**
     * Eight tips, each built from a drawable id, a title and a description. Their images reuse the
     * backgrounds bg_01 to bg_08 in the same order that getVisuals pairs with its eight sounds. A
     * tip and a visual at the same index therefore show the same picture; for example, index 4 is
     * bg_05 in both lists.
     */
    @JvmStatic
    fun getSleepTips(): List<SleepTipsTricksModel> = listOf(
        SleepTipsTricksModel(
            R.drawable.bg_01, "Keep a regular schedule",
            "Go to bed and get up at the same time every day, even on weekends. A steady rhythm " +
                "tells your body clock when to feel sleepy and when to wake up."
        ),
        SleepTipsTricksModel(
            R.drawable.bg_02, "Get morning daylight",
            "Spend a few minutes outside soon after waking. Natural light in the morning sets " +
                "your internal clock and makes it easier to fall asleep at night."
        ),
        SleepTipsTricksModel(
            R.drawable.bg_03, "Limit screens before bed",
            "Put phones, tablets and laptops away about an hour before sleep. Their bright light " +
                "and endless content keep your mind alert."
        ),
        SleepTipsTricksModel(
            R.drawable.bg_04, "Watch caffeine and late meals",
            "Avoid coffee, tea and energy drinks in the afternoon and evening, and keep dinner " +
                "light. Both can keep you awake or break up deep sleep."
        ),
        SleepTipsTricksModel(
            R.drawable.bg_05, "Make your bedroom restful",
            "Keep the room cool, dark and quiet. Comfortable bedding, blackout curtains or a fan " +
                "for steady background noise can make a big difference."
        ),
        SleepTipsTricksModel(
            R.drawable.bg_06, "Build a wind-down routine",
            "Reading, gentle stretching or a warm shower tell your body that the day is over. " +
                "Repeat the same calm steps each night."
        ),
        SleepTipsTricksModel(
            R.drawable.bg_07, "Quiet a busy mind",
            "If worries keep you up, write them down or try slow breathing: in for four counts, " +
                "hold for four and out for six."
        ),
        SleepTipsTricksModel(
            R.drawable.bg_08, "Keep naps short",
            "If you need a nap, keep it to 20 to 30 minutes and take it before mid-afternoon, so " +
                "it does not take sleep away from the night."
        )
    )
}
