/*
 * Connects the web view layer to app services by implementing WebViewBehavior. Login and session
 * refresh go through the injected MemberManager. Saving recommendation lists and removing deals go
 * to a RecommendDealStore that each instance creates and keeps for its lifetime. Cookie syncing
 * flushes the shared CookieManager, and the remaining methods return fixed request codes and key
 * strings that callers use to tag and read review screen results.
 */
package com.telvilia.mobile.business.ecommerce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.domain.plp.presentation.model.recommendation.RecommendDealStore;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.platform.member.biz.core.joinus.view.JoinUSDoneFragment;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

public class WebViewBehaviorImpl implements WebViewBehavior {
    private final MemberManager memberManager;
    /**
     * Created here rather than injected, so every WebViewBehaviorImpl works through its own store
     * object.
     */
    private final RecommendDealStore recommendDealStore = new RecommendDealStore();

    public WebViewBehaviorImpl(MemberManager memberManager) {
        this.memberManager = memberManager;
    }

    @Override
    public Fragment getMyJoinUsDoneFragment(Bundle arguments) {
        return JoinUSDoneFragment.Companion.newInstance(arguments);
    }

    /**
     * Codes 1, 2 and 3 are distinct so a result handler can tell write, modify and detail returns
     * apart.
     */
    @Override
    public int getReviewRequestCodeWrite() {
        return 1;
    }

    @Override
    public int getReviewRequestCodeModify() {
        return 2;
    }

    @Override
    public int getReviewRequestCodeDetail() {
        return 3;
    }

    @Override
    public void moveToLogin(Fragment targetFragment, Activity targetActivity, int requestCode, String from, boolean forResultLogin) {
        // Clear-top makes Android close the activities above an existing login screen rather than
        // stack another one on top.
        LoginParam param = new LoginParam.Builder()
                .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .from(from)
                .forResultLogin(forResultLogin)
                .build();
        // When both targets are given the fragment overload is chosen; the activity overload runs
        // only for a null fragment.
        if (targetFragment != null) {
            memberManager.login(targetFragment, param, requestCode);
        } else {
            memberManager.login(targetActivity, param, requestCode);
        }
    }

    @Override
    public void saveRecommendProductList(Context context, String json) {
        recommendDealStore.saveRecommendProductList(context, json);
    }

    @Override
    public void removeDeal(Context context, String wareHouseData, String payData) {
        recommendDealStore.removeDeal(context, wareHouseData, payData);
    }

    @Override
    public void syncCookie(Context context) {
        // The context argument is unused; flush only writes CookieManager's current cookies to
        // persistent storage.
        CookieManager.getInstance().flush();
    }

    @Override
    public void updateSessionKeyByCookie(Context context) {
        memberManager.updateSessionKeyByCookie(context);
    }

    @Override
    public String isReviewSubmitted() {
        return "isReviewSubmitted";
    }

    @Override
    public String getReviewCommonTab() {
        return "tab";
    }

    @Override
    public String getReviewBackUrl() {
        return "backUrl";
    }
}
