/*
 * Records where the user came from by mapping a web page, mostly by its localized title, to a
 * referrer path in ReferrerStore. It also forwards campaign URI checks to CampaignLogHelper.
 * logEvent walks an if-else chain in which the first match wins, so the order of the branches
 * decides which path a page gets.
 */
package com.telvilia.mobile.commonui.web.model;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.util.CampaignLogHelper;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.web.schema.MemberSignUpView;

public class WebViewTrackerLogger implements WebViewLogger {
    private final Activity activity;
    private final ReferrerStore referrerStore;

    public WebViewTrackerLogger(Activity activity, ReferrerStore referrerStore) {
        this.activity = activity;
        this.referrerStore = referrerStore;
    }

    @Override
    public void logEvent(String pageTitle, String pageUrl, String extraMap) {
        Resources resources = activity.getResources();
        // Title comparisons use the resources of the activity's current locale, so a page matches
        // only if its title equals the translated text exactly.
        if (resources.getString(R.string.title_text_11).equals(pageTitle)) {
            referrerStore.updateReferrer("/mycoupang_buylist");
        } else if (resources.getString(R.string.title_text_39).equals(pageTitle)) {
            referrerStore.updateReferrer("/mycoupang_cancel");
        } else if (resources.getString(R.string.title_text_52).equals(pageTitle)) {
            referrerStore.updateReferrer("/mycoupang_subscription_admin");
        } else if (resources.getString(R.string.title_text_40).equals(pageTitle)) {
            referrerStore.updateReferrer("/mycoupang_benefit");
        } else if (resources.getString(R.string.title_text_44).equals(pageTitle)) {
            referrerStore.updateReferrer("/mycoupang_encore");
        } else if (resources.getString(R.string.title_text_32).equals(pageTitle)) {
            referrerStore.updateReferrer("/help_faq");
        } else if (resources.getString(R.string.title_text_33).equals(pageTitle)) {
            referrerStore.updateReferrer("/help_qna");
        } else if (resources.getString(R.string.title_text_34).equals(pageTitle)) {
            referrerStore.updateReferrer("/help_news");
        } else if (resources.getString(R.string.title_text_35).equals(pageTitle)) {
            referrerStore.updateReferrer("/help_call");
        } else if (resources.getString(R.string.title_text_38).equals(pageTitle)) {
            referrerStore.updateReferrer("/event_page");
        } else if (resources.getString(R.string.title_text_50).equals(pageTitle)) {
            referrerStore.updateReferrer("/help_seller_ask");
        } else if (pageUrl.contains("/login/m/memberJoinFrm.pang")) {
            referrerStore.updateReferrer("/sign_up");
            // Besides updating the referrer, this branch builds a sign-up view record with builder
            // defaults and sends it through FluentLogger.
            final MemberSignUpView memberSignUpView = MemberSignUpView.builder().build();
            FluentLogger.getInstance().withLog(memberSignUpView).send();
        } else if (resources.getString(R.string.title_text_55).equals(pageTitle)) {
            referrerStore.updateReferrer("/mycoupang_coupang_club");
        } else if (pageUrl.contains("/promotion/theme")) {
            // Theme promotion pages store the whole page URL instead of a fixed path.
            referrerStore.updateReferrerUrl(pageUrl);
        } else {
            // Any page not matched above falls back to the generic web view path.
            referrerStore.updateReferrer("/web_view");
        }
    }

    @Override
    public boolean isCampaignUri(Uri uri) {
        return CampaignLogHelper.isCampaignUri(uri);
    }
}
