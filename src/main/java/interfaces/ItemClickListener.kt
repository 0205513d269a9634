package interfaces

import android.view.View

/**
 * Row taps from SleepRecommendationAdapter.
 */
interface ItemClickListener {
    fun onItemClick(position: Int, view: View)
}
