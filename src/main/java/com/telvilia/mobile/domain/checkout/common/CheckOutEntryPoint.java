/*
 * Hilt entry point installed in the singleton component. It lets code that Hilt does not inject
 * fetch the deep-link intent builders and the checkout page extractor preloader, for example
 * through EntryPoints.get(applicationContext, CheckOutEntryPoint.class). Each getter is marked
 * @NotNull, and Hilt generates the implementation from the bindings these types already have.
 */
package com.telvilia.mobile.domain.checkout.common;

import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.OneClickPurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.RepaymentRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.network.CheckoutPageExtractorPreloader;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface CheckOutEntryPoint {
    @NotNull
    OneClickPurchaseRemoteIntentBuilder getOneClickPurchaseRemoteIntentBuilder();

    @NotNull
    CheckoutRemoteIntentBuilder getCheckoutRemoteIntentBuilder();

    @NotNull
    PurchaseRemoteIntentBuilder getPurchaseRemoteIntentBuilder();

    @NotNull
    RepaymentRemoteIntentBuilder getRepaymentRemoteIntentBuilder();

    @NotNull
    CheckoutPageExtractorPreloader getCheckoutPageExtractorPreloader();

}
