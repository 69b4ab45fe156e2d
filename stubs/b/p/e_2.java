// Stand-in for the multidex install call (MultiDex.install): nothing to install here, so a no-op.
package b.p;

import android.content.Context;

public class e_2 {

    public static void f(Context context) {
    }
}
