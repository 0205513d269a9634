package interfaces

import com.quaroria.sunrisesunsetalarm.datalayers.model.ReminderItem

/**
 * Reminder list events from ReminderAdapter. Positions are adapter positions of Item rows only.
 */
interface ReminderClickListener {
    // Long press: flips the row's selection.
    fun onSelectionToggled(position: Int)

    fun onItemClicked(position: Int, item: ReminderItem.Item)
}
