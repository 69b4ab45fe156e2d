/*
 * Schedules the first morning reminder. When an instance is created it finds the next 09:30 local
 * time, cancels any pending morning alarm and sets an exact wake-up alarm to MorningReceiver,
 * passing that time as the morning_trigger_time extra. On destroy it sends a NeverKill broadcast,
 * and when its task is removed it starts itself again.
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

public class MorningNotifyService extends android.app.Service {


    @Override
    public void onCreate() {
        Log.e("Morning Service :: ", "Morning Service Start...");

        // The target is today at 09:30:00.000. At 10:00 it has passed, so it becomes tomorrow at
        // 09:30; at 08:00 it stays today.
        Calendar calendar = Calendar.getInstance();
        int hour = AppSettings.morningHour;
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        int minute = AppSettings.morningMinute;
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Calendar currentDt = Calendar.getInstance();
        if (currentDt.after(calendar)) {
            calendar.add(Calendar.DATE, 1);
        }

        long alarmTime = calendar.getTimeInMillis();

        Intent intent_morning = new Intent(this, MorningReceiver.class);
        String morning_trigger_key = AppSettings.morningTriggerKey;
        intent_morning.putExtra("morning_trigger_time", alarmTime);

        // Request code 1234 matches MorningReceiver and ReBootReceiver, so with
        // FLAG_UPDATE_CURRENT all three share one PendingIntent and only one morning alarm is
        // pending.
        PendingIntent pendingIntentMorning = PendingIntent.getBroadcast(this, 1234, intent_morning, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManagerMorning = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManagerMorning.cancel(pendingIntentMorning);

        // The alarm is exact and fires in Doze from Marshmallow on, is exact from KitKat, and on
        // older versions is a non-waking RTC alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManagerMorning.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntentMorning);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManagerMorning.setExact(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntentMorning);
        } else {
            alarmManagerMorning.set(AlarmManager.RTC, alarmTime, pendingIntentMorning);
        }
        Log.e("Morning Alarm:", "Morning alarm start...");
    }

    @Override
    public void onDestroy() {
        Log.e("Morning Service :: ", "Morning Service destroyed...");
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("NeverKill");
        sendBroadcast(broadcastIntent);
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);

        Log.e("Task Removed :: ", "Morning Task Removed...");
        Intent mIntent = new Intent(this, MorningNotifyService.class);
        startService(mIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // With a sticky start the system recreates the service after killing it, and onCreate then
        // schedules again.
        return START_STICKY;
    }
}
