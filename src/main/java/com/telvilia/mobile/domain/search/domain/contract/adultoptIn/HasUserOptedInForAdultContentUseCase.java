package com.telvilia.mobile.domain.search.domain.contract.adultoptIn;

import com.telvilia.mobile.foundation.arch.UseCase;

/**
 * UseCase for checking if user has opted into adult content.
 */
public interface HasUserOptedInForAdultContentUseCase extends UseCase {
    /**
     * Check if the user has opted into adult content access.
     *
     * @return true if user has opted in, false otherwise
     */
    boolean invoke();
}
