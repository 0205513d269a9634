package interfaces

import android.view.View

/**
 * Saved story grid (MyStoryAdapter).
 */
interface MyStoryListener {
    fun onItemClick(position: Int)

    fun onItemLongClick(position: Int)

    // The preview button: full path of the story image.
    fun onStoryClick(imagePath: String, view: View)
}
