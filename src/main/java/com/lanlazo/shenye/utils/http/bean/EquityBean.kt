package com.lanlazo.shenye.utils.http.bean

//权益列表
data class EquityBean(
    val endTime: String = "",//有效结束时间
    val id: String = "",//主键
    val functionType: String = "",//功能类型(字典GONGNENGLEIXING)
    val name: String = "",//名称
    val picture: String = "",//权益图片
    val startTime: String = "",//有效开始时间
    val timeType: String = "",//有效期类型(字典YOUXIAOQI)
    val code: String = "",//激活码
    val qrCode: String = "",//激活码二维码
    val cardName: String = "",//卡名称
    val notes: String = "",//卡注释
    val flag: String = "",//是否已使用 1:未领取,查看激活码 2:已领取,查看激活码 3:已使用,查看详情
    val activation: Boolean = false,//是否激活 true:未激活 false:激活
    val cardNum: Long = 0L, //卡编号
    val equityUseStatus: String = "",//权益使用状态 0:未启用 1:已启用 2:锁定中
    val equityInventoryStatus: String = "",//权益包商品使用状态 0:未启用 1:已启用 2:锁定中
    val equityInventoryType: String = "",//权益包商品类型 1:人脸识别卡 2: M1 IC 卡 3:蓝牙电子门卡
    val loseEfficacyTime: String = "",//赠送的权益生效时间,最后截止到该时间
    val verificationShopName: String = "",//核销店铺名称
    val verificationTime: String = "",//核销时间
    val status: String = "",//1:生效中,2:已过期(结合上面的flag来判断权益是否已使用)
    val cover: String = "",//封面
    val waitEquity: Int = 0,//待领取数量
    val days: Int = 0, //权益的有效天数
)
