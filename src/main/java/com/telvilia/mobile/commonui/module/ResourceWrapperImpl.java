/*
 * Resolves user-facing strings and the app version for the base resource wrapper, using the
 * Context passed in at construction. Most text methods go through the inherited getString with a
 * string resource id. The price-won format and the max-purchase error message read straight from
 * getResources instead.
 */
package com.telvilia.mobile.commonui.module;

import android.content.Context;
import android.content.res.Resources;

import com.telvilia.mobile.common.presentation.view.util.resource.BaseResourceWrapper;
import com.telvilia.mobile.common.util.AppVersionUtil;
import com.telvilia.mobile.commonui.R;

import dagger.hilt.android.qualifiers.ApplicationContext;

public class ResourceWrapperImpl extends BaseResourceWrapper {

    /**
     * The constructor takes the application context, so this field is not tied to any single
     * activity's lifetime.
     */
    Context context;

    ResourceWrapperImpl(@ApplicationContext Context context) {
        this.context = context;
    }

    @Override
    public Resources getResources() {
        return context.getResources();
    }

    @Override
    public String getAppVersion() {
        return AppVersionUtil.INSTANCE.getAppVersion(context);
    }

    @Override
    public String getStringForOpenToWeb() {
        return getString(R.string.str_go_web);
    }

    @Override
    public String getStringForCoupangPrice() {
        return getString(R.string.str_special_amount);
    }

    @Override
    public String getStringForIdentify() {
        return getString(R.string.str_identify);
    }

    @Override
    public String getStringForLoading() {
        return getString(R.string.str_loading);
    }

    @Override
    public String getStringFormatForPriceWon() {
        // Returns the raw format pattern, not a formatted price; callers fill in the amount
        // themselves.
        return getResources().getString(R.string.format_price_won);
    }

    @Override
    public String getMessageForCategoryRequestNetworkFailed() {
        return getString(R.string.webview_msg_data_request);
    }

    @Override
    public String getMessageForCategoryRequestFailed() {
        return getString(R.string.msg_option_02);
    }

    @Override
    public String getMessageForOverMaxPurchaseError(int maxPurchaseCount) {
        // String.format substitutes the count into the pattern using the default locale; for
        // example, a count of 3 replaces the pattern's first format specifier.
        return String.format(getResources().getString(R.string.msg_option_max_per_person_error), maxPurchaseCount);
    }
}
