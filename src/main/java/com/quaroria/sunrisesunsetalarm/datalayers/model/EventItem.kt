/*
 * Rows of an event list: a text header or one alarm.
 */
package com.quaroria.sunrisesunsetalarm.datalayers.model

sealed class EventItem {
    data class Header(val text:String):EventItem()
    data class Item(val alarmModel: AlarmModel):EventItem()
}
