/*
 * Reports whether the user changed, refreshes the stored certificate, and returns the current one.
 */
package com.telvilia.mobile.common.account;

import org.jetbrains.annotations.NotNull;

public interface UserCertificateDataSource {
    boolean isUserChanged();
    void updateUserCertificate();
    @NotNull
    UserCertificate getCurrentUserCertificate();
}
