/*
 * Repository contract that returns the lite configuration as an RxJava Maybe, keyed by a nullable
 * country group id; the Maybe may complete without a value. It also declares a call that clears
 * stored international user info.
 */
package com.telvilia.mobile.domain.eats.common.data.repository;

import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Maybe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EatsLiteConfigurationRepository extends Repository {
    @NotNull
    Maybe<LiteConfigurationVO> getLiteConfiguration(@Nullable final Long countryGroupId);

    void clearInternationalUserInfo();

    final class DefaultImpls {
    }
}
