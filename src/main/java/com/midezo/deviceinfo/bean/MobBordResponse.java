package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * A step leaderboard (day, week or month): each place with its watch (imei), rank, head image, name
 * and steps.
 */
public class MobBordResponse extends BaseResponse {
    @Expose
    private List<RankingListBean> rankingList;

    public List<RankingListBean> getRankingList() {
        return rankingList;
    }

    public static class RankingListBean {
        @Expose
        private String imei;
        @Expose
        private int ranking;
        @Expose
        private String image;
        @Expose
        private String name;
        @Expose
        private int num;

        public String getImei() {
            return imei;
        }

        public int getRanking() {
            return ranking;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }
    }
}
