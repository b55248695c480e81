/*
 * Keeps a snapshot certificate of the device user, reports whether the live user differs from it,
 * and refreshes the snapshot on request.
 */
package com.telvilia.mobile.common.account

class UserCertificateDataSourceImpl(private val deviceUser: DeviceUser) :
    UserCertificateDataSource {

    override var currentUserCertificate: UserCertificate = deviceUser.toUserCertificate()
        private set

    override val isUserChanged: Boolean
        get() = currentUserCertificate != deviceUser.toUserCertificate()

    override fun updateUserCertificate() {
        currentUserCertificate = deviceUser.toUserCertificate()
    }
}
