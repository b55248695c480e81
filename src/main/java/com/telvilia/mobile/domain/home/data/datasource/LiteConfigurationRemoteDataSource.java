/*
 * Declares the remote fetch of the lite configuration as a Maybe, so a call can finish with a
 * value, with no value, or with an error.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiteConfigurationRemoteDataSource extends DataSource {
    @NotNull
    Maybe<LiteConfigurationVO> getLiteConfiguration(@Nullable Long timeout);
}
