/*
 * Holds one MutableLiveData of ContributionAction events; clearContribution posts a clear event to
 * it and getContributionAction exposes it typed as LiveData.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvilia.mobile.domain.search.presentation.event.ContributionAction;
import com.telvilia.mobile.foundation.arch.Event;

public final class ContributionActionStreamImpl implements ContributionActionStream {
    private final MutableLiveData<Event<ContributionAction>> contributionLiveData = new MutableLiveData<>();

    @Override
    public void clearContribution() {
        // postValue is callable off the main thread; several posts before dispatch deliver only
        // the last one.
        contributionLiveData.postValue(new Event<>(ContributionAction.ContributionClear.INSTANCE));
    }

    @Override
    public LiveData<Event<ContributionAction>> getContributionAction() {
        return contributionLiveData;
    }
}
