/*
 * Contract for reading the current time in milliseconds.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

public interface CurrentTimeRepository extends Repository {
    long getCurrentTimeMilliSeconds();
}
