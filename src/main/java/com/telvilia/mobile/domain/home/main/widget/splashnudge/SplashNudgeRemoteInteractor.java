/*
 * Builds a request URL from cached nudge records and loads a deal list for either promotion or
 * first-review nudges, reporting through the caller's callback. Both fetch methods drop expired
 * cache entries, join the remaining ids with commas and hand the URL to requestUri. requestUri
 * keeps one request field shared by both fetches, so only one load runs at a time, and cancel acts
 * on whichever is current.
 */
package com.telvilia.mobile.domain.home.main.widget.splashnudge;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.common.reviewBottomDialog.FirstReviewNudgeItemCache;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SplashNudgeRemoteInteractor implements SplashNudgeInteractor {

    public enum NudgeType {
        PROMOTION, FIRST_REVIEW
    }

    /**
     * Adapts the network callback to SplashNudgeInteractor.Callback and carries the nudge type so
     * the two kinds of result can be told apart.
     */
    static class HttpCallback extends HttpResponseCallback<JsonDealList> {
        private SplashNudgeInteractor.Callback callback;
        private NudgeType nudgeType;

        public HttpCallback(@NonNull NudgeType nudgeType, @NonNull SplashNudgeInteractor.Callback callback) {
            this.callback = callback;
            this.nudgeType = nudgeType;
        }

        @Override
        public void onError(HttpNetworkError httpNetworkError) {
            // Base error handling runs first, then the failure is reported with this callback's
            // nudge type.
            super.onError(httpNetworkError);
            callback.onNudgeFailed(nudgeType);
        }

        @Override
        public void onResponse(JsonDealList response) {
            // Only a response whose code equals RET0000 is forwarded, with its data cast to
            // DealListVO. Any other code produces neither onDealsLoaded nor onNudgeFailed.
            if ("RET0000".equals(response.getrCode())) {
                callback.onDealsLoaded((DealListVO) response.getRdata(), nudgeType);
            }
        }
    }

    private IRequest<JsonDealList> request;
    private final CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);

    private void requestUri(String url, HttpResponseCallback callback) {
        // A new request starts only when none exists or the last one has finished. While one is
        // still running the call is ignored and the passed callback is never invoked.
        if (request == null || request.isFinished()) {
            request = network.newRequest(url, JsonDealList.class).build();
            request.enqueue(callback);
        }
    }

    /**
     * A nudge expires exposeDuration calendar days after it was shown. Example: shown at noon on
     * the 1st with a duration of 3 gives an expiry at noon on the 4th, and now must be strictly
     * after that to count as expired.
     */
    private boolean isDisplayedNudgeExpired(DisplayedNudge displayedNudge, Calendar now) {
        Calendar expired = Calendar.getInstance();
        expired.setTimeInMillis(displayedNudge.getDisplayedTimeInMillis());
        expired.add(Calendar.DAY_OF_MONTH, displayedNudge.getExposeDuration());
        return now.after(expired);
    }

    /**
     * Review cache items carry their own expiry time, so unlike promotion records no duration is
     * added.
     */
    private boolean isReviewCacheExpired(FirstReviewNudgeItemCache firstReviewNudgeItemCache,
                                         Calendar now) {
        Calendar expired = Calendar.getInstance();
        expired.setTimeInMillis(firstReviewNudgeItemCache.getExpiredTimeInMillis());
        return now.after(expired);
    }

    /**
     * Appends the ids of unexpired review items as a productIds query, e.g. ids 11 and 12 give
     * url?productIds=11,12. With a null list or no live ids the url comes back unchanged.
     */
    private String buildFirstReviewUri(String url, List<FirstReviewNudgeItemCache> firstReviewItemList) {
        List<String> ids = new ArrayList<>();

        if (firstReviewItemList != null) {
            // One shared now means every item is compared against the same instant.
            final Calendar now = Calendar.getInstance();
            for (FirstReviewNudgeItemCache item : firstReviewItemList) {
                if (!isReviewCacheExpired(item, now)) {
                    ids.add(item.getId());
                }
            }
        }

        StringBuilder urlBuilder = new StringBuilder(url);

        if (!ids.isEmpty()) {
            urlBuilder.append("?productIds=");
            urlBuilder.append(TextUtils.join(",", ids));
        }
        return urlBuilder.toString();
    }

    private String buildPromotionUri(String url, List<DisplayedNudge> displayedNudgeList) {
        List<String> ids = new ArrayList<>();
        if (displayedNudgeList != null) {
            final Calendar now = Calendar.getInstance();
            for (DisplayedNudge displayedNudge : displayedNudgeList) {
                if (!isDisplayedNudgeExpired(displayedNudge, now)) {
                    ids.add(displayedNudge.getId());
                }
            }
        }
        // The joined id string, empty when nothing is live, goes to RequestUrisVO.formatUri
        // together with the base url.
        return RequestUrisVO.formatUri(url, TextUtils.join(",", ids));
    }

    @Override
    public void fetchPromotionNudges(String url, List<DisplayedNudge> displayedNudgeList,
                                     SplashNudgeInteractor.Callback callback) {
        String localURI = buildPromotionUri(url, displayedNudgeList);
        requestUri(localURI, new HttpCallback(NudgeType.PROMOTION, callback));
    }

    @Override
    public void fetchFirstReviewNudges(String url, List<FirstReviewNudgeItemCache> firstReviewItemList,
                                       SplashNudgeInteractor.Callback callback) {
        String localURI = buildFirstReviewUri(url, firstReviewItemList);
        requestUri(localURI, new HttpCallback(NudgeType.FIRST_REVIEW, callback));
    }

    @Override
    public void cancel() {
        if (request != null && !request.isFinished()) {
            request.cancel();
        }
    }
}
