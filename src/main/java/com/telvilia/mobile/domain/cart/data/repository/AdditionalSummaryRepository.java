/*
 * Declares a repository that loads promotion message sections keyed by string and emits the whole
 * map once through a Single.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AdditionalSummaryRepository extends Repository {

    /**
     * Takes no arguments, so the caller supplies no request input.
     */
    @NotNull
    Single<Map<String, PromotionMessageSection>> invoke();
}
