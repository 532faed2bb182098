// Stand-in for the JPush Android SDK's cn.jpush.android.api.JPushInterface (push service); only the members the app calls.
// Nothing registers with a push service: there is no registration id and the badge is left as it is.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setBadgeNumber(Context context, int num) {
    }
}
