/*
 * Supplies the default checkout title by reading a string resource through CheckoutUIUtils, so
 * callers depend only on the interface.
 */
package com.telvilia.mobile.domain.checkout.util;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;

public final class ResourceStringWrapperImpl implements ResourceStringWrapper {
    @Override
    public String getDefaultTitle() {
        return CheckoutUIUtils.getStringResource(R.string.checkout_default_intent_title);
    }
}
