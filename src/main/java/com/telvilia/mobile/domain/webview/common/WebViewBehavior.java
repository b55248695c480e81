/*
 * Contract through which web view code reaches app features: the review back URL, tab, submitted
 * flag and request codes, the join-done fragment, login navigation, deal removal, cookie and
 * session syncing, and saving recommended product ids. An implementation is handed out by
 * WebViewEntrypoint.
 */
package com.telvilia.mobile.domain.webview.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public interface WebViewBehavior {

    @NonNull
    String getReviewBackUrl();

    String getReviewCommonTab();

    int getReviewRequestCodeModify();

    int getReviewRequestCodeDetail();

    @NonNull
    String isReviewSubmitted();

    Fragment getMyJoinUsDoneFragment(Bundle bundle);

    void moveToLogin(@Nullable Fragment fragment, @Nullable Activity activity, int requestCode, @Nullable String message, boolean isLogin);

    void removeDeal(Context context, String dealId, String searchId);

    void syncCookie(Context context);

    void updateSessionKeyByCookie(Context context);

    void saveRecommendProductList(Context context, String productIds);

    int getReviewRequestCodeWrite();

}
