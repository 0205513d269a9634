package interfaces

/**
 * Alarm sound list (RingtoneAdapter): names are bare asset file names.
 */
interface RingtoneListener {
    fun onRingtoneSelected(ringtoneName: String)

    // shouldPlay is the row's new play state.
    fun onRingtonePlayChanged(uri: String, shouldPlay: Boolean)
}
