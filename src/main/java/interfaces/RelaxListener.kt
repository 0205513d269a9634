package interfaces

import android.view.View

/**
 * Relax screens: sound rows (RingtonePlayAdapter) and visual tiles (RelaxImageAdapter,
 * RelaxDrawableAdapter).
 */
interface RelaxListener {
    fun onSoundSelected(soundName: String, isSelected: Boolean)

    fun onItemClick(position: Int, view: View)
}
