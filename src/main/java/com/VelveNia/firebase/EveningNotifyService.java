/*
 * Schedules the first evening reminder. When an instance is created it finds the next 20:00 local
 * time, cancels any pending evening alarm and sets an exact wake-up alarm that broadcasts to
 * EveningReceiver, passing that time as an extra so the receiver can chain the following days. On
 * destroy it sends a NeverKill broadcast, and when its task is removed it starts itself again.
 */
package com.VelveNia.firebase;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import app.settings.AppSettings;

import java.util.Calendar;

public class EveningNotifyService extends android.app.Service {


    @Override
    public void onCreate() {
        Log.e("Evening Service :: ", "Evening Service Start...");

        // The target is today at 20:00:00.000. At 21:15 it is already past, so one day is added
        // and the first alert is tomorrow at 20:00; at 19:59 it stays today.
        Calendar calendar = Calendar.getInstance();
        int hour = AppSettings.eveningHour;
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        int minute = AppSettings.eveningMinute;
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Calendar currentDt = Calendar.getInstance();
        if (currentDt.after(calendar)) {
            calendar.add(Calendar.DATE, 1);
        }

        long alarmTime = calendar.getTimeInMillis();

        Intent intent_evening = new Intent(this, EveningReceiver.class);
        String evening_trigger_key = AppSettings.eveningTriggerKey;
        intent_evening.putExtra("evening_trigger_time", alarmTime);

        // Request code 5678 with FLAG_UPDATE_CURRENT gives the same PendingIntent that
        // EveningReceiver and ReBootReceiver build, so the cancel and set below replace their
        // alarm instead of adding a second one.
        PendingIntent pendingIntentEvening = PendingIntent.getBroadcast(this, 5678, intent_evening, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManagerEvening = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManagerEvening.cancel(pendingIntentEvening);

        // From Marshmallow the alarm is exact and also fires in Doze, from KitKat it is exact, and
        // before that a plain RTC alarm waits until the device is awake.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManagerEvening.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntentEvening);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManagerEvening.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntentEvening);
        } else {
            alarmManagerEvening.set(AlarmManager.RTC, calendar.getTimeInMillis(), pendingIntentEvening);
        }
        Log.e("Evening Alarm:", "Evening alarm start...");

    }

    @Override
    public void onDestroy() {
        Log.e("Evening Service :: ", "Evening Service destroyed...");
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("NeverKill");
        sendBroadcast(broadcastIntent);
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);

        Log.e("Task Removed :: ", "Evening Task Removed...");
        Intent mIntent = new Intent(this, EveningNotifyService.class);
        startService(mIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Sticky start lets the system recreate a killed service, and that runs onCreate and
        // schedules again.
        return START_STICKY;
    }
}
