/*
 * Type strings for merged delivery: one marks a merged-delivery bundle, the other a single
 * merged-delivery bundle.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import org.jetbrains.annotations.NotNull;

public final class MultiMergeDeliveryViewKt {
    @NotNull
    public static final String MERGE_BUNDLE_TYPE = "MERGEDELIVERYBUNDLE";
    @NotNull
    public static final String MERGE_SINGLE_TYPE = "SINGLEMERGEDELIVERYBUNDLE";
}
