/*
 * Parcelable record of an amount tied to a date string and a device, with a selection flag. It
 * sorts by parsing its date as an integer, so larger values come first. Gson maps the annotated
 * fields from their JSON keys, and the parcel form carries date, amount, flag and device id in a
 * fixed order.
 */
package com.dorrelix.location.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Amount implements Parcelable, Comparable<Amount> {
	@Expose
	@SerializedName("id")
	private String id;

	@Expose
	@SerializedName("date")
	private String date;

	@Expose
	@SerializedName("amount")
	private Integer amount;
	private String device_id;

	@Expose
	@SerializedName("isselect")
	private boolean isselect;

	public Amount() {
	}

	public Amount(String id, String date, Integer amount, String device_id, boolean isselect) {
		super();
		this.id = id;
		this.date = date;
		this.amount = amount;
		this.device_id = device_id;
		this.isselect = isselect;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; changing one side alone
	 * misaligns every later read.
	 */
	protected Amount(Parcel in) {
		this.date = in.readString();
		this.amount = in.readInt();
		this.isselect = (in.readByte() != 0);
		this.device_id = in.readString();
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.date);
		dest.writeInt(this.amount);
		// The boolean is stored as one byte, 1 for true and 0 for false.
		dest.writeByte((byte) (this.isselect ? 1 : 0));
		dest.writeString(this.device_id);
	}

	public static final Creator<Amount> CREATOR = new Creator<Amount>() {
		public Amount createFromParcel(Parcel in) {
			return new Amount(in);
		}

		public Amount[] newArray(int size) {
			return new Amount[size];
		}
	};

	// Newer dates (as integers) sort first
	public int compareTo(@NonNull Amount another) {
		// Both dates must parse as int or NumberFormatException is thrown; for example, this "5"
		// against "3" gives -1, so this one comes first.
		int i1 = Integer.parseInt(this.date);
		int i2 = Integer.parseInt(another.getDate());

		if (i1 > i2) {
			return -1;
		}
		if (i1 == i2) {
			return 0;
		}
		return 1;
	}

	public boolean isselect() {
		return this.isselect;
	}

	public void setIsselect(boolean isselect) {
		this.isselect = isselect;
	}

	public String getDate() {
		return this.date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public Integer getAmount() {
		return this.amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public String getDevice_id() {
		return this.device_id;
	}

	public void setDevice_id(String devie_id) {
		this.device_id = devie_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public int describeContents() {
		return 0;
	}


	public int hashCode() {
		return id.hashCode();
	}

	public boolean getIsselect() {
		return isselect;
	}


	@Override
	public String toString() {
		return "Amount{" + "id='" + id + '\'' + ", date='" + date + '\'' + ", amount=" + amount + ", device_id='" + device_id + '\'' + ", isselect=" + isselect + '}';
	}
}
