/*
 * Holds the text, link, image and scene number of one share and fills blanks with defaults: create
 * turns an empty description into a single space and an empty title into the app name string, and
 * setUrl turns an empty url into a fixed default built from ShareHelper.DEFAULT_IMAGE_PATH.
 */
package app.share;

import android.text.TextUtils;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.base.MyApp;

public class ShareData {
    public String title, description, url, imagePath;
    /**
     * Passed on as the thumbnail resource id for WeChat shares; 0 means none, so the image path or
     * the launcher icon is used instead.
     */
    public int scene = 0;

    public static ShareData create(String title, String description, String url, int scene, String imagePath) {
        ShareData shareData = new ShareData();
        shareData.setUrl(url);
        shareData.setScene(scene);
        shareData.setDescription(TextUtils.isEmpty(description) ? " " : description);
        shareData.setTitle(TextUtils.isEmpty(title) ? MyApp.getAppContext().getResources().getString(R.string.app_name) : title);
        shareData.setImagePath(imagePath);

        return shareData;
    }

    public int getScene() {
        return scene;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setUrl(String url) {
        if (TextUtils.isEmpty(url))
            this.url = "https://media.example/" + ShareHelper.DEFAULT_IMAGE_PATH;
        else
            this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
