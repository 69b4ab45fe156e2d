// Stand-in for an outside library's initialisation called by the application class: a no-op.
package c.d.a.a;

import android.content.Context;

public class b_2 {

    public static void c(Context context) {
    }
}
