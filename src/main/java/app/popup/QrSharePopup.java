/*
 * Shows a full-screen share card with a QR code, a background image and controls to share a page
 * link or save the card as an image. Callers fill the card through setQrCode, loadBackgroundImage
 * and the getters. The hint button calls showSaveHint, which swaps the share view for the save
 * hint and only then arms a long-press save. A long press runs checkPermissionAndSave, which picks
 * a storage check by platform version and then calls saveBitmap or reports the denial to
 * PermissionCallback.
 */
package app.popup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xuexiang.xutil.system.PermissionUtils;
import com.lanlazo.shenye.R;

import app.share.ImageUtils;
import app.format.ToastUtils;
import app.keyboard.KeyboardUtils;
import log.Logger;
import qrcode.QrCodeUtils;
import app.share.ShareData;
import app.share.ShareDispatcher;
import app.share.ShareRequest;

/**
 * 二維碼分享彈窗
 * 提供生成、展示二維碼及分享功能
 */
public class QrSharePopup extends PopupWindow implements View.OnClickListener {

    /**
     * Kept for the Glide load, the image save and the share dispatch that run after construction.
     */
    public Context context;
    public int layoutRes;

    public ImageView backgroundImage;
    public View firstPanel;
    public View secondPanel;
    public TextView headerText;
    public TextView wechatButton;
    public TextView hintButton;
    public ImageView qrCodeImage;
    public TextView saveHintText;
    public RelativeLayout captureLayout;
    public View shareView;

    /**
     * When it is null, a denied permission is dropped silently and nothing is saved.
     */
    public PermissionCallback permissionCallback;

    public QrSharePopup(Context context, int layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;
        setupWindow(context);
    }

    public TextView getSaveHintText() {
        return saveHintText;
    }

    public View getFirstPanel() {
        return firstPanel;
    }

    public View getSecondPanel() {
        return secondPanel;
    }

    public View getShareView() {
        return shareView;
    }

    public TextView getHeaderText() {
        return headerText;
    }

    /**
     * 保存圖片前先校验存储权限。
     */
    @SuppressLint("WrongConstant")
    public final void checkPermissionAndSave() {
        // Android 11 and later: saving needs all-files access, which isExternalStorageManager
        // checks.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (android.os.Environment.isExternalStorageManager()) {
                saveBitmap();
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onManageStoragePermissionDenied();
                }
            }
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // On Android 6 to 10, the runtime read and write storage permissions are checked
            // together through PermissionUtils. Below Android 6 there is no runtime check, so the
            // else branch saves directly.
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                saveBitmap();
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onStoragePermissionDenied();
                }
            }
        } else
            saveBitmap();
    }

    /**
     * 權限申請回調接口
     */
    public interface PermissionCallback {
        /**
         * 存儲權限被拒绝
         */
        void onStoragePermissionDenied();
        
        /**
         * 管理外部存儲權限被拒绝(Android 11+)
         */
        void onManageStoragePermissionDenied();
    }

    /**
     * 配置根視圖與浮層屬性
     */
    public final void setupWindow(Context context) {
        // Inflated with no parent, so the layout root's LayoutParams are dropped and the
        // MATCH_PARENT size below applies.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setFocusable(true);
        setAnimationStyle(me.share.R.style.animAlpha);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        bindViews(view);
    }

    /**
     * 綁定浮層內部控件與事件
     */
    public void bindViews(View view) {
        // viewContent's listener is ignored by onClick, so taps on the card are consumed and only
        // the surrounding viewRoot dismisses.
        view.findViewById(R.id.viewContent).setOnClickListener(this);
        view.findViewById(R.id.viewRoot).setOnClickListener(this);
        backgroundImage = view.findViewById(R.id.bg);
        firstPanel = view.findViewById(R.id.view1);
        secondPanel = view.findViewById(R.id.view2);
        headerText = view.findViewById(R.id.wdyq);
        wechatButton = view.findViewById(R.id.wxhy);
        hintButton = view.findViewById(R.id.schb);
        qrCodeImage = view.findViewById(R.id.code);
        saveHintText = view.findViewById(R.id.saveHint);
        captureLayout = view.findViewById(R.id.viewBg);
        shareView = view.findViewById(R.id.viewShare);

        View closeButton = view.findViewById(R.id.btnCancel);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

        // These two buttons go to their own handlers instead of onClick.
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHintClick(view);
            }
        });
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOpenPageClick(view);
            }
        });
    }

    /**
     * 開始保存合成後的圖片
     */
    public void saveBitmap() {
        // Renders captureLayout into a bitmap, so the saved image is whatever that layout shows at
        // the moment of the long press.
        Bitmap bitmap = ImageUtils.captureView(captureLayout);
        // A millisecond timestamp serves as the file name, so saves made at different moments get
        // distinct names.
        String name = System.currentTimeMillis() + "";
        // Writes under the shared external storage root, which is the access the permission checks
        // above guard.
        String filePath = android.os.Environment.getExternalStorageDirectory().getPath() + "/ShenYe/";
        ImageUtils.saveImage(context, bitmap,filePath , name);
        ToastUtils.show("图片已保存到手机,路径:" + filePath);
        // Dismisses after saving, so one long press saves at most once per showing.
        dismiss();
    }

    /**
     * 顯示保存提示
     */
    private void onHintClick(View view) {
        showSaveHint();
    }

    /**
     * 通過分享分發器發送頁面連結
     */
    private void onOpenPageClick(View view) {
        ShareData data = ShareData.create("", "https://share.example/pages/index/index", "", 0, "");

        ShareDispatcher.dispatch(context, 2, 1, new ShareRequest(data) {
        });
    }

    /**
     * 顯示保存提示並啟用長按保存
     */
    public void showSaveHint() {
        // Swaps the share controls out and shows the save hint and both panels.
        shareView.setVisibility(View.GONE);
        saveHintText.setVisibility(View.VISIBLE);
        firstPanel.setVisibility(View.VISIBLE);
        secondPanel.setVisibility(View.VISIBLE);
        // Long-press saving is armed only here, so a long press on the card does nothing in this
        // class until the hint button is tapped.
        captureLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                checkPermissionAndSave();
                // Returns false, which reports the long press as not consumed.
                return false;
            }
        });
    }

    /**
     * 加载背景圖片
     */
    public void loadBackgroundImage(String src) {
        Logger.info("src:" + src);
        // Glide loads src asynchronously into backgroundImage and shows the bundled invitation
        // image if the load fails.
        Glide.with(context).load(src).error(R.mipmap.bg_me_invitation).into(backgroundImage);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel || id == R.id.viewRoot) {
            dismiss();
        }
    }

    /**
     * 生成並顯示二維碼
     */
    public void setQrCode(String code) {
        // Encodes code into a QR bitmap through QrCodeUtils; if the layout has no code view, the
        // call is skipped.
        if (qrCodeImage != null) {
            qrCodeImage.setImageBitmap(QrCodeUtils.createQrCode(code));
        }
    }

    /**
     * 设置權限申請結果回調
     *
     * @param callback 權限申請結果回調
     */
    public void setPermissionCallback(PermissionCallback callback) {
        this.permissionCallback = callback;
    }

    /**
     * 隱藏鍵盤後在錨點視圖上顯示浮層
     */
    public void showAtAnchor(View anchorView, int gravity) {
        KeyboardUtils.hideKeyboard(anchorView.getContext(), anchorView);
        // The keyboard is hidden first; the anchor only supplies the window, and with zero offsets
        // the gravity places the full-screen popup in it.
        super.showAtLocation(anchorView, gravity, 0, 0);
    }
}
