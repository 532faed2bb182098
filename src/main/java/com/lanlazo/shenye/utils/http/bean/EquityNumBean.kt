package com.lanlazo.shenye.utils.http.bean

//权益数量
data class EquityNumBean(
    var currentEquityNum: Int = 0,//当前权益数
    var useEquityNum: Int = 0 //已用的权益数
)
