// Stand-in for the Tencent search SDK's Geo2AddressResultObject: the address of a point and the places around it.
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class Geo2AddressResultObject extends BaseObject {
    public ReverseAddressResult result = new ReverseAddressResult();

    public static class ReverseAddressResult {
        public String address;
        public FormattedAddresses formatted_addresses = new FormattedAddresses();
        public AddressComponent address_component = new AddressComponent();
        public AdInfo ad_info = new AdInfo();
        public List<Poi> pois;
    }

    public static class FormattedAddresses {
        public String recommend;
    }

    public static class AddressComponent {
        public String district;
    }

    public static class AdInfo {
        public String province;
        public String city;
    }

    public static class Poi {
        public String title;
        public String address;
        /** Metres from the point. */
        public float _distance;
        public LatLng latLng;
    }
}
