/*
 * Repository that offers a user-change check and a certificate refresh.
 */
package com.telvilia.mobile.common.account;

import com.telvilia.mobile.foundation.arch.Repository;

public interface UserCertificateRepository extends Repository {
    boolean isUserChanged();
    void updateUserCertificate();
}
