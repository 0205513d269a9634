package interfaces

/**
 * Music picked in RelaxMusicSelectAdapter, given as the file name with its extension.
 */
interface MusicListener {
    fun onMusicChanged(musicName: String)
}
