/*
 * Keeps one OAuth token in a SQLite table; the nonce and the access token each pass through
 * Encryption.encryptToBase64 before storage and are decrypted on read. Each write runs in a
 * transaction that deletes every row and then inserts the new one, and the synchronized methods
 * serialize access on this instance. The other MemberDataAccess members either return fixed values
 * and ignore writes, or keep the value in a field of this object that is never written to the
 * database.
 */
package com.telvilia.mobile.platform.member.cache

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.telvilia.mobile.platform.member.util.getOrLogFailure

internal class MemberDBDataAccess(context: Context) :
    SQLiteOpenHelper(context, TAG, null, DB_VERSION), MemberDataAccess {

    object OAuthEntry {
        const val TABLE_NAME = "oauth_token"
        const val COLUMN_NONCE = "nonce"
        const val COLUMN_ACCESS_TOKEN = "access_token"
    }

    companion object {
        const val TAG = "auth.db"
        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade for databases created with an older
         * value.
         */
        const val DB_VERSION = 1

        fun create(applicationContext: Context): MemberDBDataAccess {
            return MemberDBDataAccess(applicationContext)
        }
    }

    @Synchronized
    override fun onCreate(db: SQLiteDatabase?) {
        runCatching {
            // The nonce column holds the encrypted nonce and is the primary key; SQLite gives
            // these CHAR columns text affinity and does not cut values to the declared lengths.
            db?.execSQL("CREATE TABLE IF NOT EXISTS `${OAuthEntry.TABLE_NAME}` (${OAuthEntry.COLUMN_NONCE} CHAR(50) PRIMARY KEY NOT NULL," +
                "${OAuthEntry.COLUMN_ACCESS_TOKEN} CHAR(1500));")
        }.getOrLogFailure("onCreate")
    }

    @Synchronized
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // only one table so drop it at once.
        runCatching {
            // Dropping the table discards the stored token on an upgrade.
            db?.execSQL("DROP TABLE IF EXISTS ${OAuthEntry.TABLE_NAME};")
        }.getOrLogFailure("onUpgrade")
    }

    @Synchronized
    override fun setOAuthToken(token: OAuthToken) {
        runCatching {
            // The delete and the insert commit together, and endTransaction in the finally block
            // rolls both back if setTransactionSuccessful was not reached. clearOAuthToken and
            // insertOAuthToken log and swallow their own failures, so a failure inside either one
            // still lets the transaction commit.
            writableDatabase.let {
                it.beginTransaction()
                try {
                    clearOAuthToken(it)
                    insertOAuthToken(it, token)
                    it.setTransactionSuccessful()
                } finally {
                    it.endTransaction()
                }
            }
        }.getOrLogFailure("setOAuthToken")
    }

    @Synchronized
    override fun setOAuthTokenSync(token: OAuthToken): Boolean {
        return runCatching {
            writableDatabase.let {
                it.beginTransaction()
                try {
                    clearOAuthToken(it)
                    insertOAuthToken(it, token)
                    it.setTransactionSuccessful()
                } finally {
                    it.endTransaction()
                }
            }
        }.getOrLogFailure("setOAuthTokenSync") != null
    }

    private fun insertOAuthToken(db: SQLiteDatabase, token: OAuthToken) {
        runCatching {
            val cvs = ContentValues()
            cvs.put(OAuthEntry.COLUMN_NONCE, Encryption.encryptToBase64(token.nonce))
            cvs.put(OAuthEntry.COLUMN_ACCESS_TOKEN, Encryption.encryptToBase64(token.accessToken))
            // replace inserts the row, or overwrites a row with the same encrypted nonce; after a
            // successful delete the table holds just this row.
            db.replace(OAuthEntry.TABLE_NAME, null, cvs)
        }.getOrLogFailure("tInsert")
    }

    private fun clearOAuthToken(db: SQLiteDatabase) {
        runCatching {
            db.delete(OAuthEntry.TABLE_NAME, null, null)
        }.getOrLogFailure("tRemoveAuthToken")
    }

    fun getOAuthToken(): OAuthToken {
        var cursor: Cursor? = null
        val returnValue = runCatching {
            // The limit of "1" caps the query at one row, and the count check below treats an
            // empty table as having no token.
            cursor = readableDatabase.query(OAuthEntry.TABLE_NAME, null,
                null, null, null, null, null, "1")

            val ret = if(cursor != null && cursor?.count == 1 &&
                cursor?.moveToFirst() == true) {

                val encryptedToken = cursor!!.getString(cursor!!.getColumnIndexOrThrow(OAuthEntry.COLUMN_ACCESS_TOKEN))
                val encryptedNonce = cursor!!.getString(cursor!!.getColumnIndexOrThrow(OAuthEntry.COLUMN_NONCE))

                // Only two columns are stored, so the third value is always an empty string.
                OAuthToken(
                    Encryption.decryptFromBase64(encryptedToken),
                    Encryption.decryptFromBase64(encryptedNonce),
                    "")
            } else {
                OAuthToken("","","")
            }
            ret
        }.getOrLogFailure("getOAuthToken query") ?: OAuthToken("","","")

        // Closing runs as its own step after the read, so it still happens when the query block
        // failed; cursor stays null if the query itself threw.
        runCatching {
            cursor?.close()
        }.getOrLogFailure("getOAuthToken close cursor")

        return returnValue

    }

    /**
     * From here on, the session key, member srl, access token and similar members return fixed
     * values and drop any writes.
     */
    override fun getSessionKey(): String? = null
    override fun setSessionKey(value: String?) {}
    override fun getMemberSrl(): String = ""
    override fun setMemberSrl(value: String?) {}
    /**
     * Values kept in these fields live only in memory and are lost when the instance is recreated;
     * nonceValue is separate from the nonce column.
     */
    private var nonceValue: String = ""
    override fun getNonce(): String = nonceValue
    override fun setNonce(nonce: String) { nonceValue = nonce }
    override fun getPreviousUpdateToken(): String = ""
    override fun setPreviousUpdateToken(value: String?) {}
    override fun getAccessToken(): String = ""
    override fun setAccessToken(value: String?) {}
    override fun getAccessTokenSecret(): String = ""
    override fun setAccessTokenSecret(value: String?) {}
    override fun getUpdateToken(): String = ""
    override fun setUpdateToken(value: String?) {}
    private var refreshTokenValue: String = ""
    override fun getRefreshToken(): String = refreshTokenValue
    override fun setRefreshToken(refreshToken: String) { refreshTokenValue = refreshToken }
    override fun getuserId(): String? = null
    override fun setUserId(value: String?) {}
    private var emailValue: String? = null
    override fun getEmail(): String? = emailValue
    override fun setEmail(email: String?) { emailValue = email }
    private var phoneNumberValue: String? = null
    override fun getPhoneNumber(): String? = phoneNumberValue
    override fun setPhoneNumber(phoneNumber: String?) { phoneNumberValue = phoneNumber }
    private var authorizationTokenValue: String = ""
    override fun getAuthorizationToken(): String = authorizationTokenValue
    override fun setAuthorizationToken(authorizationToken: String) { authorizationTokenValue = authorizationToken }
    private var nameValue: String? = null
    override fun getName(): String? = nameValue
    override fun setName(name: String?) { nameValue = name }
    private var oauth2refreshTokenValue: String = ""
    override fun getOauth2refreshToken(): String = oauth2refreshTokenValue
    override fun setOauth2refreshToken(oauth2refreshToken: String) { oauth2refreshTokenValue = oauth2refreshToken }
    override fun getPlaceholder(): String? = null
    override fun setPlaceholder(value: String?) {}
    private var biometricAccountValue: String? = null
    override fun getBiometricAccount(): String? = biometricAccountValue
    override fun setBiometricAccount(biometricAccount: String?) { biometricAccountValue = biometricAccount }
}
