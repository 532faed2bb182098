package app.share;

import android.content.Context;

/**
 * 功能描述：分享分发器
 */

public class ShareDispatcher {

    /**
     * @param from    分享页面来源
     * @param to      分享目的地
     * @param data    分享的数据
     * @Description 分享分发器
     */
    public static void dispatch(Context context, int from, int to, ShareRequest data) {
        // Destination 0 sends with scene 1 and destination 1 with scene 0. Destination 2 uses the
        // platform share. Any other value does nothing.
        if (to == 0) {
            ShareHelper.shareByWeChat(context, from, 1, data);
        } else if (to == 1) {
            ShareHelper.shareByWeChat(context, from, 0, data);
        } else if (to == 2) {
            ShareHelper.shareByPlatform(context, from, data);
        }
    }

}
