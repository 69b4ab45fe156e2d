// Stand-in for the multidex install call (MultiDex.install): nothing to install here, so a no-op.
package androidx.multidex;

import android.content.Context;

public class MultiDex {

    /**
     * An empty body, whereas the library installs secondary dex files before API 21.
     */
    public static void install(Context context) {
    }
}
