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
        const val DB_VERSION = 1

        fun create(applicationContext: Context): MemberDBDataAccess {
            return MemberDBDataAccess(applicationContext)
        }
    }

    @Synchronized
    override fun onCreate(db: SQLiteDatabase?) {
        runCatching {
            db?.execSQL("CREATE TABLE IF NOT EXISTS `${OAuthEntry.TABLE_NAME}` (${OAuthEntry.COLUMN_NONCE} CHAR(50) PRIMARY KEY NOT NULL," +
                "${OAuthEntry.COLUMN_ACCESS_TOKEN} CHAR(1500));")
        }.getOrLogFailure("onCreate")
    }

    @Synchronized
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // only one table so drop it at once.
        runCatching {
            db?.execSQL("DROP TABLE IF EXISTS ${OAuthEntry.TABLE_NAME};")
        }.getOrLogFailure("onUpgrade")
    }

    @Synchronized
    override fun setOAuthToken(token: OAuthToken) {
        runCatching {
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
            cursor = readableDatabase.query(OAuthEntry.TABLE_NAME, null,
                null, null, null, null, null, "1")

            val ret = if(cursor != null && cursor?.count == 1 &&
                cursor?.moveToFirst() == true) {

                val encryptedToken = cursor!!.getString(cursor!!.getColumnIndexOrThrow(OAuthEntry.COLUMN_ACCESS_TOKEN))
                val encryptedNonce = cursor!!.getString(cursor!!.getColumnIndexOrThrow(OAuthEntry.COLUMN_NONCE))

                OAuthToken(
                    Encryption.decryptFromBase64(encryptedToken),
                    Encryption.decryptFromBase64(encryptedNonce),
                    "")
            } else {
                OAuthToken("","","")
            }
            ret
        }.getOrLogFailure("getOAuthToken query") ?: OAuthToken("","","")

        runCatching {
            cursor?.close()
        }.getOrLogFailure("getOAuthToken close cursor")

        return returnValue

    }

    override var sessionKey: String?
        get() = null
        set(_) {}
    override var memberSrl: String
        get() = ""
        set(_) {}
    override var nonce: String = ""
    override var previousUpdateToken: String
        get() = ""
        set(_) {}
    override var accessToken: String
        get() = ""
        set(_) {}
    override var accessTokenSecret: String
        get() = ""
        set(_) {}
    override var updateToken: String
        get() = ""
        set(_) {}
    override var refreshToken: String = ""
    override var userId: String?
        get() = null
        set(_) {}
    override var email: String? = null
    override var phoneNumber: String? = null
    override var authorizationToken: String = ""
    override var name: String? = null
    override var oauth2refreshToken: String = ""
    override var placeholder: String?
        get() = null
        set(_) {}
    override var biometricAccount: String? = null
}
