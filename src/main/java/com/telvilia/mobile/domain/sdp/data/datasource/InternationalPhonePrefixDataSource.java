/*
 * Declares a one-shot fetch of phone prefixes, delivered as a set of strings so duplicates cannot
 * appear.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import io.reactivex.rxjava3.core.Single;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface InternationalPhonePrefixDataSource {
    @NotNull
    Single<Set<String>> fetchPrefixes();
}
