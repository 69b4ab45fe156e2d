/*
 * Holds app-wide static values, namely a database file name and the reading labels, plus two
 * helpers that set the enter and exit animations for a screen switch.
 */
package app.listeners;

import android.app.Activity;
import android.app.Application;

import com.VelveNia.R;

public class ActivityTransitions extends Application {

    public static String databaseName = "body_temp_data.db";
    public static String feverLabel = "Fever";
    public static String highFeverLabel = "High Fever";
    public static String hypothermiaLabel = "Hypothermia";
    public static String normalLabel = "Normal";

    /**
     * The platform applies this pair only if it is called right after startActivity or finish.
     */
    public static void slideInFromRight(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
    }

    /**
     * This is the mirror of slideInFromRight: the new screen enters from the left and the old one
     * leaves to the right.
     */
    public static void slideInFromLeft(Activity activity) {
        activity.overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }

}
