/*
 * Saves third-party feedback by posting a form built from the feedback info, survey answers,
 * optional content, token and image URLs to the seller-save URL. save builds the parameter list
 * with buildParams, creates the POST and executes it with a FeedbackSaveCallback. That callback
 * calls onSaveFinished on both error and response, passing nothing, so the caller learns only that
 * the request ended, not whether it succeeded. The request is not stored, so a save cannot be
 * cancelled from here.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.ReviewNetworkRequests;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewSaveVO;
import com.telvilia.mobile.domain.review.model.dto.ThirdPartyFeedbackInfoVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ThirdPartyFeedbackApiInteractor implements ThirdPartyFeedbackInteractor {

    @NonNull
    private final CoupangNetwork network;
    @NonNull
    private final DeviceUser deviceUser;


    public ThirdPartyFeedbackApiInteractor(@NonNull final CoupangNetwork network,
                                           @NonNull final DeviceUser deviceUser) {
        this.network = network;
        this.deviceUser = deviceUser;
    }


    /**
     * Every request from this class is a POST with only the user interceptor and default error
     * handling turned on.
     */
    private IRequest createRequest(Class clazz, String url, List<Map.Entry<String, String>> params) {
        return network
                .post(url, clazz)
                .addInterceptor(deviceUser.getUserInterceptor())
                .setParams(params)
                .setDefaultErrorHandling(true)
                .build();
    }

    @Override
    public void save(@NonNull ThirdPartyFeedbackInfoVO thirdPartyFeedbackInfoVO,
                     @NonNull String userId,
                     boolean isImageFileNull,
                     @NonNull JSONArray surveyAnswer,
                     @Nullable String content,
                     @Nullable String token,
                     @Nullable JSONArray imageUrls,
                     @NonNull SaveCallback saveCallback) {
        final String url = ReviewNetworkRequests.getUrl(ReviewNetworkRequests.ReviewUrlType.SELLER_SAVE);
        final IRequest feedbackRequest = createRequest(JsonReviewSaveVO.class,
                url,
                buildParams(thirdPartyFeedbackInfoVO,
                        userId,
                        isImageFileNull,
                        surveyAnswer,
                        content,
                        token,
                        imageUrls));
        // The request is local and is dropped after execute, so nothing here can cancel it.
        feedbackRequest.execute(new FeedbackSaveCallback(saveCallback));
    }

    private List<Map.Entry<String, String>> buildParams(@NonNull ThirdPartyFeedbackInfoVO thirdPartyFeedbackInfoVO,
                                                        @NonNull String userId,
                                                        boolean isImageFileNull,
                                                        @NonNull JSONArray surveyAnswer,
                                                        @Nullable String content,
                                                        @Nullable String token,
                                                        @Nullable JSONArray imageUrls) {
        final Map<String, String> params = new HashMap<>();
        // The productId key takes the userId argument. rating is sent as "0" on every save.
        params.put("productId", userId);
        params.put("rating", "0");

        if (StringUtil.isNotEmpty(thirdPartyFeedbackInfoVO.getCompletedOrderVendorItemId())) {
            params.put("completedOrderVendorItemId", thirdPartyFeedbackInfoVO.getCompletedOrderVendorItemId());
        }

        if (StringUtil.isNotEmpty(content)) {
            params.put("content", content);
        }

        // An empty survey array adds no key. A non-empty one is sent as its JSON text from
        // JSONArray.toString.
        if (surveyAnswer.length() > 0) {
            params.put("reviewSurveyAnswers", surveyAnswer.toString());
        }

        if (StringUtil.isNotEmpty(token)) {
            params.put("token", token);
        }

        // Image URLs are sent as JSON text only when the array is non-null and holds at least one
        // entry.
        if (imageUrls != null && imageUrls.length() > 0) {
            params.put("attachments", imageUrls.toString());
        }

        // Parameter order follows HashMap iteration order, not the order of the put calls.
        List<Map.Entry<String, String>> paramList = new ArrayList<>();
        paramList.addAll(params.entrySet());
        return paramList;
    }

    private class FeedbackSaveCallback extends HttpResponseCallback<JsonReviewSaveVO> {

        private SaveCallback callback;

        /**
         * super.onError runs first, then the caller is told the save ended, in the same way as on
         * a response.
         */
        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            callback.onSaveFinished();
        }

        @Override
        public void onResponse(JsonReviewSaveVO vo) {
            callback.onSaveFinished();
        }

        private FeedbackSaveCallback(@NonNull SaveCallback callback) {
           this.callback = callback;
        }
    }
}
