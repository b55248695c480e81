/*
 * Supplies the web view module with app-side pieces: the join-complete fragment, cookie flushing,
 * login sync from cookies, recommendation-deal requests, remote login launches, and fixed
 * landing-type codes and a tab key. Both deal requests go through the one store this object
 * creates, and login launches go through the same intent builder with CLEAR_TOP.
 */
package com.telvilia.mobile.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.login.common.CookieUtil;
import com.telvilia.mobile.domain.member.login.common.LoginHelper;
import com.telvilia.mobile.domain.member.login.view.MyJoinUsDoneFragment;
import com.telvilia.mobile.domain.plp.recommendation.model.RecommendDealStore;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;

public class WebViewBehaviorImpl implements WebViewBehavior {

    /**
     * Created along with this object and shared by both deal request methods, so they use the same
     * store instance.
     */
    private final RecommendDealStore recommendDealStore = new RecommendDealStore();

    @Override
    public Fragment createJoinDoneFragment(Bundle bundle) {
        return MyJoinUsDoneFragment.newInstance(bundle);
    }

    @Override
    public void flushCookies(Context context) {
        CookieUtil.flushCookies(context);
    }

    @Override
    public void requestRecommendDeals(Context context, String requestParam) {
        recommendDealStore.requestDeals(context, requestParam);
    }

    @Override
    public void requestProductRecommendDeals(Context context, String vpcCustomerId, String productId) {
        recommendDealStore.requestProductDeals(context, vpcCustomerId, productId);
    }

    @Override
    public void startLoginRemote(Context context, String url, String statusBarColor, String statusBarTextColor, boolean showHeader,
                  boolean closeButton) {
        // CLEAR_TOP makes Android close any activities above an existing instance of the target
        // screen in the task instead of stacking a second one.
        LoginRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setUrl(url)
                .setStatusBarColor(statusBarColor)
                .setStatusBarTextColor(statusBarTextColor)
                .setShowHeader(showHeader)
                .setCloseButton(closeButton)
                .start(context);
    }

    @Override
    public void startLoginRemoteForResult(Fragment fragment, Activity activity, String url, boolean finishCurrent, int requestCode) {
        ActivityIntentBuilder intentBuilder = LoginRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setUrl(url)
                .setFinishCurrent(true);

        // A non-null fragment takes precedence so that the result returns to the fragment. The
        // activity is used only when the fragment is null, and in that case it must itself be
        // non-null.
        if (fragment != null) {
            intentBuilder.startFromFragmentForResult(fragment, requestCode);
        } else {
            intentBuilder.startForResult(activity, requestCode);
        }
    }

    @Override
    public void syncLogin(Context context) {
        // Login state is rebuilt from the cookies of the given context, which pairs with
        // flushCookies above.
        LoginHelper.syncLoginFromCookies(context);
    }

    @Override
    public int getProductLandingType() {
        return 2;
    }

    @Override
    public int getCategoryLandingType() {
        return 3;
    }

    @Override
    public int getBrandShopLandingType() {
        return 1;
    }

    @Override
    public String getTabLandingKey() {
        return "tab";
    }
}
