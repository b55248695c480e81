/*
 * Declares a repository that reports the current time as a long millisecond value.
 */
package com.telvilia.mobile.domain.home.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

public interface CurrentTimeRepository extends Repository {
  public abstract long getCurrentTimeInMillis();
}
