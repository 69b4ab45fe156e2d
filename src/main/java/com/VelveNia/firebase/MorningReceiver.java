/*
 * Handles each morning alarm. It posts a reminder unless the stored REMOVE_ADS flag is true, then
 * sets the next morning alarm one day after the time carried in the morning_trigger_time extra.
 * Each alarm therefore passes the anchor on to the next, which continues the chain begun by
 * MorningNotifyService or ReBootReceiver. onReceive stores the context in a static field and fills
 * the instance fields that showNotification reads, so onReceive must run first.
 */
package com.VelveNia.firebase;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.listeners.AppConfig;
import app.settings.AppSettings;
import app.storage.shared.prefs.PrefsManager;

import com.VelveNia.R;
import com.VelveNia.StartActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class MorningReceiver extends BroadcastReceiver {
    /**
     * Holds the wall-clock millisecond time of the delivered alarm, which is then moved forward
     * one day to become the next morning alarm.
     */
    public long triggerTime = 0;
    public String channelId;
    /**
     * Because this field is static, the context from the latest broadcast is shared by every
     * instance and stays referenced after onReceive returns. Both showNotification and the
     * rescheduling use it.
     */
    public static Context appContext;
    public Bitmap largeIcon;
    public String appName = "", message = "";

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("Morning Receiver:", "Morning Receiver called!");
        appContext = context;

        appName = context.getResources().getString(R.string.app_name);
        String textNotify = AppConfig.descriptionText;
        message = "This application helps you to record, track and analyze your body temperature and pulse.";

        //generate notifications and play the alarm sound
        try {
            // Failures while decoding the icon or posting the notification are caught here, so the
            // next-day alarm below is still set.
            largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            PrefsManager.init(appContext);

            // The reminder is posted only while the REMOVE_ADS preference is missing or false.
            if (!PrefsManager.getInstance().getBoolean("REMOVE_ADS", false)) {
                showNotification(message, largeIcon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("Notification:", "Exception in Notification!");
        }

        // set next day alarm manager
        String morning_trigger_key = AppSettings.morningTriggerKey;
        // If the extra is missing, the current time is used, so the next alarm is 24 hours from
        // now.
        triggerTime = intent.getLongExtra("morning_trigger_time", System.currentTimeMillis());

        SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar_morning = Calendar.getInstance();
        calendar_morning.setTimeInMillis(triggerTime);
        Log.e("Morning Trigger Time 1:", String.valueOf(formatter1.format(calendar_morning.getTime())));

        //add next 24 hrs
        triggerTime += TimeUnit.DAYS.toMillis(1);

        // triggerTime has already moved forward by a fixed 86,400,000 ms. An alarm for 09:30 on
        // the 4th sets 09:30 on the 5th, and a late delivery does not shift the chain.
        SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar_morning2 = Calendar.getInstance();
        calendar_morning2.setTimeInMillis(triggerTime);
        Log.e("Morning Trigger Time 2:", String.valueOf(formatter2.format(calendar_morning2.getTime())));


        //re-start morning alarm manager
        Calendar calendarMorning = Calendar.getInstance();
        int morningHour = AppSettings.morningHour;
        calendarMorning.set(Calendar.HOUR_OF_DAY, 9);
        int morningMinute = AppSettings.morningMinute;
        calendarMorning.set(Calendar.MINUTE, 30);
        calendarMorning.set(Calendar.SECOND, 0);
        calendarMorning.set(Calendar.MILLISECOND, 0);
        Calendar currentDtMorning = Calendar.getInstance();
        if (currentDtMorning.after(calendarMorning)) {
            calendarMorning.add(Calendar.DATE, 1);
        }

        Intent intentMorning = new Intent(appContext, MorningReceiver.class);
        String morning_trigger_key1 = AppSettings.morningTriggerKey;
        // The next alarm is set for this moved-forward triggerTime, and the same value goes into
        // the extra so the next delivery repeats the step.
        intentMorning.putExtra("morning_trigger_time", triggerTime);

        // The request code 1234 and the target match MorningNotifyService and ReBootReceiver, so
        // FLAG_UPDATE_CURRENT updates the one shared PendingIntent and replaces any pending
        // morning alarm. A time already in the past is delivered at once.
        PendingIntent pendingIntentMorning = PendingIntent.getBroadcast(appContext, 1234, intentMorning, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManagerMorning = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManagerMorning.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntentMorning);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManagerMorning.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntentMorning);
        } else {
            alarmManagerMorning.set(AlarmManager.RTC, triggerTime, pendingIntentMorning);
        }
        Log.e("Morning Alarm:", "Morning alarm start from receiver...");

    }

    /**
     * Posts one reminder built from appName, the given message and icon, and the static context.
     * On Oreo and later it registers the channel first.
     */
    public final void showNotification(String message, Bitmap largeIcon) {

        channelId = "FCM Channel";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(appContext, "FCM Channel");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

            String channelName = "Product";
            String channelDescription = "Notifications regarding our app";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // Creating a channel with an existing id does not make a duplicate, so calling this on
            // every alarm leaves only one channel.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(notificationChannel);

            notificationBuilder.mChannelId = channelId;
        }
        Intent i = new Intent(appContext, StartActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Tapping opens StartActivity with CLEAR_TOP. The tap intent is shared by every reminder
        // in the shade, so it is not single-use.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // From Lollipop on, the small icon is the status drawable; earlier versions use the
        // launcher icon.
        int notificationIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? R.drawable.ic_state_notify : R.mipmap.ic_launcher;
        notificationBuilder.setLargeIcon(largeIcon);
        notificationBuilder.mNotification.icon = notificationIcon;
        notificationBuilder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(appName);
        notificationBuilder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(message);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.mBigText = NotificationCompat.Builder.limitCharSequenceLength(message);
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(soundUri);
        notificationBuilder.mContentIntent = pendingIntent;

        NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        int min = 0;
        int max = 1000;
        // The id is a random whole number from 0 to 999, so reminders usually stack separately. A
        // repeated id replaces the earlier notification.
        int n = (int) (Math.random() * max) + min;

        notificationManager.notify(n /* ID of notification */, notificationBuilder.build());
    }
}
