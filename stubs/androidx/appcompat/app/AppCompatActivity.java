package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for the app-compat activity base: hands on to the framework Activity, whose own
 * action bar support takes the screen's Toolbar.
 */
public class AppCompatActivity extends Activity {

    /** Makes the toolbar this screen's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar set by setSupportActionBar. */
    public ActionBar getSupportActionBar() {
        // A new wrapper on each call; the library keeps one bar.
        return new ActionBar(getActionBar());
    }
}
