/*
 * Contract that stores when the wow-card nudge was last clicked and how many times it has been
 * exposed.
 */
package com.telvilia.mobile.domain.checkout.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPreference;

public interface CheckoutWowCardSharedPreference extends BaseSharedPreference {

    void setWowCardNudgeOnCardClickTime(long time);
    long getWowCardNudgeOnCardClickTime();
    void setWowCardNudgeOnCardExposeCount(int count);
    int getWowCardNudgeOnCardExposeCount();
}
