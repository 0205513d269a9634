/*
 * Declares the reads, inserts, updates and deletes for alarms and reminders that AlarmTaskDB_Impl
 * hands out as an AlarmTaskDao_Impl. Single alarms and reminders are fetched, updated and deleted
 * by their int id, the primary key of their table.
 */
package com.quaroria.sunrisesunsetalarm.datalayers.database;

import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel;
import com.quaroria.sunrisesunsetalarm.datalayers.model.ReminderModel;

import java.util.List;

public interface AlarmTaskDao {

    void insertAlarm(AlarmModel alarmModel);

    //upcoming alarm
    List<AlarmModel> getUpcomingAlarmData(long afterTime);

    //all alarm
    List<AlarmModel> getAllAlarmData();

    AlarmModel getEventById(int id);

    void deleteAlarmEventById(int id);

    void deleteAllAlarmEvent();

    void eventNotifyUpdateById(int id, boolean notify);

    void eventUpdate(AlarmModel alarmModel);

    void updateEventSnooze(boolean isSnooze, int id);

    //reminder
    void insertReminder(ReminderModel reminderModel);

    List<ReminderModel> getCompletedReminder(boolean isCompleted);

    List<ReminderModel> getAllReminder();

    /**
     * The boolean is kept in the INTEGER isCompleted column of ReminderModel.
     */
    void updateReminderCompleted(int id, boolean isCompleted);

    void increaseReminderCount(int id, int repeatCount);

    void reminderDeleteById(int id);

    ReminderModel getReminderDataById(int id);

    void updateReminder(ReminderModel reminderModel);
}
