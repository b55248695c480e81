/*
 * Builds a certificate from the member serial, the access token and the OAuth access token.
 */
package com.telvilia.mobile.common.account

fun DeviceUser.toUserCertificate(): UserCertificate {
    return UserCertificate(memberSrl, accessToken, oauthToken?.accessToken)
}
