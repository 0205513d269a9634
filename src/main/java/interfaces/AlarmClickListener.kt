package interfaces

import com.quaroria.sunrisesunsetalarm.datalayers.model.AlarmModel
import java.util.Calendar

/**
 * Sunrise/sunset alarm screen: date strip taps (DateAdapter) and event rows (EventAdapter).
 */
interface AlarmClickListener {
    fun onDateSelected(calendar: Calendar)

    fun onAlarmClicked(alarmModel: AlarmModel)

    // The row's notify switch was changed.
    fun onEventNotifyChanged(isEnabled: Boolean, alarmModel: AlarmModel)
}
