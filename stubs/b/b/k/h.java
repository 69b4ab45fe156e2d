package b.b.k;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for the app-compat activity base: hands on to the framework Activity, whose own
 * action bar support takes the screen's Toolbar.
 */
public class h extends Activity {

    /** Makes the toolbar this screen's action bar. */
    public void t(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar set by t. */
    public a q() {
        return new a(getActionBar());
    }
}
