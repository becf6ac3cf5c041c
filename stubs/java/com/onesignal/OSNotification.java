// Stand-in for the OneSignal SDK (push service): OSNotification, a received notification.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload = new OSNotificationPayload();
}
