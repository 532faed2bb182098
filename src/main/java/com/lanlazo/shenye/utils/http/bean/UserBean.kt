package com.lanlazo.shenye.utils.http.bean

/**
 * Every field has a default, so the no-argument constructor builds an empty user with blank
 * strings, false flags and zero counts. That is not a real account, so check the id before
 * trusting it.
 */
class UserBean(
    val id:String = "", //客户id
    val avatar:String = "", //客户头像
    val nickName:String = "", //客户昵称
    val name:String = "",
    val isRealName:Boolean = false, //是否已实名
    val isBindingWx:Boolean = false, //是否绑定微信
    val growthValue:Long = 0, //成长值
    val nextGrowthValue:Long = 0, //下一等级所需成长值
    val chainAddress:String = "", //区块链地址
    val levelName:String = "", //等级名称
    val levelTag:String = "", //等级标签
    val levelIcon:String = "",
    val discountsMoney:Long = 0, // "Tpoint成长值累计抵扣：Tpoint",
    val shopNum:Long = 0, //消费积分余额（商家）：Tpoint
    val useCardNum:Long = 0, //消费积分余额（用户）：Tpoint
    val medalTotal:Long = 0, //等级勋章累计数
    val nfrTotal:Long = 0, //NFR累计数
    val shenyeMeetDays:Long = 0, //相遇天数
    val coin:Double = 0.0, //币余额
    val tpoint:Double = 0.0,
    val phone:String = "", //电话号码
    val tradePasswordType:String = "", //是否设置支付密码
    val addressType:String = "", //是否添加地址
    val smsPhone:String = "", //是否短信认证
)
