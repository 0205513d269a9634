// Stand-in for the maker's common module utilities (com.common.module.utils.CommonUtilsKt),
// which are not available here.
package com.common.module.utils

import android.content.Context

/**
 * Screen width in pixels, set by setBaseWindowDimensions; dialogs size themselves from it.
 */
var SCREEN_WIDTH: Int = 0
    private set

fun setBaseWindowDimensions(context: Context) {
    SCREEN_WIDTH = context.resources.displayMetrics.widthPixels
}
