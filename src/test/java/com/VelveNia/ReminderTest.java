/*
 * Robolectric tests that the reminder code keeps exactly one wakeup alarm per receiver, a morning
 * one at 9:30 and an evening one at 20:00. Launching StartActivity, a boot broadcast and a firing
 * receiver each leave alarms that the shadow AlarmManager lists. alarmFor picks one receiver's
 * alarm and checks its trigger-time extra, and assertNext checks the alarm's clock time and range.
 * A firing receiver posts its notification only while the REMOVE_ADS preference is false, and it
 * always re-arms one day after the planned time it was handed.
 */
package com.VelveNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.VelveNia.firebase.EveningNotifyService;
import com.VelveNia.firebase.EveningReceiver;
import com.VelveNia.firebase.MorningNotifyService;
import com.VelveNia.firebase.MorningReceiver;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * 86,400,000 ms. assertNext allows one more hour on top of this.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    /** The receiver's pending alarm time, which its trigger time extra must carry too. */
    private long alarmFor(Class<?> receiver, String extra) {
        // Returns the first scheduled alarm whose saved intent targets the receiver class. If none
        // matches, the AssertionError below fails the test.
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent().getClassName().equals(receiver.getName())) {
                // A wakeup alarm, so the reminder comes on time while the device sleeps.
                assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
                // An absent extra reads as -1, so it fails here unless the alarm time is also -1.
                assertEquals(alarm.triggerAtTime, intent.getLongExtra(extra, -1));
                return alarm.triggerAtTime;
            }
        }
        throw new AssertionError("no alarm for " + receiver.getSimpleName());
    }

    private void assertBothAlarmsAtNextTimes() {
        // Exactly two alarms must exist, so a duplicate or stray alarm fails here even when both
        // expected alarms are present.
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        assertNext(alarmFor(MorningReceiver.class, "morning_trigger_time"), 9, 30);
        assertNext(alarmFor(EveningReceiver.class, "evening_trigger_time"), 20, 0);
    }

    private static void assertNext(long time, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        long now = at.getTimeInMillis();
        at.setTimeInMillis(time);
        // Compares minutes since local midnight: 9:30 is 570 and 20:00 is 1200.
        assertEquals(hour * 60 + minute, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        // Seconds and milliseconds must be zero, so an alarm at 9:30:15 fails.
        assertEquals(0, time % 60000);
        // The alarm must be strictly in the future and at most 25 hours ahead. A day that a clock
        // change makes 25 hours long still passes, while an alarm left at a time that has already
        // passed today fails.
        assertTrue(time > now && time - now <= DAY + TimeUnit.HOURS.toMillis(1));
    }

    @Test
    public void startSetsMorningAndEveningAlarms() {
        // RuntimeEnvironment gives the manifest's application class, which must be
        // FireBaseInitializeApp.
        assertTrue(app instanceof FireBaseInitializeApp);
        // setup runs create, start and resume. Any services started there queue up on the shadow
        // application.
        Robolectric.buildActivity(StartActivity.class).setup();
        // Drains the started-service queue and creates each service so that its onCreate runs.
        // Services started by those onCreate calls join the queue and are created as well.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(classOf(started), started).create();
        }
        assertBothAlarmsAtNextTimes();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> classOf(Intent intent) {
        try {
            return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void receiversNotifyUnlessAdsRemovedAndReArmOneDayAfterPlannedTime() {
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        BroadcastReceiver[] receivers = {new MorningReceiver(), new EveningReceiver()};
        String[] extras = {"morning_trigger_time", "evening_trigger_time"};
        String[] texts = {"This application helps you to record, track and analyze your body temperature and pulse.",
                "Click here to record, track and analyze your body temperature and pulse."};
        // A fixed time that moves 8 hours (DAY / 3) after every call, so each of the four calls
        // carries its own planned time. For example, the first morning call plans
        // 1,700,000,000,000 and expects its alarm at 1,700,086,400,000.
        long planned = 1_700_000_000_000L;
        for (boolean removeAds : new boolean[]{false, true}) {
            // commit writes synchronously, so the receiver reads the new value.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("REMOVE_ADS", removeAds).commit();
            for (int i = 0; i < 2; i++, planned += DAY / 3) {
                // Cleared each round so that get(0) and size count only this call's notification.
                notifications.cancelAll();
                receivers[i].onReceive(app, new Intent(app, receivers[i].getClass()).putExtra(extras[i], planned));
                // The alarm must be re-armed from the planned extra, not from the clock. The
                // planned times lie in the past, so an alarm computed from now would not equal
                // planned + DAY.
                assertEquals(planned + DAY, alarmFor(receivers[i].getClass(), extras[i]));
                // With ads removed, no notification is posted, yet the assertion above has already
                // required the re-armed alarm.
                if (removeAds) {
                    assertEquals(0, shadowOf(notifications).size());
                    continue;
                }
                Notification posted = shadowOf(notifications).getAllNotifications().get(0);
                assertEquals(app.getString(R.string.app_name), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
                assertEquals(texts[i], posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
                assertEquals(R.drawable.ic_state_notify, posted.getSmallIcon().getResId());
                assertEquals("FCM Channel", posted.getChannelId());
                assertEquals(StartActivity.class.getName(),
                        shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
            }
        }
    }

    @Test
    public void rebootSetsBothAlarmsAndDestroyedServiceRestartsBoth() {
        // An implicit boot broadcast. Idling the main looper delivers it to the registered
        // receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertBothAlarmsAtNextTimes();

        // Runs the service through create and destroy. After idling, the morning service and then
        // the evening service must have been started, and nothing else.
        Robolectric.buildService(MorningNotifyService.class).create().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MorningNotifyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(EveningNotifyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
