package com.lanlazo.shenye.utils.http.listener;

import com.lanlazo.shenye.utils.http.bean.ResponseDataBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 公共服务
 */
public interface PublicApiService
{
	// 协议
	@GET("/beeToken/equity/customer/agreement/detail/{type}")
	Call<ResponseDataBean>
		agreement(@HeaderMap Map<String, String> headerMap,
				  @Path("type") String agreementType);

	// 单文件上传
	@Multipart
	@POST("/beeToken/equity/common/v1/upload")
	Call<ResponseDataBean>
		uploadFile(@Part MultipartBody.Part file);

	// 批量文件上传
	@Multipart
	@POST("/beeToken/equity/common/v1/batchUploadFile")
	Call<ResponseDataBean>
		batchUploadFile(@HeaderMap Map<String, String> headerMap,
						@Part List<MultipartBody.Part> files);

	// 单文件上传带水印
	@Multipart
	@POST("/beeToken/equity/common/v1/watermarkUploadFile")
	Call<ResponseDataBean>
		watermarkUploadFile(@Part MultipartBody.Part file);

	// 字典查询
	@GET("/beeToken/equity/common/v1/dict")
	Call<ResponseDataBean>
		getAppDict(@HeaderMap Map<String, String> headerMap,
				   @Query("dictType") String[] dictType);

	// 获取城市列表
	@GET("/beeToken/equity/common/v1/city")
	Call<ResponseDataBean>
		getCity(@HeaderMap Map<String, String> headerMap);

	// 获取店铺类型树形结构
	@GET("/beeToken/equity/common/v1/shopTypeSelect")
	Call<ResponseDataBean>
		getShopTypeSelect(@HeaderMap Map<String, String> headerMap);
}
