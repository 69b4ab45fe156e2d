/*
 * Reads floats saved in the preferences file named after the package and maps them to zero-based
 * table indexes, falling back to a default when the key is missing. The two formatting helpers
 * round to one decimal, as the tables do.
 */
package app.core.util.conversion;

import android.content.Context;

/**
 * Helpers for the reading tables: Celsius 33.0 to 42.0 in 0.1 steps with the Fahrenheit value of
 * each at the same index, and pulse 1 to 250.
 */
public class ReadingTables {

    public static final ReadingTables INSTANCE = new ReadingTables();

    /** Index in the Celsius table of the Celsius value stored under key (37.0 when none). */
    public int storedCelsiusIndex(String key, Context context) {
        // 37.0 gives 370 - 330 = 40. Values outside 33.0 to 42.0 give indexes outside 0 to 90.
        return Math.round(stored(key, context, 37.0f) * 10) - 330;
    }

    /** Index in the Fahrenheit table of the Fahrenheit value stored under key (98.6 when none). */
    public int storedFahrenheitIndex(String key, Context context) {
        float fahrenheit = stored(key, context, 98.6f);
        // Each step's toFahrenheit is compared by exact float equality, so only values made by
        // that same rounding are found. The default 98.6 is found at 40, and a value matching no
        // step returns -1.
        for (int index = 0; index <= 90; index++) {
            if (toFahrenheit((330 + index) / 10f) == fahrenheit) {
                return index;
            }
        }
        return -1;
    }

    /** Index in the pulse table of the pulse stored under key (72 when none). */
    public int storedPulseIndex(String key, Context context) {
        return Math.round(stored(key, context, 72f)) - 1;
    }

    /** Fahrenheit for a Celsius value, rounded to one decimal like the tables. */
    public float toFahrenheit(float celsius) {
        return (float) Math.round((1.8f * celsius + 32) * 10) / 10;
    }

    /** The text stored in the celsius and fahrenheit columns: one decimal, as in the tables. */
    public String oneDecimal(float value) {
        return String.valueOf((float) Math.round(value * 10) / 10);
    }

    private static float stored(String key, Context context, float defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getFloat(key, defaultValue);
    }
}
