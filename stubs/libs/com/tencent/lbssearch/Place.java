// The place list the Tencent search stand-in searches (its web service cannot be had): a few places in Haikou and Sanya.
package com.tencent.lbssearch;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Arrays;
import java.util.List;

final class Place {
    final String name;
    final String address;
    final String province;
    final String city;
    final String district;
    final LatLng latLng;

    private Place(String name, String address, String city, String district, double lat, double lng) {
        this.name = name;
        this.address = address;
        // Every entry gets this fixed province, as all the listed addresses lie in Hainan.
        this.province = "海南省";
        this.city = city;
        this.district = district;
        this.latLng = new LatLng(lat, lng);
    }

    static final List<Place> ALL = Arrays.asList(
            new Place("万绿园", "海南省海口市龙华区滨海大道", "海口市", "龙华区", 20.0336, 110.3246),
            new Place("骑楼老街", "海南省海口市龙华区中山路", "海口市", "龙华区", 20.0468, 110.3472),
            new Place("海南大学", "海南省海口市美兰区人民大道58号", "海口市", "美兰区", 20.0585, 110.3225),
            new Place("假日海滩", "海南省海口市秀英区滨海大道", "海口市", "秀英区", 20.0423, 110.2406),
            new Place("海口站", "海南省海口市秀英区粤海大道", "海口市", "秀英区", 20.0283, 110.1622),
            new Place("大东海", "海南省三亚市吉阳区榆亚路", "三亚市", "吉阳区", 18.2225, 109.5210),
            new Place("亚龙湾", "海南省三亚市吉阳区亚龙湾路", "三亚市", "吉阳区", 18.2296, 109.6357),
            new Place("三亚湾", "海南省三亚市天涯区三亚湾路", "三亚市", "天涯区", 18.2689, 109.4706),
            new Place("三亚凤凰国际机场", "海南省三亚市天涯区迎宾路", "三亚市", "天涯区", 18.3068, 109.4126),
            new Place("天涯海角", "海南省三亚市天涯区天涯镇", "三亚市", "天涯区", 18.2939, 109.3510));
}
