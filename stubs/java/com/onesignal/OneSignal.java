// Stand-in for the OneSignal SDK (push service): OneSignal init builder. There is no push
// server; handleNotificationReceived plays the service's part and hands a notification to the
// handler registered by init().
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    private static NotificationReceivedHandler sReceivedHandler;

    public static class Builder {
        private NotificationReceivedHandler mReceivedHandler;

        Builder() {
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            mReceivedHandler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            // The option is ignored here. The SDK uses it to choose how a notification shows while
            // the app is open.
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        public void init() {
            sReceivedHandler = mReceivedHandler;
        }
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Delivers a notification as the push service would; ignored before init(). */
    public static void handleNotificationReceived(OSNotification notification) {
        NotificationReceivedHandler handler = sReceivedHandler;
        if (handler != null) {
            handler.notificationReceived(notification);
        }
    }
}
