// Stand-in for XUI's imageview.strategy.DiskCacheStrategyEnum; the app only names the type.
package com.xuexiang.xui.widget.imageview.strategy;

public enum DiskCacheStrategyEnum {
}
