/*
 * Static helpers that persist checkout settings through the shared base preference store: the
 * chosen address type, whether and how often the instalment tooltip was shown, and the
 * merge-delivery bundle value. Each setter writes through the commit methods, and each getter
 * takes a caller default as its fallback.
 */
package com.telvilia.mobile.domain.checkout.data.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

@SuppressWarnings("WeakerAccess")
public class CheckoutSharedPref extends BaseSharedPref {

    private static final String POSTFIX_CHECKOUT_ADDRESS_TYPE           = "CHECKOUT_ADDRESS_TYPE";

    /**
     * The flag and the count use separate keys, so writing one leaves the other unchanged.
     */
    private static final String INSTALLMENT_TOOLTIP_EXPOSED = "INSTALLMENT_TOOLTIP_EXPOSED";
    private static final String INSTALLMENT_TOOLTIP_EXPOSED_COUNT = "INSTALLMENT_TOOLTIP_EXPOSED_COUNT";

    private static final String MERGE_DELIVERY_BUNDLE = "MERGE_DELIVERY_BUNDLE";

    /**
     * Stores the int exactly as given, with no range check.
     */
    public static void setCheckoutAddressType(final int selectedType) {
        getSharedPref().commitInt(POSTFIX_CHECKOUT_ADDRESS_TYPE, selectedType);
    }

    public static boolean getInstallmentTooltipExposed(boolean defaultFlag){
        return getSharedPref().getBoolean(INSTALLMENT_TOOLTIP_EXPOSED, defaultFlag);
    }

    public static void setInstallmentTooltipExposed(boolean flag){
        getSharedPref().commitBoolean(INSTALLMENT_TOOLTIP_EXPOSED, flag);
    }

    public static int getInstallmentTooltipExposedCount(final int defValue){
        return getSharedPref().getInt(INSTALLMENT_TOOLTIP_EXPOSED_COUNT, defValue);
    }

    /**
     * Overwrites rather than adds, so an increment means reading the current count first and
     * writing it plus one: for example, 2 becomes 3.
     */
    public static void setInstallmentTooltipExposedCount(int count){
        getSharedPref().commitInt(INSTALLMENT_TOOLTIP_EXPOSED_COUNT, count);
    }

    /**
     * The bundle value goes under its own key and is read back by getMergeDeliveryBundle.
     */
    public static void setMergeDeliveryBundle(final int bundle) {
        getSharedPref().commitInt(MERGE_DELIVERY_BUNDLE, bundle);
    }

    public static int getMergeDeliveryBundle(final int defaultValue) {
        return getSharedPref().getInt(MERGE_DELIVERY_BUNDLE, defaultValue);
    }
}
