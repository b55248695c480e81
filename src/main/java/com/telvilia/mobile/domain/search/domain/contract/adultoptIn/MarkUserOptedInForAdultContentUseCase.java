package com.telvilia.mobile.domain.search.domain.contract.adultoptIn;

import com.telvilia.mobile.foundation.arch.UseCase;

/**
 * UseCase for marking user as having opted into adult content.
 */
public interface MarkUserOptedInForAdultContentUseCase extends UseCase {
    /**
     * Mark the user as having opted into adult content access.
     */
    void invoke();
}
