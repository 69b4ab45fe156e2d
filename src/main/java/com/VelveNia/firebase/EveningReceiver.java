/*
 * Handles each evening alarm. It posts a reminder notification unless the stored REMOVE_ADS flag
 * is true, then sets the next evening alarm exactly one day after the time it was handed. That
 * time travels in the evening_trigger_time extra, so each alarm carries the anchor for the next
 * one and keeps alive the chain that EveningNotifyService or ReBootReceiver started. onReceive
 * fills the instance fields (context, appName, message, largeIcon), and showNotification reads
 * them, so onReceive must run first.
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

public class EveningReceiver extends BroadcastReceiver {
    /**
     * This is the context of the current broadcast. It is set at the start of onReceive and used
     * both by showNotification and by the rescheduling below.
     */
    public Context context;
    /**
     * Holds the wall-clock millisecond time of the delivered alarm, which is then moved forward
     * one day to become the next alarm time.
     */
    public long triggerTime = 0;
    public String channelId;
    public Bitmap largeIcon;
    public String appName = "", message = "";

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("Evening Receiver:", "Evening Receiver called!");
        this.context = context;

        appName = context.getResources().getString(R.string.app_name);
        String textNotify = AppConfig.clickPrompt;
        message = "Click here to record, track and analyze your body temperature and pulse.";

        //generate notifications and play the alarm sound
        try {
            // Any exception while decoding the icon or posting the notification is caught here, so
            // the rescheduling below still runs and the daily chain is not broken.
            largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            PrefsManager.init(this.context);

            // The reminder is posted only when the REMOVE_ADS preference is missing or false.
            if (!PrefsManager.getInstance().getBoolean("REMOVE_ADS", false)) {
                showNotification(message, largeIcon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("Notification:", "Exception in Notification!");
        }

        String evening_trigger_key = AppSettings.eveningTriggerKey;
        // If the extra is missing, the current time is used instead, and the next alarm then lands
        // 24 hours from now.
        triggerTime = intent.getLongExtra("evening_trigger_time", System.currentTimeMillis());

        SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar_evening = Calendar.getInstance();
        calendar_evening.setTimeInMillis(triggerTime);
        Log.e("Evening Trigger Time 1:", String.valueOf(formatter1.format(calendar_evening.getTime())));


        //add next 24 hrs
        triggerTime += TimeUnit.DAYS.toMillis(1);

        // By now triggerTime has moved forward by 86,400,000 ms of elapsed time, not by one
        // calendar day. An alarm meant for 20:00 on the 4th sets 20:00 on the 5th, even if it was
        // delivered late.
        SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar_evening2 = Calendar.getInstance();
        calendar_evening2.setTimeInMillis(triggerTime);
        Log.e("Evening Trigger Time 2:", String.valueOf(formatter2.format(calendar_evening2.getTime())));

        //re-start evening alarm manager
        Calendar calendarEvening = Calendar.getInstance();
        int eveningHour = AppSettings.eveningHour;
        calendarEvening.set(Calendar.HOUR_OF_DAY, 20);
        int eveningMinute = AppSettings.eveningMinute;
        calendarEvening.set(Calendar.MINUTE, 0);
        calendarEvening.set(Calendar.SECOND, 0);
        calendarEvening.set(Calendar.MILLISECOND, 0);
        Calendar currentDtEvening = Calendar.getInstance();
        if (currentDtEvening.after(calendarEvening)) {
            calendarEvening.add(Calendar.DATE, 1);
        }

        Intent intentEvening = new Intent(this.context, EveningReceiver.class);
        String evening_trigger_key1 = AppSettings.eveningTriggerKey;
        // The moved-forward time goes into the new intent so the next delivery can repeat this
        // step, and the alarm below is set for triggerTime as well.
        intentEvening.putExtra("evening_trigger_time", triggerTime);

        // The request code 5678 and the target match those in EveningNotifyService, so
        // FLAG_UPDATE_CURRENT updates the extra on the single shared PendingIntent and this alarm
        // replaces any pending one. If triggerTime is already past, AlarmManager delivers it at
        // once.
        PendingIntent pendingIntentEvening = PendingIntent.getBroadcast(this.context, 5678, intentEvening, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManagerEvening = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManagerEvening.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntentEvening);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManagerEvening.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntentEvening);
        } else {
            alarmManagerEvening.set(AlarmManager.RTC, triggerTime, pendingIntentEvening);
        }
        Log.e("Evening Alarm:", "Evening alarm start from receiver...");
    }

    /**
     * Builds and posts one reminder from the fields that onReceive set. On Oreo and later it first
     * registers the channel the builder names.
     */
    public final void showNotification(String message, Bitmap largeIcon) {

        channelId = "FCM Channel";
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "FCM Channel");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            String channelName = "Product";
            String channelDescription = "Notifications regarding our app";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // Registering a channel whose id already exists does not create a second channel, so
            // this can run on every alarm.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(notificationChannel);

            notificationBuilder.mChannelId = channelId;
        }
        Intent i = new Intent(context, StartActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Tapping opens StartActivity with CLEAR_TOP. The tap intent is shared by every reminder
        // in the shade, so it is not single-use.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // From Lollipop on, the small icon is the dedicated status drawable; on earlier versions
        // it is the launcher icon.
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

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int min = 0;
        int max = 1000;
        // A random value in [0,1) times 1000, cut to an int, gives an id from 0 to 999, so
        // successive reminders usually sit side by side in the shade. A repeated id replaces the
        // earlier notification.
        int n = (int) (Math.random() * max) + min;

        notificationManager.notify(n /* ID of notification */, notificationBuilder.build());
    }
}
