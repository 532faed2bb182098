/*
 * Carries ShareData into a share call, with loading hooks that do nothing unless a subclass
 * overrides them.
 */
package app.share;

/**
 * 功能描述：分享的请求
 */

public class ShareRequest {
    public ShareData data;

    public ShareRequest(ShareData data) {
        this.data = data;
    }

    public void showLoading(int res) {

    }

    public void hideLoading() {

    }
}
