package com.lanlazo.shenye.utils.netState;

/**
 * Connection type; NONE means no network.
 */
public enum NetWorkState
{
	/**
	 * 无线网络
	 */
	WIFI,
	/**
	 * 移动网络
	 */
	GPRS,
	/**
	 * 没有网络
	 */
	NONE
}
