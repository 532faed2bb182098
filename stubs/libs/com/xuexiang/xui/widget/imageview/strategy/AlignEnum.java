// Stand-in for XUI's imageview.strategy.AlignEnum; only the constant the app reads.
package com.xuexiang.xui.widget.imageview.strategy;

public enum AlignEnum {
    DEFAULT
}
