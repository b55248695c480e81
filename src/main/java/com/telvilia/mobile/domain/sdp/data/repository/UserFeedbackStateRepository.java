/*
 * Keeps a SelectedUserFeedback for each numeric product id. Callers write an entry with
 * updateUserFeedbackState, read one with getUserFeedbackState, and watch all stored entries as a
 * Flowable of id-to-feedback maps.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface UserFeedbackStateRepository extends Repository {
    void updateUserFeedbackState(long productId, @NotNull SelectedUserFeedback selectedUserFeedback);

    /**
     * Declared non-null, so callers need no null check for any product id they pass.
     */
    @NotNull
    SelectedUserFeedback getUserFeedbackState(long productId);

    @NotNull
    Flowable<Map<Long, SelectedUserFeedback>> observeStoredUserFeedbacks();
}
