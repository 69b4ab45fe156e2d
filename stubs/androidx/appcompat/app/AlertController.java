// Stand-in for androidx.appcompat's AlertController: only its parameter holder, filled by
// b.b.k.g.a and read when the dialog is built.
package androidx.appcompat.app;

import android.view.View;

public class AlertController {

    public static class b_2 {
        /** Title. */
        public CharSequence f;
        /** Custom content view. */
        public View t;
        /** Layout id of the content; this stand-in shows the view t. */
        public int s;
        /** Whether view spacing was specified; this stand-in always uses the default spacing. */
        public boolean u;
    }
}
