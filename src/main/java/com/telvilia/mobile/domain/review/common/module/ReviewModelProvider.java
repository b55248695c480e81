/*
 * Factory contract for the review module: it builds navigators from a Context, Activity or
 * Fragment, supplies a summary-view logger, and builds an HTTP request object for a product with a
 * network callback.
 */
package com.telvilia.mobile.domain.review.common.module;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.NetworkProcess;

public interface ReviewModelProvider {
    /**
     * Each result is declared non-null, even though the host argument passed in may be null.
     */
    @NonNull
    ReviewNavigator newReviewNavigator(@Nullable final Context context);

    @NonNull
    ReviewNavigator newReviewNavigator(@Nullable final Activity activity);

    @NonNull
    ReviewNavigator newReviewNavigator(@Nullable final Fragment fragment);

    @NonNull
    ReviewImageSummaryViewLogger getReviewImageSummaryViewLogger();

    @NonNull
    HttpRequestVO getReviewCategoryRequestVOByLegacy(final String productId, final NetworkProcess apiListener);
}
