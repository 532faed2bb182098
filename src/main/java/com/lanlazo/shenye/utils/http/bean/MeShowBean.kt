/*
 * Holds six read-only display texts: commodity, integral detail, family network, entrance, account
 * and output rule copy. Values start empty and have private setters, so outside code only reads
 * them. equals, hashCode and toString each walk the six fields in declaration order.
 */
package com.lanlazo.shenye.utils.http.bean

class MeShowBean {
    //商品文案
    var commodityValue: String = ""
        private set
    //积分明细文案
    var integralRule: String = ""
        private set
    //亲情网文案
    var nfrValue: String = ""
        private set
    //入口文案
    var entranceValue: String = ""
        private set
    //账户文案
    var accountValue: String = ""
        private set
    //产出规则文案
    var outputRule: String = ""
        private set

    /**
     * Texts use String equality, so two beans match only when every text is identical character
     * for character.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeShowBean) return false

        if (commodityValue != other.commodityValue) return false
        if (integralRule != other.integralRule) return false
        if (nfrValue != other.nfrValue) return false
        if (entranceValue != other.entranceValue) return false
        if (accountValue != other.accountValue) return false
        if (outputRule != other.outputRule) return false

        return true
    }

    /**
     * Each of the six steps multiplies the running value by 31 and adds one text's hash, so the
     * same texts placed in different fields usually give a different hash.
     */
    override fun hashCode(): Int {
        var result = commodityValue.hashCode()
        result = 31 * result + integralRule.hashCode()
        result = 31 * result + nfrValue.hashCode()
        result = 31 * result + entranceValue.hashCode()
        result = 31 * result + accountValue.hashCode()
        result = 31 * result + outputRule.hashCode()
        return result
    }

    override fun toString(): String {
        return "MeShowBean(commodityValue=$commodityValue, integralRule=$integralRule, nfrValue=$nfrValue, entranceValue=$entranceValue, accountValue=$accountValue, outputRule=$outputRule)"
    }


}
