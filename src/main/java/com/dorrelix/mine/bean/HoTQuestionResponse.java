package com.dorrelix.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * The FAQ: question titles (the hot ones, or one category's) and the categories.
 */
public class HoTQuestionResponse extends BaseResponse {
    @Expose
    private List<TitlesBean> titles;
    @Expose
    private List<CategorysBean> categorys;

    public List<TitlesBean> getTitles() {
        return titles;
    }

    public List<CategorysBean> getCategorys() {
        return categorys;
    }

    /**
     * One question and its answer.
     */
    public static class TitlesBean implements Parcelable {
        @Expose
        private String title;
        @Expose
        private String content;

        protected TitlesBean(Parcel in) {
            title = in.readString();
            content = in.readString();
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TitlesBean> CREATOR = new Creator<TitlesBean>() {
            @Override
            public TitlesBean createFromParcel(Parcel in) {
                return new TitlesBean(in);
            }

            @Override
            public TitlesBean[] newArray(int size) {
                return new TitlesBean[size];
            }
        };
    }

    /**
     * A question category.
     */
    public static class CategorysBean implements Parcelable {
        @Expose
        private String categoryid;
        @Expose
        private String category;

        protected CategorysBean(Parcel in) {
            categoryid = in.readString();
            category = in.readString();
        }

        public String getCategoryid() {
            return categoryid;
        }

        public String getCategory() {
            return category;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(categoryid);
            dest.writeString(category);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CategorysBean> CREATOR = new Creator<CategorysBean>() {
            @Override
            public CategorysBean createFromParcel(Parcel in) {
                return new CategorysBean(in);
            }

            @Override
            public CategorysBean[] newArray(int size) {
                return new CategorysBean[size];
            }
        };
    }
}
