package com.telvilia.mobile.platform.member.cache

import android.content.Context
import android.content.SharedPreferences
import com.telvilia.mobile.foundation.util.EncryptedSharedPrefHelper
import com.telvilia.mobile.foundation.util.EncryptedSharedPrefHelperLogger
import com.telvilia.mobile.platform.member.init.Member

/**
 * The member's stored data: tokens, profile fields and the saved accounts all live in one
 * encrypted preference file (getKey()). Values older versions kept in the plain member
 * preferences are moved in by clearData.
 */
internal class MemberDataAccessor private constructor(
    private val plainDataAccess: MemberDataAccess,
    private val encryptedDataAccess: MemberDataAccess,
    multiAccountsDataAccess: MultiAccountsDataAccess
) : MemberDataAccess by encryptedDataAccess, MultiAccountsDataAccess by multiAccountsDataAccess {

    companion object {
        private const val ENCRYPTED_PREFERENCE_NAME = "COUPANG_ENCRYPTED_PREF"

        @Volatile
        private var instance: MemberDataAccessor? = null

        /**
         * The name of the encrypted member preference file.
         */
        @JvmStatic
        fun getKey(): String = ENCRYPTED_PREFERENCE_NAME

        /**
         * One instance per process; the encrypted file is opened on the first call.
         */
        @JvmStatic
        fun getInstance(applicationContext: Context, isTestServer: Boolean): MemberDataAccessor {
            return instance ?: synchronized(this) {
                instance ?: create(applicationContext).also {
                    instance = it
                }
            }
        }

        private fun create(context: Context): MemberDataAccessor {
            val encryptedPreferences: SharedPreferences = EncryptedSharedPrefHelper.getSharedPreferences(
                ENCRYPTED_PREFERENCE_NAME,
                context,
                object : EncryptedSharedPrefHelperLogger {
                    override fun e(tag: String, throwable: Throwable) {
                        Member.logInteractor?.logException(throwable)
                    }
                }
            )
            return MemberDataAccessor(
                MemberPlainDataAccess(MemberSharedPreference(context)),
                MemberEncryptedDataAccess(encryptedPreferences),
                MultiAccountsEncryptedDataAccess(encryptedPreferences)
            )
        }
    }

    /**
     * Moves the values left in the plain member preferences into the encrypted file and empties
     * them there. Nothing moves when the plain access token is empty.
     */
    fun clearData() {
        if (plainDataAccess.accessToken.isEmpty()) {
            return
        }
        // Everything is copied before anything is cleared, so a stop in between leaves the plain
        // values for the next call.
        encryptedDataAccess.setAccessToken(plainDataAccess.accessToken)
        encryptedDataAccess.setAccessTokenSecret(plainDataAccess.accessTokenSecret)
        encryptedDataAccess.sessionKey = plainDataAccess.sessionKey
        encryptedDataAccess.setUpdateToken(plainDataAccess.updateToken)
        encryptedDataAccess.setPreviousUpdateToken(plainDataAccess.previousUpdateToken)
        encryptedDataAccess.setUserId(plainDataAccess.getuserId())
        encryptedDataAccess.setMemberSrl(plainDataAccess.memberSrl)

        plainDataAccess.setAccessToken("")
        plainDataAccess.setAccessTokenSecret("")
        plainDataAccess.sessionKey = ""
        plainDataAccess.setUpdateToken("")
        plainDataAccess.setPreviousUpdateToken("")
        plainDataAccess.setUserId("")
        plainDataAccess.setMemberSrl("")
    }

    /**
     * Forgets the shared instance, so the next getInstance opens the encrypted file again.
     */
    fun clearCache() {
        synchronized(MemberDataAccessor) {
            if (instance === this) {
                instance = null
            }
        }
    }
}
