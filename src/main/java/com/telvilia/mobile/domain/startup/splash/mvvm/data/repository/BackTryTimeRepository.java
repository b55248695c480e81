/*
 * Contract for reading and writing a nullable back-try time, stored as a Long.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.Nullable;

public interface BackTryTimeRepository extends Repository {
    @Nullable
    Long getBackTryTime();

    void setBackTryTime(@Nullable Long backTryTime);
}
