/*
 * Parses the query of an action URI into a serializable holder. paying and checkoutId are copied
 * as given and are null when the parameter is absent. The registrationDone parameter, passed
 * through RocketpayUtil.parseEnum, picks an AppFlowControl step.
 */
package com.telvilia.mobile.domain.rocketpay.data;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.rocketpay.util.RocketpayUtil;

import java.io.Serializable;

public class RocketpayActionExtraData implements Serializable {

    public enum AppFlowControl {ADD_BANK_ACCOUNT, SELECT_METHOD, GO_ROCKETPAY_MAIN, GO_BALANCE_REG_DONE, CLOSE_CURRENT_PAGE}

    private String paying;
    @Nullable
    private String checkoutId;

    /**
     * Public and mutable, unlike the other fields; fromUri always leaves it non-null.
     */
    public AppFlowControl flowControl;

    public static RocketpayActionExtraData fromUri(final Uri uri) {
        final RocketpayActionExtraData data = new RocketpayActionExtraData();
        data.setPaying(uri.getQueryParameter("paying"));
        data.setCheckoutId(uri.getQueryParameter("checkoutId"));
        data.flowControl = RocketpayUtil.parseEnum(AppFlowControl.class, uri.getQueryParameter("registrationDone"));
        // Whenever parseEnum yields null, the step defaults to ADD_BANK_ACCOUNT, so callers of
        // fromUri never see a null flowControl.
        if (data.flowControl == null) {
            data.flowControl = AppFlowControl.ADD_BANK_ACCOUNT;
        }
        return data;
    }

    private void setPaying(String paying) {
        this.paying = paying;
    }

    @Nullable
    public String getCheckoutId() {
        return checkoutId;
    }

    public String getPaying() {
        return paying;
    }

    public void setCheckoutId(@Nullable String checkoutId) {
        this.checkoutId = checkoutId;
    }
}
