/*
 * Describes an advertising slot as read-only values: a target page type, an ad type, a show flag
 * held as text, and a list of BannerBean items. Equality and hashing cover all four fields.
 */
package com.lanlazo.shenye.utils.http.bean

class LinkBean {
    //广告跳转页面
    var advertisePageType: String = ""
        private set
    //广告类型
    var advertiseType: String = ""
        private set
    //是否显示
    var isShow: String = ""
        private set
    //广告数据
    var bannerList: List<BannerBean> = listOf()
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkBean) return false

        if (advertisePageType != other.advertisePageType) return false
        if (advertiseType != other.advertiseType) return false
        if (isShow != other.isShow) return false
        // List equality checks size and then each element in order, so this result also depends on
        // BannerBean's own equals.
        if (bannerList != other.bannerList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = advertisePageType.hashCode()
        result = 31 * result + advertiseType.hashCode()
        result = 31 * result + isShow.hashCode()
        result = 31 * result + bannerList.hashCode()
        return result
    }

    override fun toString(): String {
        return "LinkBean(advertisePageType=$advertisePageType, advertiseType=$advertiseType, isShow=$isShow, bannerList=$bannerList)"
    }


}
