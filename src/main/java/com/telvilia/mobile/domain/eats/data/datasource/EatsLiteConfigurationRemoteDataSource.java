/*
 * Data source contract that fetches the lite configuration as an RxJava Maybe, keyed by a nullable
 * country group id; the Maybe may complete empty without emitting.
 */
package com.telvilia.mobile.domain.eats.data.datasource;

import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EatsLiteConfigurationRemoteDataSource extends DataSource {
    @NotNull
    Maybe<LiteConfigurationVO> getLiteConfiguration(@Nullable final Long countryGroupId);

    final class DefaultImpls {
    }
}
