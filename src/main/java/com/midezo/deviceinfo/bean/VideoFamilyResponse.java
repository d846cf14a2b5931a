package com.midezo.deviceinfo.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * The family members allowed to video-call a watch, and the whole family. An entry with an option set is not a member
 * but the "add" or "remove members" tile of the list.
 */
public class VideoFamilyResponse extends BaseResponse {
    @Expose
    private List<UuidListBean> uuidList;
    /** Every family member of the watch, whether allowed or not. */
    @Expose
    private List<UuidListBean> familyList;

    public List<UuidListBean> getUuidList() {
        return uuidList;
    }

    public List<UuidListBean> getFamilyList() {
        return familyList;
    }

    /**
     * One member: account id (uuid), relation to the child with its picture number (1..9) and
     * phone. Two entries are equal when uuid and option are.
     */
    public static class UuidListBean implements Parcelable {
        @Expose
        private String uuid;
        @Expose
        private String relationship;
        @Expose
        private int relationship_image_id;
        @Expose
        private String phone;
        private String option;

        public UuidListBean() {
        }

        protected UuidListBean(Parcel in) {
            uuid = in.readString();
            relationship = in.readString();
            relationship_image_id = in.readInt();
            phone = in.readString();
            option = in.readString();
        }

        public String getUuid() {
            return uuid;
        }

        public String getRelationship() {
            return relationship;
        }

        public int getRelationship_image_id() {
            return relationship_image_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof UuidListBean)) {
                return false;
            }
            UuidListBean other = (UuidListBean) o;
            return TextUtils.equals(uuid, other.uuid) && TextUtils.equals(option, other.option);
        }

        @Override
        public int hashCode() {
            return 31 * (uuid == null ? 0 : uuid.hashCode()) + (option == null ? 0 : option.hashCode());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(uuid);
            dest.writeString(relationship);
            dest.writeInt(relationship_image_id);
            dest.writeString(phone);
            dest.writeString(option);
        }

        public static final Creator<UuidListBean> CREATOR = new Creator<UuidListBean>() {
            @Override
            public UuidListBean createFromParcel(Parcel in) {
                return new UuidListBean(in);
            }

            @Override
            public UuidListBean[] newArray(int size) {
                return new UuidListBean[size];
            }
        };
    }
}
