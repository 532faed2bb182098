/*
 * Bottom popup that lets the user hand a destination to the Tencent, Baidu or Gaode map app, or to
 * a web map. Callers set destination, destinationName, origin and originName through the setters.
 * The click handlers read those fields only when the user taps, so the setters must run before
 * then. initView finds the buttons in R.layout.pop_map and wires each one to its handler. Each app
 * button checks whether that app is installed and shows a toast if it isn't. Every handler
 * dismisses the popup as its last step.
 */
package map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.lanlazo.shenye.R;

import navigation.MapNavigator;
import app.base.BasePopup;

/**
 * 用于支持地图导航的对话框类。
 * 此类将弹出一个包含可用于导航的应用程序图标的对话框
 * 用户可以选择一个应用程序来开始导航
 */
public abstract class NavigationDialog extends BasePopup {
    /**
     * These views are assigned in initView and are only valid after the base popup inflates its
     * layout.
     */
    public TextView tencentButton;
    public TextView baiduButton;
    public TextView gaodeButton;
    public TextView browserButton;
    public TextView cancelButton;
    public LatLng destination;
    public String destinationName;
    /**
     * Origin values are used only by the browser button.
     */
    public LatLng origin;
    public String originName;


    public NavigationDialog(Context context) {
        // Inflates R.layout.pop_map through the base popup, which is expected to call initView
        // with the inflated view.
        super(context, R.layout.pop_map);
    }

    /**
     * 更新对话框底部边距
     */
    private void  adjustBottomMargin(View contentView) {
        // Reads viewNavigation's current layout params and sets only their bottom margin to the
        // subclass value; the other margins are kept.
        View viewNavigation = contentView.findViewById(R.id.viewNavigation);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewNavigation.getLayoutParams();
        marginLayoutParams.bottomMargin = getBottomMargin();
        viewNavigation.setLayoutParams(marginLayoutParams);
    }

    @Override
    public void initView(View contentView) {
        // The margin change is posted to the view's queue, so it runs after initView returns
        // rather than during inflation.
        contentView.post(() -> adjustBottomMargin(contentView));

        tencentButton = (TextView) contentView.findViewById(R.id.tvTMap);
        baiduButton = (TextView) contentView.findViewById(R.id.tvBMap);
        gaodeButton = (TextView) contentView.findViewById(R.id.tvGMap);
        browserButton = (TextView) contentView.findViewById(R.id.tvBrowserMap);

        cancelButton = (TextView) contentView.findViewById(R.id.tvCancel);
        cancelButton.setOnClickListener(this::onCancelClick);

        // This must come after the four find calls above, because it dereferences each button
        // field.
        bindClickListeners();
    }

    /**
     * 获取导航栏底部边距
     *
     * @return 导航栏底部边距
     */
    public abstract int getBottomMargin();

    private void navigateTencent(View source) {
        // 检查腾讯地图应用程序是否已安装
        if (MapNavigator.isTencentMapInstalled(context)) {
            // Tencent receives the destination coordinates unchanged.
            MapNavigator.openTencentMap(context, destination, destinationName);
        } else {
            Toast.makeText(context,
                    "腾讯地图未安装，请先安装后导航", Toast.LENGTH_LONG).show();
        }
        // The popup closes whether or not the app was found.
        dismiss();
    }

    private void navigateBaidu(View source) {
        // 检查百度地图应用程序是否已安装
        if (MapNavigator.isBaiduMapInstalled(context)) {
            // 百度地图使用 BD-09 坐标
            // 需要把 GCJ-02 坐标转换成百度地图坐标
            double[] baiduCoordinates = CoordConverter.gcjToBd09(destination.latitude, destination.longitude);
            // gcjToBd09 returns latitude at index 0 and longitude at index 1, which matches the
            // LatLng constructor order.
            LatLng location = new LatLng(baiduCoordinates[0], baiduCoordinates[1]);
            MapNavigator.openBaiduMap(context, location, destinationName);
        } else {
            Toast.makeText(context,
                    "百度地图未安装，请先安装后导航", Toast.LENGTH_LONG).show();
        }
        dismiss();
    }

    private void navigateGaode(View source) {
        // 检查高德地图应用程序是否已安装
        if (MapNavigator.isGaodeMapInstalled(context)) {
            MapNavigator.openGaodeMap(context, destination, destinationName);
        } else {
            Toast
                    .makeText(context,
                            "高德地图未安装，请先安装后导航", Toast.LENGTH_LONG).show();
        }
        dismiss();
    }

    private void navigateBrowser(View source) {
        // An empty origin name opens a single point on the web map; any other name opens a route
        // from origin to destination.
        if (originName.isEmpty()) {
            MapNavigator.openWebMap(context, destination, destinationName);
        } else {
            MapNavigator.openWebRoute(context, origin, originName, destination, destinationName);
        }
        dismiss();
    }

    /**
     * This is final so subclasses cannot change which handler each button gets.
     */
    public final void bindClickListeners() {
        tencentButton.setOnClickListener(this::navigateTencent);
        baiduButton.setOnClickListener(this::navigateBaidu);
        gaodeButton.setOnClickListener(this::navigateGaode);
        browserButton.setOnClickListener(this::navigateBrowser);
    }

    private void onCancelClick(View v) {
        // Cancel only closes the popup and starts no navigation.
        dismiss();
    }

    /**
     * 设置目标地点名字
     *
     * @param destinationName 目标地点名字
     */
    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    /**
     * 设置目标地址
     *
     * @param destination 目标地址
     */
    public void setDestination(LatLng destination) {
        this.destination = destination;
    }

    /**
     * 设置出发地址名字
     *
     * @param originName 出发地址名字
     */
    public void setOriginName(String originName) {
        this.originName = originName;
    }

    /**
     * 设置出发地址
     *
     * @param origin 出发地址
     */
    public void setOrigin(LatLng origin) {
        this.origin = origin;
    }
}
