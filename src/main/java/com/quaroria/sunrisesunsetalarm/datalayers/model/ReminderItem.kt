/*
 * Rows of a reminder list: a header carrying a completed flag, or one reminder.
 */
package com.quaroria.sunrisesunsetalarm.datalayers.model

sealed class ReminderItem {

    data class Header(val text:String,val isCompleted:Boolean):ReminderItem()
    data class Item(val reminderModel: ReminderModel):ReminderItem()
}
