// Stand-in for the support library's NotificationCompat, written from its callers: the builder
// hands the collected values on to android.app.Notification.Builder, and the big-text style only
// carries its text there.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

public class NotificationCompat {

    public static class BigTextStyle {

        public CharSequence mBigText;
    }

    public static class Builder {

        public String mChannelId;
        /** Holds the small icon set by callers. */
        public Notification mNotification = new Notification();
        public CharSequence mContentTitle, mContentText;
        public PendingIntent mContentIntent;

        private final Context context;
        private Bitmap largeIcon;
        private BigTextStyle style;
        private boolean autoCancel;
        private Uri sound;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.mChannelId = channelId;
            mNotification.when = System.currentTimeMillis();
        }

        public Builder setLargeIcon(Bitmap bitmap) {
            largeIcon = bitmap;
            return this;
        }

        /**
         * Returns the text unchanged, whereas the library cuts text beyond its length limit.
         */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text;
        }

        public Builder setStyle(BigTextStyle bigTextStyle) {
            style = bigTextStyle;
            return this;
        }

        public Builder setAutoCancel(boolean cancel) {
            autoCancel = cancel;
            return this;
        }

        public Builder setSound(Uri uri) {
            sound = uri;
            return this;
        }

        /**
         * Only the icon, time, title, text, intent, large icon, auto-cancel, sound and big text
         * reach the notification; the library's builder carries many more fields.
         */
        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, mChannelId) : new Notification.Builder(context);
            builder.setSmallIcon(mNotification.icon).setWhen(mNotification.when).setContentTitle(mContentTitle)
                    .setContentText(mContentText).setContentIntent(mContentIntent).setLargeIcon(largeIcon)
                    .setAutoCancel(autoCancel).setSound(sound);
            if (style != null) {
                builder.setStyle(new Notification.BigTextStyle().bigText(style.mBigText));
            }
            return builder.build();
        }
    }
}
