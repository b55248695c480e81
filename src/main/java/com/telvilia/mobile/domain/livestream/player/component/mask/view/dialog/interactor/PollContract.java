/*
 * Defines a poll's two requests, loading its option results and submitting a vote, each with its
 * own callback type.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor;

import com.telvilia.mobile.domain.livestream.dto.LivePollResultDTO;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PollContract {

    interface Interactor {
        /**
         * Takes the poll's current result object along with the poll id, and reports through
         * GetPollResultCallback.
         */
        void getPollOption(long pollId, @NotNull LivePollResultDTO live, @NotNull GetPollResultCallback callback);
        /**
         * Sends the chosen option ids for the poll; the list must be an ArrayList.
         */
        void submitPoll(long pollId, @NotNull ArrayList<Long> contentList, @NotNull SubmitCallback callback);
        /**
         * Only the option-result request is named here; nothing in this interface cancels a
         * submission.
         */
        void cancelPollOptionRequest();
    }

    /**
     * Both outcomes carry a LivePollResultDTO; only success adds the selected option ids, which
     * may be null.
     */
    interface GetPollResultCallback {
        // 투표 옵션 결과 조회 성공 콜백
        void onGetPollResultSuccess(@NotNull LivePollResultDTO result, @Nullable List<Long> selectedOptionIds);

        // 투표 옵션 결과 조회 실패 콜백
        void onGetPollResultFailed(@NotNull LivePollResultDTO result);
    }

    interface SubmitCallback {
        void onSubmitPollSuccess();

        /**
         * The failure message may be null.
         */
        void onSubmitPollFailed(@Nullable String message);
    }
}
