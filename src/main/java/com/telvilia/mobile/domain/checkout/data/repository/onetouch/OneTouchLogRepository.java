/*
 * Declares one-touch logging: an integer page view counter with getter and setter, and sending an
 * API log for a nullable API path.
 */
package com.telvilia.mobile.domain.checkout.data.repository.onetouch;

import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.Nullable;

public interface OneTouchLogRepository extends Repository {
   void setPageViewCount(int pageViewCount);
   int getPageViewCount();

   void sendApiLog(@Nullable String apiPath);
}
