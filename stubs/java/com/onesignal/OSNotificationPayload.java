// Stand-in for the OneSignal SDK (push service): OSNotificationPayload, the contents of a
// notification.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public String notificationID;
    public String title;
    public String body;
    public JSONObject additionalData;
    public String smallIcon;
    public String largeIcon;
    public String bigPicture;
    public String smallIconAccentColor;
    public String sound;
    public String ledColor;
    public int lockScreenVisibility = 1;
    public String groupKey;
    public String groupMessage;
    public String fromProjectNumber;
    public String rawPayload;
}
