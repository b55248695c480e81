/*
 * Repository contract that reads and writes one on/off setting for automatic review translation.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

public interface AutoTranslateReviewRepository extends Repository {
    boolean isAutoTranslateReviewEnabled();

    void setAutoTranslateReviewEnabled(boolean isEnabled);
}
