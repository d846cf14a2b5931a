package com.dorrelix.location.function.school_guardian.search;

import com.dorrelix.location.base.BaseView;

/**
 * The address search screen (it has no presenter of its own).
 */
interface EditSearchContract {

    interface IBaseView extends BaseView<Object> {
    }
}
