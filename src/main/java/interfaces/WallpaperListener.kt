package interfaces

/**
 * Alarm wallpaper grid (WallpaperAdapter): selection by drawable name, preview by position.
 */
interface WallpaperListener {
    fun onWallpaperSelected(wallpaperName: String)

    fun onWallpaperPreview(position: Int)
}
