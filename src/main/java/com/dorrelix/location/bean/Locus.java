/*
 * Parcelable location record holding coordinates, a timestamp, a location type, an address, a
 * device id and a date, with Gson names for the JSON fields. The parcel form writes each nullable
 * Double as a marker byte before its value. The parcel constructor reads the same fields back in
 * the same order.
 */
package com.dorrelix.location.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.base.BaseResponse;

@SuppressLint({"ParcelCreator"})
public class Locus extends BaseResponse implements Parcelable {
	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("lon")
	private Double lon;

	@Expose
	@SerializedName("lat")
	private Double lat;

	@Expose
	@SerializedName("timestamp")
	private Double stamp;

	@Expose
	@SerializedName("loc_type")
	private String locationType;

	@Expose
	@SerializedName("address")
	private String address;
	// These two fields carry no Gson annotations, so a Gson instance built to require @Expose will
	// neither read nor write them.
	private String device_id;
	private String date;

	// Nullable doubles are written as a presence byte followed by the value
	protected Locus(Parcel in) {
		this.id = in.readString();
		// A 0 marker means the sender had null and no double follows; any other byte means a
		// double value comes next.
		if (in.readByte() == 0) {
			this.lon = null;
		} else {
			this.lon = in.readDouble();
		}
		if (in.readByte() == 0) {
			this.lat = null;
		} else {
			this.lat = in.readDouble();
		}
		if (in.readByte() == 0) {
			this.stamp = null;
		} else {
			this.stamp = in.readDouble();
		}
		// String fields resume after the three optional doubles, and their order must match
		// writeToParcel.
		this.locationType = in.readString();
		this.device_id = in.readString();
		this.date = in.readString();
	}

	// Leaves address null; use the eight-argument constructor when an address is known.
	public Locus(String id, Double lon, Double lat, Double stamp, String locationType, String device_id, String date) {
		super();
		this.id = id;
		this.lon = lon;
		this.lat = lat;
		this.stamp = stamp;
		this.locationType = locationType;
		this.device_id = device_id;
		this.date = date;
	}

	public Locus() {
	}

	public Locus(String id, Double lon, Double lat, Double stamp, String locationType, String device_id, String address, String date) {
		this.id = id;
		this.lon = lon;
		this.lat = lat;
		this.stamp = stamp;
		this.locationType = locationType;
		this.device_id = device_id;
		this.address = address;
		this.date = date;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		// Writing byte 0 with no value for a null keeps the reader from consuming a double that
		// was never written; for example, lon null and lat 22.5 write 0, then 1 and 22.5.
		if (this.lon == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(this.lon);
		}
		if (this.lat == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(this.lat);
		}
		if (this.stamp == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeDouble(this.stamp);
		}
		// The order here is locationType, device_id, date, matching the parcel constructor.
		dest.writeString(this.locationType);
		dest.writeString(this.device_id);
		dest.writeString(this.date);
	}

	// Used by Android to rebuild Locus objects and arrays from a parcel.
	public static final Creator<Locus> CREATOR = new Creator<Locus>() {
		public Locus createFromParcel(Parcel in) {
			return new Locus(in);
		}

		public Locus[] newArray(int size) {
			return new Locus[size];
		}
	};

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Double getLon() {
		return this.lon;
	}

	public void setLon(Double lon) {
		this.lon = lon;
	}

	public Double getLat() {
		return this.lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getStamp() {
		return this.stamp;
	}

	public void setStamp(Double stamp) {
		this.stamp = stamp;
	}

	public String getLocationType() {
		return this.locationType;
	}

	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

	public String getDevice_id() {
		return this.device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getDate() {
		return this.date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	// No file descriptors are written, so no special content flags are reported.
	public int describeContents() {
		return 0;
	}

	public String getAddress() {
		return this.address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public String toString() {
		return "Locus{" + "id='" + this.id + '\'' + ", lon=" + this.lon + ", lat=" + this.lat + ", stamp=" + this.stamp + ", locationType='" + this.locationType + '\'' + ", device_id='" + this.device_id + '\'' + ", date='" + this.date + '\'' + '}';
	}
}
