// Stand-in for UpdateAppUtils' model.UiConfig under its obfuscated name ba.a_2 (v = setUiType, u = setCustomLayoutId).
package ba;

public class a_2 {
    private String uiType = "SIMPLE";
    private Integer customLayoutId;

    public void v(String uiType) {
        this.uiType = uiType;
    }

    public void u(Integer customLayoutId) {
        this.customLayoutId = customLayoutId;
    }

    public String getUiType() {
        return uiType;
    }

    public Integer getCustomLayoutId() {
        return customLayoutId;
    }
}
