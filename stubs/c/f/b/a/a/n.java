// Stand-in for the ads SDK initialisation called by the application class: a no-op, as the ad
// service is not rebuilt.
package c.f.b.a.a;

import android.content.Context;

public class n {

    public static void d(Context context) {
    }
}
