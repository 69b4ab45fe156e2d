/*
 * Application subclass holding static defaults: preference key names and the morning and evening
 * trigger times on a 24-hour clock.
 */
package app.settings;

import android.app.Application;

public class AppSettings extends Application {

    public static String morningTriggerKey = "morning_trigger_time";
    public static String eveningTriggerKey = "evening_trigger_time";

    public static int morningHour = 9;
    public static int morningMinute = 30;

    public static int eveningHour = 20;
    public static int eveningMinute = 00;
}
