// Stand-in for UpdateAppUtils' model.UiConfig.
package model;

public class UiConfig {
    private String uiType = "SIMPLE";
    private Integer customLayoutId;

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public void setCustomLayoutId(Integer customLayoutId) {
        this.customLayoutId = customLayoutId;
    }

    public String getUiType() {
        return uiType;
    }

    public Integer getCustomLayoutId() {
        return customLayoutId;
    }
}
