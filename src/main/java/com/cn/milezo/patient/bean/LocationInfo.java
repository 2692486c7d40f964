/*
 * Carries an address, start and end AMap LatLonPoints, start and end address strings and two int
 * markers between Android components through Parcelable. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. CREATOR calls that constructor when a parcel is
 * unpacked.
 */
package com.cn.milezo.patient.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

/**
 *启动地图Bean
 */
public class LocationInfo implements Parcelable{
    public String address;
    public LatLonPoint point;
    public LatLonPoint point_end;
    public String start_address;
    public String end_address;
    public int isStartPoint;
    public int isEndPoint;
    /**
     * The no-argument constructor leaves every field null or 0, and callers assign the values
     * afterwards.
     */
    public LocationInfo(){

    }

    /**
     * CREATOR is the static field that Android looks up by name to rebuild a LocationInfo from a
     * Parcel; newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<LocationInfo> CREATOR = new Parcelable.Creator<LocationInfo>() {

        @Override
        public LocationInfo createFromParcel(Parcel source) {
            return new LocationInfo(source);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    /**
     * The read order mirrors writeToParcel: three strings, two ints, then the two points. Swapping
     * any pair would read one value into the other field.
     */
    public LocationInfo(Parcel in) {
        address = in.readString();
        start_address = in.readString();
        end_address = in.readString();
        isStartPoint = in.readInt();
        isEndPoint = in.readInt();
        // LatLonPoint's class loader is passed so the framework can find that class when
        // unparceling the points.
        point = in.readParcelable(LatLonPoint.class.getClassLoader());
        point_end = in.readParcelable(LatLonPoint.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(start_address);
        dest.writeString(end_address);
        dest.writeInt(isStartPoint);
        dest.writeInt(isEndPoint);
        // writeParcelable writes a null marker when a point is null, so a missing point comes back
        // as null on the reading side.
        dest.writeParcelable(point, 0);
        dest.writeParcelable(point_end, 0);
    }

    @Override
    public String toString() {
        return "LocationInfo{" +
                "isStartPoint=" + isStartPoint +
                ", isEndPoint=" + isEndPoint +
                ", address='" + address + '\'' +
                ", point=" + point +
                ", point_end=" + point_end +
                ", start_address='" + start_address + '\'' +
                ", end_address='" + end_address + '\'' +
                '}';
    }
}
