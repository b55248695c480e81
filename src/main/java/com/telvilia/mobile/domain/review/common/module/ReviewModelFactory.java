/*
 * Creates the review module's collaborators: an image summary logger, a ReviewNavigator from an
 * activity, context or fragment, and an HTTP request for a URL and process.
 */
package com.telvilia.mobile.domain.review.common.module;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.NetworkProcess;

public interface ReviewModelFactory {

    ReviewImageSummaryViewLogger createImageSummaryViewLogger();

    ReviewNavigator createActivityNavigator(Activity activity);

    ReviewNavigator createContextNavigator(Context context);

    ReviewNavigator createFragmentNavigator(Fragment fragment);

    HttpRequestVO createHttpRequest(String url, NetworkProcess process);
}
