/*
 * Rebuilds both daily alarms once the device finishes booting, because AlarmManager alarms do not
 * survive a reboot. The morning alarm goes to MorningReceiver at the next 09:30 with request code
 * 1234, and the evening alarm goes to EveningReceiver at the next 20:00 with request code 5678.
 * These intents and codes match those used by the services and receivers, so later scheduling
 * replaces these alarms instead of adding more. Broadcasts with any other action do nothing.
 */
package com.VelveNia.firebase;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.settings.AppSettings;

import java.util.Calendar;

public class ReBootReceiver extends BroadcastReceiver {

    public Context context = null;
    @Override
    public void onReceive(Context context, Intent intent) {
        /* Setting the alarm here */

        this.context = context;
        // Only the boot-completed action leads to scheduling.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {

            // Set the morning alarm time
            Calendar mCalendar = Calendar.getInstance();
            int morningHour = AppSettings.morningHour;
            mCalendar.set(Calendar.HOUR_OF_DAY, 9);
            int morningMinute = AppSettings.morningMinute;
            mCalendar.set(Calendar.MINUTE, 30);
            mCalendar.set(Calendar.SECOND, 0);
            mCalendar.set(Calendar.MILLISECOND, 0);
            if (Calendar.getInstance().after(mCalendar)) {
                mCalendar.add(Calendar.DATE, 1);
            }
            // This value becomes the morning_trigger_time extra, and MorningReceiver adds one day
            // to it on each delivery.
            long alarmTime = mCalendar.getTimeInMillis();

            Intent intent_morning = new Intent(this.context, MorningReceiver.class);
            String morning_trigger_key = AppSettings.morningTriggerKey;
            intent_morning.putExtra("morning_trigger_time", alarmTime);

            // The same request code and target as the morning service and receiver mean
            // FLAG_UPDATE_CURRENT reuses the one morning PendingIntent.
            PendingIntent mAlarmSender_morning = PendingIntent.getBroadcast(this.context, 1234, intent_morning, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager am_morning = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
            // The alarm is exact and fires in Doze from Marshmallow, is exact from KitKat, and on
            // older versions is a non-waking RTC alarm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                am_morning.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, mAlarmSender_morning);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                am_morning.setExact(AlarmManager.RTC_WAKEUP, alarmTime, mAlarmSender_morning);
            } else {
                am_morning.set(AlarmManager.RTC, alarmTime, mAlarmSender_morning);
            }

            //re-start evening alarm manager
            Calendar calendarEvening = Calendar.getInstance();
            int eveningHour = AppSettings.eveningHour;
            calendarEvening.set(Calendar.HOUR_OF_DAY, 20);
            int eveningMinute = AppSettings.eveningMinute;
            calendarEvening.set(Calendar.MINUTE, 0);
            calendarEvening.set(Calendar.SECOND, 0);
            calendarEvening.set(Calendar.MILLISECOND, 0);
            // Booting at 21:00 schedules tomorrow at 20:00, and booting at 18:00 schedules today
            // at 20:00.
            Calendar currentDtEvening = Calendar.getInstance();
            if (currentDtEvening.after(calendarEvening)) {
                calendarEvening.add(Calendar.DATE, 1);
            }

            long alarmTimeEvening = calendarEvening.getTimeInMillis();

            Intent intentEvening = new Intent(this.context, EveningReceiver.class);
            String evening_trigger_key = AppSettings.eveningTriggerKey;
            // EveningReceiver reads this extra and adds one day to it to find the following alarm.
            intentEvening.putExtra("evening_trigger_time", alarmTimeEvening);

            // Request code 5678 ties this alarm to the one PendingIntent shared with
            // EveningNotifyService and EveningReceiver.
            PendingIntent pendingIntentEvening = PendingIntent.getBroadcast(this.context, 5678, intentEvening, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManagerEvening = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManagerEvening.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendarEvening.getTimeInMillis(), pendingIntentEvening);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManagerEvening.setExact(AlarmManager.RTC_WAKEUP, calendarEvening.getTimeInMillis(), pendingIntentEvening);
            } else {
                alarmManagerEvening.set(AlarmManager.RTC, calendarEvening.getTimeInMillis(), pendingIntentEvening);
            }
        }
    }
}
