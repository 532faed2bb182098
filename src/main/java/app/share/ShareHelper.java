/*
 * Starts a share for one kind of content: shareByWeChat turns the ShareData into a WeChat request
 * and hands it to WeChatShare with the target scene, and shareByPlatform forwards to
 * PlatformShare. In both, from selects the kind (1 image, 2 text, 3 link), and other values send
 * nothing; loading is shown before the call and hidden right after it returns.
 */
package app.share;

import android.content.Context;
import android.os.Handler;

import com.lanlazo.shenye.R;

public class ShareHelper {

    /**
     * Relative path that ShareData.setUrl appends to its default URL when no url is given.
     */
    public static String DEFAULT_IMAGE_PATH = "group1/M00/00/51/rBAAD2BUdBWAGybPAAAQ-AiscJc877.png";

    public static Handler mainHandler = new Handler();

    public static void shareByPlatform(final Context context, final int from, final ShareRequest request) {
        request.showLoading(R.string.loading_api);
        switch (from) {
            case 1:
                PlatformShare.shareImage(context, request);
                break;
            case 2:
                PlatformShare.shareText(context, request);
                break;
            case 3:
                PlatformShare.shareLink(context, request);
                break;
            default:

        }
        request.hideLoading();
    }

    public static void shareByWeChat(final Context context, final int from, int to, final ShareRequest request) {
        request.showLoading(R.string.loading_api);
        WeChatShare wx = WeChatShare.getInstance(context);
        switch (from) {
            case 3:
                WeChatShare.WeChatRequest link = wx.webpageRequest(request.data.getTitle(), request.data.getDescription(), request.data.getImagePath(), request.data.getScene(), request.data.getUrl());
                wx.dispatch(link, to);
                break;
            case 2:
                WeChatShare.WeChatRequest text = wx.textRequest(request.data.getDescription());
                wx.dispatch(text, to);
                break;
            case 1:
                WeChatShare.WeChatRequest img = wx.imageRequest(request.data.getScene(), request.data.getUrl());
                wx.dispatch(img, to);
                break;
            default:
        }
        // For image and link shares, WeChatShare builds the message in a background task, so
        // hideLoading runs before the message is sent.
        request.hideLoading();
    }

}
