/*
 * Contract for a stream of ContributionAction events: observers read the LiveData, and
 * clearContribution asks the implementation to emit a clear action.
 */
package com.telvilia.mobile.domain.search.presentation.stream;

import androidx.lifecycle.LiveData;

import com.telvilia.mobile.domain.search.presentation.event.ContributionAction;
import com.telvilia.mobile.foundation.arch.Event;

import org.jetbrains.annotations.NotNull;

public interface ContributionActionStream {
  @NotNull
  LiveData<Event<ContributionAction>> getContributionAction();

  void clearContribution();
}
