/*
 * Exposes the RocketpayWrapper and IRocketpayUrlManager as non-null objects.
 */
package com.telvilia.mobile.payment.common.module;

import androidx.annotation.NonNull;

public interface RocketPayModelProvider {

    @NonNull
    RocketpayWrapper getRocketpayWrapper();

    @NonNull
    IRocketpayUrlManager getRocketpayUrlManager();
}
