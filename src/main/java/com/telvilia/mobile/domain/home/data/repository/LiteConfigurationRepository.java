/*
 * Contract for reading a LiteConfigurationVO as a Maybe, either from cache or through a call that
 * takes a nullable notice-count value; a Maybe may complete empty instead of emitting.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiteConfigurationRepository extends Repository {
    @NotNull
    Maybe<LiteConfigurationVO> getCacheLiteConfiguration();

    @NotNull
    Maybe<LiteConfigurationVO> getLiteConfiguration(@Nullable Long showNoticeCount);
}
