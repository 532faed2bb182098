package model;

/**
 * 标记扩展信息标识
 */
public interface Marker {
}
