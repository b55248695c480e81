/*
 * Declares a use case that takes a filterApplied flag and returns a nullable kotlin Pair of a
 * LoggingVO and a String.
 */
package com.telvilia.mobile.domain.search.domain.contract.exposedfilter;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

public interface GetFilterClickLoggingInfoUseCase extends UseCase {
    @Nullable
    Pair<LoggingVO, String> invoke(boolean filterApplied);
}
