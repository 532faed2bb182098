package com.lanlazo.shenye.utils.http.listener;

import com.lanlazo.shenye.utils.http.bean.ResponseDataBean;

/**
 * 类<code>OnHttpResponseListener</code>
 */
public interface OnHttpResponseListener<T>
{
	/**
	 * 成功
	 *
	 * @param responseData 响应数据
	 */
	void onSuccess(ResponseDataBean<T> responseData);

	/**
	 * 失败
	 *
	 * @param responseData 响应数据
	 */
	void onFailure(ResponseDataBean<T> responseData);
}
