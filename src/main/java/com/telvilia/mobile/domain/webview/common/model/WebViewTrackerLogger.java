/*
 * Maps the start of a web view page to a referrer tracking path. The title is compared with
 * localized string resources in a fixed order, and the first match records its path. A sign-up
 * form url also sends a sign-up view log event. Otherwise a promotion theme url is recorded as a
 * web category, and anything else is recorded under a generic web view path.
 */
package com.telvilia.mobile.domain.webview.common.model;

import android.app.Activity;
import android.content.res.Resources;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.webview.common.schema.MemberSignUpView;
import com.telvilia.mobile.foundation.util.StringUtil;

import org.jetbrains.annotations.Nullable;

public class WebViewTrackerLogger implements WebViewLogger {

    /**
     * Used only to read string resources for title matching.
     */
    private final Activity activity;
    private final ReferrerStore referrerStore;

    public WebViewTrackerLogger(final Activity activity, final ReferrerStore referrerStore) {
        this.activity = activity;
        this.referrerStore = referrerStore;

    }
    @Override
    public void logStartEvent(@Nullable final String title, @Nullable final String url,
        @Nullable final String fallbackUrl) {
        // Each comparison calls equals on the resource string, so a null title matches nothing and
        // falls through to the url checks.
        final Resources resources = activity.getResources();

        if (resources.getString(R.string.title_text_11).equals(title)) {
            referrerStore.recordTracking("/mycoupang_buylist");
        } else if (resources.getString(R.string.mycoupang_cancel_title).equals(title)) {
            referrerStore.recordTracking("/mycoupang_cancel");
        } else if (resources.getString(R.string.title_text_52).equals(title)) {
            referrerStore.recordTracking("/mycoupang_subscription_admin");
        } else if (resources.getString(R.string.mycoupang_benefit_title).equals(title)) {
            referrerStore.recordTracking("/mycoupang_benefit");
        } else if (resources.getString(com.telvilia.mobile.domain.webview.common.R.string.title_text_44).equals(title)) {
            referrerStore.recordTracking("/mycoupang_encore");
        } else if (resources.getString(com.telvilia.mobile.domain.webview.common.R.string.title_text_32).equals(title)) {
            referrerStore.recordTracking("/help_faq");
        } else if (resources.getString(com.telvilia.mobile.domain.webview.common.R.string.title_text_33).equals(title)) {
            referrerStore.recordTracking("/help_qna");
        } else if (resources.getString(com.telvilia.mobile.domain.webview.common.R.string.title_text_34).equals(title)) {
            referrerStore.recordTracking("/help_news");
        } else if (resources.getString(com.telvilia.mobile.domain.webview.common.R.string.title_text_35).equals(title)) {
            referrerStore.recordTracking("/help_call");
        } else if (resources.getString(com.telvilia.mobile.domain.webview.common.R.string.title_text_38).equals(title)) {
            referrerStore.recordTracking("/event_page");
        } else if (resources.getString(com.telvilia.mobile.domain.webview.common.R.string.title_text_50).equals(title)) {
            referrerStore.recordTracking("/help_seller_ask");
        } else if (StringUtil.isNotEmpty(url) && url.contains("/login/m/memberJoinFrm.pang")) {
            referrerStore.recordTracking("/sign_up");
            FluentLogger.createEventBuilder().withSchema(MemberSignUpView.builder().build()).send();
        } else if (resources.getString(R.string.title_text_55).equals(title)) {
            referrerStore.recordTracking("/mycoupang_coupang_club");
        } else {
            // Fallback: a url containing the promotion theme path is recorded in full as a web
            // category; any other url gets the generic web view path.
            if (StringUtil.isNotEmpty(url) && url.contains("/promotion/theme")) {
                referrerStore.recordWebCategoriesTracking(url);
            } else {
                referrerStore.recordTracking("/web_view");
            }
        }
    }
}
