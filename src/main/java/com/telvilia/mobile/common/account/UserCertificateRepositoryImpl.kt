/*
 * Forwards the user-changed check and the certificate refresh to the data source, adding no state
 * or logic of its own.
 */
package com.telvilia.mobile.common.account

class UserCertificateRepositoryImpl(
    private val userCertificateDataSource: UserCertificateDataSource
) : UserCertificateRepository {

    override val isUserChanged: Boolean
        get() = userCertificateDataSource.isUserChanged

    override fun updateUserCertificate() {
        userCertificateDataSource.updateUserCertificate()
    }
}
