// Stand-in for the JPush (JIGUANG) SDK's cn.jiguang.api.utils.JCollectionAuth: the user's consent to data collection.
// Nothing is collected, so the consent is taken and kept nowhere.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }
}
