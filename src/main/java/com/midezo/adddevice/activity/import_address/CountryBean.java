package com.midezo.adddevice.activity.import_address;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of the country-code list query.
 */
public class CountryBean extends BaseResponse {
}
