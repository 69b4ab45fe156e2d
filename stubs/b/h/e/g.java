// Stand-in for the support library's notification builder (NotificationCompat.Builder), written
// from its callers: it hands the collected values on to android.app.Notification.Builder.
package b.h.e;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

public class g {

    /** Channel id. */
    public String I;
    /** Holds the small icon set by callers. */
    public Notification O = new Notification();
    /** Title and text. */
    public CharSequence d, e;
    /** Content intent. */
    public PendingIntent f;

    private final Context context;
    private Bitmap largeIcon;
    private b.h.e.f style;
    private boolean autoCancel;
    private Uri sound;

    public g(Context context, String channelId) {
        this.context = context;
        this.I = channelId;
        O.when = System.currentTimeMillis();
    }

    /** Large icon. */
    public g d(Bitmap bitmap) {
        largeIcon = bitmap;
        return this;
    }

    public static CharSequence b(CharSequence text) {
        return text;
    }

    /** Style. */
    public g f(b.h.e.f bigTextStyle) {
        style = bigTextStyle;
        return this;
    }

    /** Auto-cancel. */
    public g c(boolean cancel) {
        autoCancel = cancel;
        return this;
    }

    /** Sound. */
    public g e(Uri uri) {
        sound = uri;
        return this;
    }

    /** Builds the notification. */
    public Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, I) : new Notification.Builder(context);
        builder.setSmallIcon(O.icon).setWhen(O.when).setContentTitle(d).setContentText(e)
                .setContentIntent(f).setLargeIcon(largeIcon).setAutoCancel(autoCancel).setSound(sound);
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.c));
        }
        return builder.build();
    }
}
