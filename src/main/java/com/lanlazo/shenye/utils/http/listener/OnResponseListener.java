package com.lanlazo.shenye.utils.http.listener;

/**
 * 响应统一监听
 */
public interface OnResponseListener<T>
{
	/**
	 * 成功
	 *
	 * @param responseValue 响应值
	 */
	void onSuccess(T responseValue);

	/**
	 * 失败
	 *
	 * @param responseValue 响应值
	 */
	void onFailure(T responseValue);
}
