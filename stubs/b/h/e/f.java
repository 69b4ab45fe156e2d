// Stand-in for the support library's big-text notification style (NotificationCompat.BigTextStyle):
// it only carries the text that b.h.e.g hands on to android.app.Notification.BigTextStyle.
package b.h.e;

public class f {

    /** Big text. */
    public CharSequence c;
}
