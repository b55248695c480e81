/*
 * Declares one asynchronous fetch that emits a set of international phone prefix strings through a
 * non-null RxJava Single.
 */
package com.telvilia.mobile.domain.checkout.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface InternationalPhonePrefixRemoteDataSource extends DataSource {
    @NotNull
    Single<Set<String>> fetchPrefixes();
}
