/*
 * Holds a read-only snapshot of a jackpot activity and one award result: the user's avatar,
 * nickname and phone, the award amount, type, asset and name, the activity image, rule and status
 * texts, and the current pool size. All fifteen properties have private setters and default to
 * empty text or zero, so outside code can only read them. equals, hashCode and toString each cover
 * all fifteen fields in the same order.
 */
package com.lanlazo.shenye.utils.http.bean

class JackpotBean {
    //头像
    var avatar: String = ""
        private set
    //奖励数量
    var awardAmount: Double = 0.0
        private set
    //奖励资产类型
    var awardAssetType: String = ""
        private set
    //奖励类型
    var awardType: String = ""
        private set
    //奖励通证
    var awardName: String = ""
        private set
    //是否中奖
    var isAward: Int = 0
        private set
    //昵称
    var nickName: String = ""
        private set
    //活动图片
    var activityImg: String = ""
        private set
    //商品名称
    var commodityName: String = ""
        private set
    //奖池活动状态
    var jackpotStatus: String = ""
        private set
    //规则
    var rule: String = ""
        private set
    //手机号
    var phone: String = ""
        private set
    //活动id
    var punchActivityId: String = ""
        private set
    //奖品说明
    var award: String = ""
        private set
    //当前奖池数量
    var currentJackpotAmount: Double = 0.0
        private set

    /**
     * The two amounts are compared as Doubles, so two separate beans holding NaN in either amount
     * are never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JackpotBean) return false

        if (avatar != other.avatar) return false
        if (awardAmount != other.awardAmount) return false
        if (awardAssetType != other.awardAssetType) return false
        if (awardType != other.awardType) return false
        if (awardName != other.awardName) return false
        if (isAward != other.isAward) return false
        if (nickName != other.nickName) return false
        if (activityImg != other.activityImg) return false
        if (commodityName != other.commodityName) return false
        if (jackpotStatus != other.jackpotStatus) return false
        if (rule != other.rule) return false
        if (phone != other.phone) return false
        if (punchActivityId != other.punchActivityId) return false
        if (award != other.award) return false
        if (currentJackpotAmount != other.currentJackpotAmount) return false

        return true
    }

    /**
     * Starts from avatar's hash and, for each later field in declaration order, multiplies by 31
     * and adds that field's hash, with Int overflow wrapping; reordering these lines changes every
     * hash but not equality.
     */
    override fun hashCode(): Int {
        var result = avatar.hashCode()
        result = 31 * result + awardAmount.hashCode()
        result = 31 * result + awardAssetType.hashCode()
        result = 31 * result + awardType.hashCode()
        result = 31 * result + awardName.hashCode()
        result = 31 * result + isAward
        result = 31 * result + nickName.hashCode()
        result = 31 * result + activityImg.hashCode()
        result = 31 * result + commodityName.hashCode()
        result = 31 * result + jackpotStatus.hashCode()
        result = 31 * result + rule.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + punchActivityId.hashCode()
        result = 31 * result + award.hashCode()
        result = 31 * result + currentJackpotAmount.hashCode()
        return result
    }

    /**
     * Prints every field, phone included, so the phone number appears wherever this string is
     * logged.
     */
    override fun toString(): String {
        return "JackpotBean(avatar=$avatar, awardAmount=$awardAmount, awardAssetType=$awardAssetType, awardType=$awardType, awardName=$awardName, isAward=$isAward, nickName=$nickName, activityImg=$activityImg, commodityName=$commodityName, jackpotStatus=$jackpotStatus, rule=$rule, phone=$phone, punchActivityId=$punchActivityId, award=$award, currentJackpotAmount=$currentJackpotAmount)"
    }


}
