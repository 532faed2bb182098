package model;

/**
 * 步骤详情标识
 */
public interface Detail {
}
