/*
 * Passes bottom-nudge updates through a repository: updateBottomNudge accepts a non-null
 * BottomNudgeUpdate, and subscribeBottomNudge returns a Flowable that callers subscribe to for
 * updates.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.bottomnudge;

import com.telvilia.mobile.domain.search.dto.bottomnudge.BottomNudgeUpdate;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface BottomNudgeRepository extends Repository {
    @NotNull Flowable<BottomNudgeUpdate> subscribeBottomNudge();
    void updateBottomNudge(@NotNull BottomNudgeUpdate update);
}
