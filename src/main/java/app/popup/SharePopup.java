/*
 * Provides an abstract share sheet on the pop_share_ui layout: the two share targets pass the
 * stored request to ShareDispatcher, while cancel only closes the sheet.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import com.xuexiang.xui.utils.StatusBarUtils;
import com.lanlazo.shenye.R;

import app.base.BasePopup;
import app.share.ShareDispatcher;
import app.share.ShareRequest;

public abstract class SharePopup extends BasePopup implements View.OnClickListener {

    public ShareRequest listener;

    public SharePopup(Context context, ShareRequest listener) {
        super(context, R.layout.pop_share_ui);
        // listener is assigned after the super constructor returns. bindViews never reads it, so
        // the timing of view binding in the base class does not matter here.
        this.listener = listener;
    }

    @Override
    public void bindViews(View contentView) {
        // Bottom padding comes from StatusBarUtils.getNavigationBarHeight(context) so the sheet content sits clear of the
        // navigation area.
        contentView.findViewById(R.id.viewNavigation).setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(context));

        contentView.findViewById(R.id.viewWeiXin).setOnClickListener(this);
        contentView.findViewById(R.id.viewFriend).setOnClickListener(this);
        contentView.findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every tap dismisses the popup first, so cancel needs no branch of its own. The two
        // targets differ only in the third dispatch argument, 1 for viewWeiXin and 0 for
        // viewFriend.
        dismiss();
        int i = v.getId();
        if (i == R.id.viewWeiXin) {
            ShareDispatcher.dispatch(context, 3, 1, listener);

        } else if (i == R.id.viewFriend) {
            ShareDispatcher.dispatch(context, 3, 0, listener);

        }
    }
}
