// Stand-in for UpdateAppUtils' model.UpdateConfig under its obfuscated name ba.b (p = setForce, g = getForce,
// q = setNotifyImgRes, r = setShowNotification, o = setAlwaysShowDownLoadDialog).
package ba;

public class b {
    private boolean force;
    private int notifyImgRes;
    private boolean isShowNotification = true;
    private boolean alwaysShowDownLoadDialog;

    public void p(boolean force) {
        this.force = force;
    }

    public boolean g() {
        return force;
    }

    public void q(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }

    public void r(boolean isShowNotification) {
        this.isShowNotification = isShowNotification;
    }

    public void o(boolean alwaysShowDownLoadDialog) {
        this.alwaysShowDownLoadDialog = alwaysShowDownLoadDialog;
    }
}
