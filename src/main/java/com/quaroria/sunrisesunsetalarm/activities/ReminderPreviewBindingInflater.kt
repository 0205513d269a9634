/*
 * Gives the base activity a function that inflates the reminder preview binding from the
 * LayoutInflater it is passed.
 */
package com.quaroria.sunrisesunsetalarm.activities

import android.view.LayoutInflater
import app.binding.ActivityReminderPreviewBinding

internal object ReminderPreviewBindingInflater : (LayoutInflater) -> ActivityReminderPreviewBinding {
    override fun invoke(inflater: LayoutInflater): ActivityReminderPreviewBinding {
        return ActivityReminderPreviewBinding.inflate(inflater)
    }
}
