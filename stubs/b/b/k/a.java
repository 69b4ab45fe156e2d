package b.b.k;

import android.app.ActionBar;

/**
 * Stand-in for the app-compat action bar: hands each call on to the framework ActionBar.
 */
public class a {

    private final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows or hides the title. */
    public void n(boolean show) {
        actionBar.setDisplayShowTitleEnabled(show);
    }

    /** Shows the home button as an up arrow. */
    public void m(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Sets the up arrow's icon. */
    public void o(int resId) {
        actionBar.setHomeAsUpIndicator(resId);
    }
}
