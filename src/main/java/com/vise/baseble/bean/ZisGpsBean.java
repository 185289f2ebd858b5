/*
 * Decodes GPS fix records from byte buffers in two layouts into ZisGpsBean objects, and estimates
 * distance travelled over a list of fixes. createBean2 reads a six-byte calendar timestamp, while
 * createBean3 reads a four-byte seconds count; both then read packed degree-minute coordinates
 * through ConverTude2Double, followed by speed, direction, capped altitude and two status bytes.
 * calcGpsMilage passes the list through speedFilter, which drops stationary stretches, and then
 * distanceFilter, which drops points whose jump to nearby points implies too high a speed. It then
 * sums haversine distances between the remaining consecutive points. The static timestamp and
 * validity helpers read the same layouts.
 */
package com.vise.baseble.bean;

import com.vise.baseble.util.ByteUtils;
import com.vise.baseble.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ZisGpsBean extends ZisBaseBean {

    /**
     * Wall-clock millis at construction, independent of GpsTime and ReceivedTime.
     */
    public long CreatedTime=System.currentTimeMillis();
    /**
     * Epoch millis: built by TimeUtils.toMillis in createBean2, and seconds times 1000 in
     * createBean3.
     */
    public long GpsTime;

    /**
     * Decimal degrees from ConverTude2Double; never negative, since every source byte is masked to
     * 0..255.
     */
    public double Longitude;
    public double Latitude;

    //高度
    public int Altitude;

    //速度
    public int Speed;

    //方向
    public int Direction;

    //卫星数量
    public int SalCount;

    //卫星状态
    public int SalState;
    //绑定状态
    public int BindState;


    /**
     * Layout from index: +0..5 year-2000, month, day, hour, minute, second; +6 longitude; +10
     * latitude; +14 speed in knots; +15 direction; +16..17 altitude; +18 satellite state; +19
     * satellite count. Any exception, such as reading past the end of ret, yields null.
     */
    public static ZisGpsBean createBean2(int cmdidx, String idc, long ts, byte[] ret,int index) {
        try {

            ZisGpsBean gpsBean = new ZisGpsBean();
            gpsBean.IDC = idc;
            gpsBean.ReceivedTime = ts;
            // The year byte is an offset from 2000, so 24 becomes 2024.
            gpsBean.GpsTime = TimeUtils.toMillis((ret[index + 0] & 0x000000FF) + 2000, ret[index + 1] & 0x000000FF, ret[index + 2] & 0x000000FF
                    , ret[index + 3] & 0x000000FF, ret[index + 4] & 0x000000FF, ret[index + 5] & 0x000000FF);
            index += 6;
            gpsBean.Longitude = ConverTude2Double(ret, index);
            index += 4;
            gpsBean.Latitude = ConverTude2Double(ret, index);
            // The next byte is speed in knots: 10 knots * 1.852 = 18.52, and the int cast
            // truncates this to 18 km/h.
            index += 4;

            /***knots to km/h******/
            gpsBean.Speed = (int) ((ret[index] & 0x000000FF) * 1.852);
            index++;
            gpsBean.Direction = (int) (ret[index] & 0x000000FF);
            index++;
            // Altitude is clamped to at most 30000.
            gpsBean.Altitude = Math.min(30000, ByteUtils.combineBytes(ret[index + 0], ret[index + 1]));
            index += 2;
            // This layout has no bind-state byte, so -1 marks it absent; createBean3 sets SalState
            // to -1 in the same way.
            gpsBean.BindState = -1;
            gpsBean.SalState = (int) (ret[index] & 0x000000FF);
            gpsBean.SalCount = (int) (ret[index + 1] & 0x000000FF);
            return gpsBean;
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Layout from index: +0..3 seconds; +4 longitude; +8 latitude; +12..13 speed in tenths; +14
     * direction; +15..16 altitude; +17 bind state; +18 satellite count. On failure it prints the
     * stack trace and returns null.
     */
    public static ZisGpsBean createBean3(String idc, long ts, byte[] ret,int index) {
        try {

            ZisGpsBean gpsBean = new ZisGpsBean();
            gpsBean.IDC = idc;
            gpsBean.ReceivedTime = ts;

            //4 GPS时间
            gpsBean.GpsTime = ByteUtils.combineBytes(ret[index + 0], ret[index + 1], ret[index + 2], ret[index + 3])*1000L;
            index += 4;
            gpsBean.Longitude = ConverTude2Double(ret, index);
            index += 4;
            gpsBean.Latitude = ConverTude2Double(ret, index);
            index += 4;
            // Speed is carried in tenths, and integer division truncates it, so 125 becomes 12.
            gpsBean.Speed = ByteUtils.combineBytes(ret[index + 0],ret[index + 1])/10;
            index += 2;
            gpsBean.Direction = (int) (ret[index] & 0x000000FF);
            index++;
            gpsBean.Altitude = Math.min(30000, ByteUtils.combineBytes(ret[index + 0], ret[index + 1]));
            index += 2;
            gpsBean.SalState = -1;
            gpsBean.BindState = (int) (ret[index] & 0x000000FF);
            gpsBean.SalCount = (int) (ret[index + 1] & 0x000000FF);

            return gpsBean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Reads the createBean2 timestamp, but returns -1 when the year byte is outside 14..24 (2014
     * to 2024) or when decoding throws.
     */
    public static long getGpsTime(byte[] ret, int index) {
        try {
            int nyear=ret[index + 0] & 0x000000FF;
            if(nyear<14||nyear>24){
                return -1;
            }
            return TimeUtils.toMillis((ret[index + 0] & 0x000000FF) + 2000, ret[index + 1] & 0x000000FF, ret[index + 2] & 0x000000FF
                    , ret[index + 3] & 0x000000FF, ret[index + 4] & 0x000000FF, ret[index + 5] & 0x000000FF);
        } catch (Exception e) {
            return -1;
        }


    }

    /**
     * Reads the createBean3 timestamp; four zero bytes, or an exception, give -1. The 1000L makes
     * the multiply use long arithmetic.
     */
    public static long getGpsTime3(byte[] ret, int index) {
        try {
            if ((ret[index + 0] & 0x000000FF) == 0
            && (ret[index + 1] & 0x000000FF) == 0
            &&(ret[index + 2] & 0x000000FF) == 0
                    &&(ret[index + 3] & 0x000000FF) == 0) {
                return -1;
            }
            return ByteUtils.combineBytes(ret[index + 0], ret[index + 1], ret[index + 2], ret[index + 3])*1000L;
        } catch (Exception e) {
            return -1;
        }


    }


    /**
     * True when any of the four longitude bytes at offsets 6..9 of the createBean2 layout is
     * nonzero. No exception is caught here, so a short buffer throws.
     */
    public static boolean isValidGps2(byte[] ret, int index){
        return (ret[index + 6] & 0x000000FF) != 0 ||
                (ret[index + 7] & 0x000000FF) != 0 ||
                (ret[index + 8] & 0x000000FF) != 0 ||
                (ret[index +9] & 0x000000FF) != 0 ;
    }

    public static boolean isValidGps3(byte[] ret, int index){
        // Offset 18 is the satellite count in the createBean3 layout, so more than one satellite
        // is required.
        return (ret[index + 18] & 0x000000FF)>1;
    }


    /**
     * Returns the unsigned byte at position 26, or -1 when the array is shorter than 26 or the
     * read fails.
     */
    public static int parseBindState( byte[] bytes){
        int ret=-1;
        try{
            if(bytes.length>=26){
                ret=bytes[26]& 0x000000FF;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Haversine great-circle distance in metres, taking longitude before latitude, with R as the
     * Earth's equatorial radius. Example: one arc minute of latitude, with equal longitudes, gives
     * 6378137 * 0.000290888 ≈ 1855 m.
     */
    public static double distance(double long1, double lat1, double long2,
                                  double lat2) {
        double a, b, R;
        R = 6378137; // 地球半径
        lat1 = lat1 * Math.PI / 180.0;
        lat2 = lat2 * Math.PI / 180.0;
        a = lat1 - lat2;

        b = (long1 - long2) * Math.PI / 180.0;
        double d;
        double sa2, sb2;

        sa2 = Math.sin(a / 2.0);
        sb2 = Math.sin(b / 2.0);

        d = 2
                * R
                * Math.asin(Math.sqrt(sa2 * sa2 + Math.cos(lat1) * Math.cos(lat2)
                * sb2 * sb2));
        return d;
    }

    /**
     * Packed coordinate: byte 0 is degrees, byte 1 whole minutes, byte 2 hundredths of a minute,
     * byte 3 ten-thousandths. Bytes 113, 30, 50, 0 give 113 + 30.50/60 ≈ 113.508333.
     */
    public static double ConverTude2Double(byte[] bytes, int index) {
        double d = (bytes[index] & 0x000000FF) + ((bytes[index + 1] & 0x000000FF) + ((bytes[index + 2] & 0x000000FF) / 100.0) + (bytes[index + 3] & 0x000000FF) / 10000.0) / 60.0;
        return d;
    }


    /**
     * Returns metres rounded to nearest: the added 0.5 and the int cast round up from half a
     * metre. An empty or one-point list, before or after filtering, gives 0. Both filters build
     * new lists, so the caller's list is not changed.
     */
    public static int calcGpsMilage(List<ZisGpsBean> mAlGpsPoint) {
        double iMileage = 0;

        mAlGpsPoint = speedFilter(mAlGpsPoint);
        mAlGpsPoint = distanceFilter(mAlGpsPoint);

        int gpsCount = mAlGpsPoint.size();
        for (int i = 0; i < gpsCount - 1; i++) {
            iMileage += distance(mAlGpsPoint.get(i).Longitude, mAlGpsPoint.get(i).Latitude, mAlGpsPoint.get(i + 1).Longitude, mAlGpsPoint.get(i + 1).Latitude);

        }

        iMileage += 0.5;
        return (int) iMileage;
    }

    /**
     * 运动，静止过滤。
     * 初始为运动状态，运动状态下的点均保留。
     * 从当前点起连续3个点速度不大于3则进入静止状态，并跳过这3个点。
     * 静止状态下从当前点起连续3个点速度大于3则保留该点并回到运动状态，否则丢弃该点。
     *
     * @param mAlGpsPoint
     * @return
     */
    private static List<ZisGpsBean> speedFilter(List<ZisGpsBean> mAlGpsPoint) {
        // Example with speeds 5,2,2,2,2,5,5,5: point 0 is kept; point 1 is kept and starts three
        // slow points, so i jumps to 4; point 4 is dropped, since it is still slow; point 5 starts
        // three fast points, so it is kept and motion resumes. Points 6 and 7 are then kept,
        // giving 0,1,5,6,7.
        List<ZisGpsBean> alGpsPointFilted = new ArrayList<ZisGpsBean>();
        boolean IsStopState = false;

        int gpsCount = mAlGpsPoint.size();
        for (int i = 0; i < gpsCount; i++) {
            if (IsStopState) {
                boolean IsMove = true;
                for (int j = 0; j < 3; j++) {
                    if ((i + j) < mAlGpsPoint.size()) {
                        if (mAlGpsPoint.get(i + j).Speed <= 3) {
                            IsMove = false;
                            break;
                        }
                    } else {
                        IsMove = false;
                        break;
                    }
                }
                if (IsMove) {
                    IsStopState = false;
                    alGpsPointFilted.add(mAlGpsPoint.get(i));
                }


            } else {
                alGpsPointFilted.add(mAlGpsPoint.get(i));
                boolean IsStop = true;
                for (int j = 0; j < 3; j++) {
                    if ((i + j) < mAlGpsPoint.size()) {
                        if (mAlGpsPoint.get(i + j).Speed > 3) {
                            IsStop = false;
                            break;
                        }
                    } else {
                        IsStop = false;
                        break;
                    }

                }

                if (IsStop) {
                    IsStopState = true;
                    // together with the loop increment this moves three points ahead
                    i = i + 2;
                }
            }

        }

        return alGpsPointFilted;


    }

    /**
     * 距离速度过滤
     * <p>
     * 每个点与其后最多5个点比较（末尾不足时与其前最多5个点比较），
     * 两点距离不超过时间差(秒)*60 且速度小于65 视为有效。
     *
     * @return
     */

    private static List<ZisGpsBean> distanceFilter(List<ZisGpsBean> mAlGpsPoint) {
        // Each point votes against up to Num neighbours. With 8 points, i = 3 still looks forward
        // at four points, because 3 > 4 is false, while i = 5 has only 2 points after it and is
        // past the middle, so it is compared with points 4 down to 0.
        final int Num = 5;
        List<ZisGpsBean> alGpsPointFilted = new ArrayList<ZisGpsBean>();
        int lGpsCount = mAlGpsPoint.size();
        List<ZisGpsBean> alDistDrift = new ArrayList<ZisGpsBean>();

        for (int i = 0; i < lGpsCount; i++) {
            if ((lGpsCount - i - 1) < Num && i > (lGpsCount - i - 1)) {
                alDistDrift.clear();
                for (int j = i - 1; j >= 0; j--) {
                    if (alDistDrift.size() == Num) {
                        break;
                    }
                    alDistDrift.add(mAlGpsPoint.get(j));
                }

                if (isValidDistanceInArray(Num, mAlGpsPoint.get(i), alDistDrift, 0)) {
                    alGpsPointFilted.add(mAlGpsPoint.get(i));
                }


            } else {
                if (isValidDistanceInArray(Num, mAlGpsPoint.get(i), mAlGpsPoint, i + 1)) {
                    alGpsPointFilted.add(mAlGpsPoint.get(i));
                }
            }
        }


        return alGpsPointFilted;
    }

    /**
     * Allows 60 m per whole second between fixes: 10 s and 500 m is valid, at 50 m/s, while 700 m
     * is not. With seconds > 0, passing the first test bounds speed at 60 m/s. With seconds 0,
     * zero distance gives NaN, and NaN < 65 is false, so such a pair is invalid.
     */
    private static boolean isValidDistance(ZisGpsBean X, ZisGpsBean N) {
        boolean valid = false;

        //两点时间隔
        long seconds = Math.abs((X.GpsTime - N.GpsTime) / 1000);
        //单位m
        double distance = distance(X.Longitude, X.Latitude, N.Longitude, N.Latitude);
        double distanceDif = Math.abs(seconds) * 60;

        if (distance > distanceDif) {
            valid = false;
        } else {
            //m/s
            double speed = distance / seconds;
            if (speed < 65) {
                valid = true;
            }

        }

        return valid;
    }

    /**
     * Compares X with up to N entries starting at begin. With N = 5, three valid results before
     * any over-speed result accept X early, and three over-speed results before any valid one
     * reject it. Running out of entries rejects X only when it has no valid result and at least
     * one over-speed result, so zero neighbours leave it valid.
     */
    private static boolean isValidDistanceInArray(int N, ZisGpsBean X, List<ZisGpsBean> alGpsPointFilted, int begin) {
        boolean valid = true;

        int count = alGpsPointFilted.size();
        int i = 0;
        int countValid = 0;
        int countOverSpeed = 0;
        for (i = 0; i < N; i++) {
            if (begin + i >= count) {
                if (countValid != 0 || countOverSpeed <= 0) {
                    break;
                }
                valid = false;
                break;
            } else {

                ZisGpsBean N1 = alGpsPointFilted.get(begin + i);
                // Equal timestamps reject X at once, whatever the other results.
                if (X.GpsTime == N1.GpsTime) {
                    valid = false;
                    break;
                }

                if (isValidDistance(X, N1)) {
                    countValid++;
                } else {
                    countOverSpeed++;
                }

                //distanceOverSpeed>k(N+1)/2-1 && distanceValid=0时，舍弃当前点
                if (countValid == (N / 2 + 1) && countOverSpeed == 0) {
                    break;
                } else if (countOverSpeed == (N / 2 + 1) && countValid == 0) {
                    valid = false;
                    break;
                }
            }

        }
        // i equals N only when all N comparisons ran without a break. For example, results
        // V,O,V,O,O give 3 over-speed against 2 valid, so X is rejected.
        if (i == N && countOverSpeed > countValid) {
            valid = false;
        }


        return valid;
    }


    public ZisGpsBean() {

    }



    /**
     * Builds a multi-line dump with one field per line, which toString returns.
     */
    private String generalToString() {
        String sb = "CreatedTime=" + CreatedTime +
                ", \nGpsTime=" + (GpsTime) +
                ", \nLongitude=" + Longitude +
                ", \nLatitude=" + Latitude +
                ", \nAltitude(高度)=" + Altitude +
                ", \nSpeed=" + Speed +
                ", \nDirection(方向)=" + Direction +
                ", \nSalState=" + SalState +
                ", \nSalCount(卫星数量)=" + SalCount +
                ", \nBindState(绑定状态)=" + BindState;

        return "ZisGpsBean{" + "\n" + sb + "}";
    }

    @Override
    public String toString() {
        return generalToString();
    }







}
