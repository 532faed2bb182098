/*
 * Reports whether the device has a connected active network, using the ConnectivityManager
 * obtained from the context that ThreadUtils.getContext() returns.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.RequiresPermission;

import thread.ThreadUtils;

/**
 * <pre>
 *     desc  : 网络相关工具类
 * </pre>
 */
public final class NetworkUtils {

    /**
     * 获取连接管理器
     * @return ConnectivityManager
     */
    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) ThreadUtils.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 判断网络是否连接
     * @return 是否联网
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    public static boolean isNetworkConnected() {
        // Any exception is printed and treated as offline, for example a SecurityException when
        // ACCESS_NETWORK_STATE is not granted.
        try {
            ConnectivityManager manager = getConnectivityManager();
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                // True only when an active network exists and reports both isConnected and state
                // CONNECTED; no active network counts as offline.
                return (networkInfo != null && networkInfo.isConnected() && networkInfo.getState() == NetworkInfo.State.CONNECTED);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Also reached when getSystemService returns no manager.
        return false;
    }

}
