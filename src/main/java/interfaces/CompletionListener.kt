package interfaces

/**
 * Row taps from UpcomingAdapter: the event name ("sunrise", "sunset" or a reminder's text) and
 * the row's id.
 */
interface CompletionListener {
    fun onEventClicked(eventName: String, id: Int)
}
