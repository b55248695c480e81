/*
 * Argument-free synchronous call that reports its outcome as a boolean.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.foundation.arch.UseCase;

public interface PushSearchStateSnapshotUseCase extends UseCase {
    boolean invoke();
}
