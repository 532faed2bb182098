// Stand-in for the Tencent search SDK's TencentSearch (a web service that cannot be had): searches the place list in Place, answers on the main looper.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TencentSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored, since nothing here reaches the web service that the SDK calls.
     */
    public TencentSearch(Context context) {
    }

    /** The places whose name or address holds the keyword, in the region's city; when that city has none, anywhere. */
    @SuppressWarnings("unchecked")
    public <T extends BaseObject> void suggestion(SuggestionParam param, HttpResponseListener<T> listener) {
        List<Place> found = new ArrayList<>();
        for (Place place : Place.ALL) {
            // A match is only a plain substring test on the local list, with no ranking.
            if (place.name.contains(param.keyword) || place.address.contains(param.keyword)) found.add(place);
        }
        if (param.region != null && !param.region.isEmpty()) {
            List<Place> inRegion = new ArrayList<>();
            for (Place place : found) {
                if (place.city.contains(param.region)) inRegion.add(place);
            }
            if (!inRegion.isEmpty()) found = inRegion;
        }
        SuggestionResultObject result = new SuggestionResultObject();
        for (Place place : page(found, param.pageIndex, param.pageSize)) {
            SuggestionResultObject.SuggestionData data = new SuggestionResultObject.SuggestionData();
            data.title = place.name;
            data.address = place.address;
            data.province = place.province;
            data.city = place.city;
            data.latLng = place.latLng;
            result.data.add(data);
        }
        // The answer always succeeds with code 200 and a status left at 0, so isStatusOk holds.
        handler.post(() -> listener.onSuccess(200, (T) result));
    }

    /** The address of the place nearest the point, and (if asked) the places within the radius around it, nearest first. */
    @SuppressWarnings("unchecked")
    public <T extends BaseObject> void geo2address(Geo2AddressParam param, HttpResponseListener<T> listener) {
        LatLng at = param.location;
        if (at == null) {
            handler.post(() -> listener.onFailure(-1, "no location", new IllegalArgumentException("no location")));
            return;
        }
        List<Place> byDistance = new ArrayList<>(Place.ALL);
        byDistance.sort(Comparator.comparingDouble(place -> distance(at, place)));
        Place nearest = byDistance.get(0);
        Geo2AddressResultObject result = new Geo2AddressResultObject();
        result.result.address = nearest.address;
        result.result.formatted_addresses.recommend = nearest.district + nearest.name;
        result.result.address_component.district = nearest.district;
        result.result.ad_info.province = nearest.province;
        result.result.ad_info.city = nearest.city;
        if (param.poi) {
            List<Place> around = new ArrayList<>();
            for (Place place : byDistance) {
                if (distance(at, place) <= param.poiOptions.radius) around.add(place);
            }
            result.result.pois = new ArrayList<>();
            for (Place place : page(around, param.poiOptions.pageIndex, param.poiOptions.pageSize)) {
                Geo2AddressResultObject.Poi poi = new Geo2AddressResultObject.Poi();
                poi.title = place.name;
                poi.address = place.address;
                poi._distance = (float) distance(at, place);
                poi.latLng = place.latLng;
                result.result.pois.add(poi);
            }
        }
        handler.post(() -> listener.onSuccess(200, (T) result));
    }

    private static double distance(LatLng at, Place place) {
        return TencentLocationUtils.distanceBetween(at.latitude, at.longitude, place.latLng.latitude, place.latLng.longitude);
    }

    private static List<Place> page(List<Place> all, int pageIndex, int pageSize) {
        int from = Math.min(all.size(), Math.max(0, (pageIndex - 1) * pageSize));
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }
}
