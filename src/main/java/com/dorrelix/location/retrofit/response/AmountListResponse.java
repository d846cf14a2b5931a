/*
 * Response body for queryAmounts: the code and message inherited from BaseResponse plus the list
 * Gson reads from the JSON key daily.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Amount;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

public class AmountListResponse extends BaseResponse {
    @Expose
    @SerializedName("daily")
    private List<Amount> daily;

    public List<Amount> getDaily() {
        return daily;
    }

    public void setDaily(List<Amount> daily) {
        this.daily = daily;
    }

}
