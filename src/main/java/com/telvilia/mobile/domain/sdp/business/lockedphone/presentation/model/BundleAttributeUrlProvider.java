/*
 * Declares three nullable URL lookups: one takes no input, one takes an optional attribute id with
 * the selected bundles, and one takes the bundles with optional quantities keyed by string.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.model;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SelectedBundleParams;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BundleAttributeUrlProvider {
    @Nullable
    String getAttributeUrl();
    @Nullable
    String getBundlePriceUrl(@Nullable String attributeId, @NotNull List<SelectedBundleParams> bundles);
    @Nullable
    String getCheckoutUrl(@NotNull List<SelectedBundleParams> bundles, @Nullable Map<String, Long> productInfoQuantities);
}
