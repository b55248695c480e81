/*
 * Holds a user's serial and two tokens, and defines when two such values count as the same
 * credentials.
 */
package com.telvilia.mobile.common.account

class UserCertificate(
    private val serial: String,
    private val accessToken: String?,
    private val oauthToken: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserCertificate) return false

        if (serial != other.serial) return false

        // Access tokens decide only when both sides have one; otherwise the OAuth tokens are compared
        if (accessToken.isNullOrEmpty().not() && other.accessToken.isNullOrEmpty().not()) {
            return accessToken == other.accessToken
        }

        // For example, take the same serial with access tokens null and "a". The check falls
        // through to here, and the two are equal only when their OAuth tokens are equal, including
        // both null.
        return oauthToken == other.oauthToken
    }

    override fun hashCode(): Int {
        var result = serial.hashCode()
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + (oauthToken?.hashCode() ?: 0)
        return result
    }
}
