package app.core.util.conversion;

import b.b.k.k;

public class TemperatureConverter {

    /** The Fahrenheit bar's progress for a Celsius value. */
    public static float celsiusToProgress(float celsius) {
        return k.i.z(celsius);
    }
}
