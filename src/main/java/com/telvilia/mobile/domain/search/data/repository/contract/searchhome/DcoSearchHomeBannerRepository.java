/*
 * Declares a single-call contract that takes recommended keyword types as a string and returns one
 * DynamicTemplateEntity asynchronously as an RxJava Single.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.searchhome;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface DcoSearchHomeBannerRepository extends Repository {
    @NotNull
    Single<DynamicTemplateEntity> invoke(@NotNull String recommendedKeywordTypes);
}
