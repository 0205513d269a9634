package com.quaroria.sunrisesunsetalarm.datalayers.serverad

/**
 * Told when the screen's ad setup has finished, whether or not an ad was loaded.
 */
interface OnAdLoaded {
    fun adLoad(isLoaded: Boolean)
}
