/*
 * Keeps per-key user feedback selections in memory in a BehaviorProcessor that holds an immutable
 * map. Each update publishes a new map, so observers get the latest map first and then every later
 * one.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class UserFeedbackStateRepositoryImpl : UserFeedbackStateRepository {

    private val feedbackStates: BehaviorProcessor<Map<Long, SelectedUserFeedback>> =
        BehaviorProcessor.createDefault(mapOf())

    override fun getUserFeedbackState(key: Long): SelectedUserFeedback =
        feedbackStates.value?.get(key) ?: SelectedUserFeedback.NONE

    override fun updateUserFeedbackState(key: Long, feedbackState: SelectedUserFeedback) {
        // plus copies the map with the key added or replaced, so maps already emitted stay
        // unchanged.
        val updatedStates = feedbackStates.value?.plus(key to feedbackState) ?: mapOf()
        feedbackStates.onNext(updatedStates)
    }

    override fun observeStoredUserFeedbacks(): Flowable<Map<Long, SelectedUserFeedback>> = feedbackStates.hide()
}
