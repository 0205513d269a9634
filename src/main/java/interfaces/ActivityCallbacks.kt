package interfaces

/**
 * Given to BaseActivity by each screen; the base calls onComplete when the screen should
 * set up its ads again.
 */
interface ActivityCallbacks {
    fun onComplete()
}
