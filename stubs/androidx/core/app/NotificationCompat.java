// Stand-in for androidx.core:core's NotificationCompat (an AAR, not served as a jar).
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Notifications built by the framework's Notification.Builder on the given channel. */
public class NotificationCompat {
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(@NonNull Context context, @NonNull String channelId) {
            // Always uses the two-argument framework builder, which exists only from Android O on;
            // the library's NotificationCompat.Builder also builds notifications on older
            // releases.
            builder = new Notification.Builder(context, channelId);
        }

        @NonNull
        public Builder setSmallIcon(@DrawableRes int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        @NonNull
        public Builder setContentTitle(@Nullable CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        @NonNull
        public Builder setContentText(@Nullable CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        @NonNull
        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** The sound, played on the notification's channel from Android O on. */
        @NonNull
        @SuppressWarnings("deprecation")
        public Builder setSound(@Nullable Uri sound) {
            builder.setSound(sound);
            return this;
        }

        @NonNull
        public Builder setContentIntent(@Nullable PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        @NonNull
        public Builder setStyle(@Nullable Style style) {
            builder.setStyle(style != null ? style.style : null);
            return this;
        }

        @NonNull
        public Notification build() {
            return builder.build();
        }
    }

    public abstract static class Style {
        Notification.Style style;
    }

    /** A large picture shown when the notification is expanded. */
    public static class BigPictureStyle extends Style {
        public BigPictureStyle() {
            style = new Notification.BigPictureStyle();
        }

        @NonNull
        public BigPictureStyle bigPicture(@Nullable Bitmap picture) {
            ((Notification.BigPictureStyle) style).bigPicture(picture);
            return this;
        }
    }
}
