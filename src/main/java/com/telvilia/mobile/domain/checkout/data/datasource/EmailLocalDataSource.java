/*
 * Declares a get and set pair for one email address; both the stored and returned values may be
 * null.
 */
package com.telvilia.mobile.domain.checkout.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.Nullable;

/**
 * EMAIL 주소 임시 저장 datasource
 *
 */
public interface EmailLocalDataSource extends DataSource {
    void setEmailAddress(@Nullable String emailAddress);

    @Nullable
    String getEmailAddress();
}
