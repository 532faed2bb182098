/*
 * Converts a GCJ-02 latitude and longitude to BD-09 by nudging the polar radius and angle, then
 * adding fixed offsets.
 */
package map;

/**
 * 坐标转换
 */
public class CoordConverter {
    /**
     * pi乘以3000/180
     */
    public static double degreeFactor = 52.35987755982988;

    /**
     * 将gcj经纬度坐标系转换成百度经纬度坐标系
     *
     * @param lat 纬度
     * @param lng 经度
     * @return 转换所后的经纬度值
     */
    public static double[] gcjToBd09(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + (0.00002D * Math.sin(lat * degreeFactor));
        double theta = Math.atan2(lat, lng) + (0.000003D * Math.cos(lng * degreeFactor));
        // Because theta comes from atan2(lat, lng), its sine gives the latitude part, so the
        // result is {lat, lng}.
        return new double[]{z * Math.sin(theta) + 0.006D, z * Math.cos(theta) + 0.0065D};
    }
}
