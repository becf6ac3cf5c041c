/*
 * Holds an image name and URL with an app URL, an integer position and a priority string. The
 * fields are public and there are only getters, so values are written to the fields directly.
 */
package com.teldatro.pnrsStatus.Model;

public class ImageUploadInfo {

    public String imageName;

    public String imageURL;
    public String appURL;
    public int appPosition;
    public String appPriority;

    public String getImageName() {
        return imageName;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getAppURL() {
        return appURL;
    }

    public int getAppPosition() {
        return appPosition;
    }

    public String getAppPriority() {
        return appPriority;
    }

}
