/*
 * An RxJava consumer that writes each emitted ReviewListSmartFilterStatusChange into the
 * MutableLiveData it was built with; accept only delegates to publishSmartFilterChange.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist.ReviewListSmartFilterStatusChange

import io.reactivex.rxjava3.functions.Consumer

internal class SmartFilterLiveDataConsumer(
    private val liveData: MutableLiveData<ReviewListSmartFilterStatusChange>
) : Consumer<ReviewListSmartFilterStatusChange> {
    fun publishSmartFilterChange(
        change: ReviewListSmartFilterStatusChange
    ) {
        // Assigning value goes through setValue, so this must run on the main thread; each change
        // overwrites the previous one, and observers get only the latest.
        liveData.value = change
    }

    override fun accept(
        change: ReviewListSmartFilterStatusChange
    ) {
        publishSmartFilterChange(change)
    }
}
