/*
 * Sets out the contract for saving third-party feedback, whose only result is a completion signal.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.renew;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.model.dto.ThirdPartyFeedbackInfoVO;

import org.json.JSONArray;

public interface ThirdPartyFeedbackInteractor {
    /**
     * content, token and imageUrls may be null. The other references must not be.
     */
    void save(@NonNull ThirdPartyFeedbackInfoVO thirdPartyFeedbackInfoVO,
              @NonNull String userId,
              boolean isImageFileNull,
              @NonNull JSONArray surveyAnswer,
              @Nullable String content,
              @Nullable String token,
              @Nullable JSONArray imageUrls,
              @NonNull SaveCallback saveCallback);

    /**
     * Called once the save request ends, with no result or error passed.
     */
    interface SaveCallback {
        void onSaveFinished();
    }
}
