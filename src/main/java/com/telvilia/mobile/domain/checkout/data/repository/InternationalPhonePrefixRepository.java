/*
 * Declares prefetch, which yields a set of prefix strings through a Single, clear, and a check of
 * whether a possibly null phone string is international.
 */
package com.telvilia.mobile.domain.checkout.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InternationalPhonePrefixRepository extends Repository {
    @NotNull
    Single<Set<String>> prefetch();
    void clear();

    boolean isInternationalPhone(@Nullable String phone);
}
