/*
 * Delegates to ReadingTables.toFahrenheit, so 37.0 yields progress 98.6.
 */
package app.core.util.conversion;

public class TemperatureConverter {

    /** The Fahrenheit bar's progress for a Celsius value. */
    public static float celsiusToProgress(float celsius) {
        return ReadingTables.INSTANCE.toFahrenheit(celsius);
    }
}
