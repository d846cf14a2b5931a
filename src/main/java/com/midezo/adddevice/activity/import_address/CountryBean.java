package com.midezo.adddevice.activity.import_address;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * Answer of the country-code list query: each country's name and dial code.
 */
public class CountryBean extends BaseResponse {
    @Expose
    private List<Country> data;

    public List<Country> getData() {
        return data;
    }

    public static class Country {
        @Expose
        private String name;
        @Expose
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        @Override
        public String toString() {
            return name + "  +" + code;
        }
    }
}
