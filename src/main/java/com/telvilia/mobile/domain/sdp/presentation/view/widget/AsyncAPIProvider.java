/*
 * Single-method callback that receives a possibly null product id through triggerReviewAsyncAPI.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget;

import org.jetbrains.annotations.Nullable;

public interface AsyncAPIProvider {
    void triggerReviewAsyncAPI(@Nullable final String productId);
}
