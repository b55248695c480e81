/*
 * Exposes every SecureMemberDataAccess property by passing reads and writes straight through to a
 * SecureDataAccessor. The accessor is held behind a Lazy, so it is created on first use. This
 * class adds no keys, defaults or conversions of its own.
 */
package com.telvilia.mobile.common.data.sharedpref

open class SecureMemberSharedPref : BaseSharedPref(), SecureMemberDataAccess {
    private lateinit var accessorLazy: Lazy<SecureDataAccessor>

    /**
     * Every property getter and setter below calls this, so they all share the single instance
     * that the Lazy produces.
     */
    private fun getAccessor(): SecureDataAccessor {
        return accessorLazy.value
    }

    override var accessToken: String
        get() = getAccessor().accessToken
        set(value) {
            getAccessor().accessToken = value
        }

    override var accessTokenSecret: String
        get() = getAccessor().accessTokenSecret
        set(value) {
            getAccessor().accessTokenSecret = value
        }

    override var memberSrl: String
        get() = getAccessor().memberSrl
        set(value) {
            getAccessor().memberSrl = value
        }

    override var previousUpdateToken: String
        get() = getAccessor().previousUpdateToken
        set(value) {
            getAccessor().previousUpdateToken = value
        }

    override var sessionKey: String?
        get() = getAccessor().sessionKey
        set(value) {
            getAccessor().sessionKey = value
        }

    override var updateToken: String
        get() = getAccessor().updateToken
        set(value) {
            getAccessor().updateToken = value
        }

    override var userID: String
        get() = getAccessor().userID
        set(value) {
            getAccessor().userID = value
        }
}
