/*
 * Combines plain and encrypted preference stores behind the member and address data interfaces,
 * with every getter and setter going to the encrypted side. The companion builds one shared
 * instance in one of two ways: it either creates the encrypted preferences at once, or wraps their
 * creation in LazySecureEncryptedDataAccess so it happens on first read or write. The plain stores
 * are kept only so migratePlainData can copy leftover values into the encrypted stores and then
 * blank the plain ones. Both factory paths pass the same encrypted object in as member store and
 * address store, while the plain address comes from a separate preferences file.
 */
package com.telvilia.mobile.common.data.sharedpref

import android.content.Context
import android.content.SharedPreferences

import com.telvilia.mobile.common.startup.StartupAsyncTaskManager
import com.telvilia.mobile.foundation.util.EncryptedSharedPrefHelper
import com.telvilia.mobile.foundation.util.EncryptedSharedPrefHelperLogger
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.util.processName

/**
 * plainPreferences and plainAddressPreferences are read only during migration;
 * encryptedPreferences and encryptedAddressPreferences serve all normal reads and writes.
 */
class SecureDataAccessor(
  private val plainPreferences: SecureMemberDataAccess,
  private val encryptedPreferences: SecureMemberDataAccess,
  private val plainAddressPreferences: SecureAddressDataAccess,
  private val encryptedAddressPreferences: SecureAddressDataAccess
) :
  SecureMemberDataAccess, SecureAddressDataAccess {

  companion object {

    @Volatile
    private var instance: SecureDataAccessor? = null

    /**
     * 싱글톤 인스턴스 반환. 최초 호출 시 EncryptedPreferences 를 바로 생성함.
     */
    fun getInstance(applicationContext: Context): SecureDataAccessor {
      // Double-checked: once the instance is set, the fast path skips locking, and the second
      // check inside the lock stops two threads that both saw null from creating two instances.
      return this.instance ?: synchronized(this) {
        instance ?: create(applicationContext).also {
          instance = it
        }
      }
    }

    /**
     * EncryptedPreferences 최초 생성 부분을 lazy block 처리.
     * 실제 access 하는 지점에서 생성됨.
     */
    fun getLazyInstance(applicationContext: Context): SecureDataAccessor {
      // Uses the same locking as getInstance; if getInstance already ran, this returns the eager
      // instance and nothing is deferred.
      return this.instance ?: synchronized(this) {
        instance ?: createByLazy(applicationContext).also {
          instance = it
        }
      }
    }

    /**
     * Runs inside getInstance's lock, so the encrypted preferences are built on the calling thread
     * before any caller gets the instance. Errors the helper reports through the logger object go
     * to AmpReporter and to debug output. The !! below throws if the plain preferences are null,
     * and then no instance is stored.
     */
    private fun create(context: Context): SecureDataAccessor {
      val encryptedPreferences = EncryptedSharedPrefHelper.create(
        "COUPANG_ENCRYPTED_PREF", context,
        object : EncryptedSharedPrefHelperLogger {
          override fun e(tag: String, throwable: Throwable) {
            AmpReporter.e(tag, throwable)
            L.d(tag, throwable)
          }
        },
        StartupAsyncTaskManager.isAsyncStartupEnabled(context),
      )
      val plainPreferences = CoupangSharedPref.getInstance(context)

      // This one encrypted object serves as both the member store and the address store of the
      // returned accessor.
      val encryptedDataAccess =
        SecureEncryptedDataAccess(encryptedPreferences)
      val plainDataAccess =
        SecurePlainDataAccess(plainPreferences!!) as SecureMemberDataAccess

      // Mode 0 is MODE_PRIVATE.
      val addressPreferences = context.getSharedPreferences("inMemoryCache", 0)
      val plainAddressDataAccess =
        SecureAddressPlainDataAccess(addressPreferences) as SecureAddressDataAccess
      return SecureDataAccessor(
        plainDataAccess,
        encryptedDataAccess,
        plainAddressDataAccess,
        encryptedDataAccess
      )
    }

    /**
     * Wired like create, except the encrypted preferences come from a lambda that
     * LazySecureEncryptedDataAccess calls on first use, so building the accessor does no
     * encryption setup.
     */
    private fun createByLazy(context: Context): SecureDataAccessor {
      val encryptedPreferences = { createEncryptedPreferences(context) }
      val plainPreferences = CoupangSharedPref.getInstance(context)

      val encryptedDataAccess =
        LazySecureEncryptedDataAccess(encryptedPreferences)
      val plainDataAccess =
        SecurePlainDataAccess(plainPreferences!!) as SecureMemberDataAccess

      val addressPreferences = context.getSharedPreferences("inMemoryCache", 0)
      val plainAddressDataAccess =
        SecureAddressPlainDataAccess(addressPreferences) as SecureAddressDataAccess
      return SecureDataAccessor(
        plainDataAccess,
        encryptedDataAccess,
        plainAddressDataAccess,
        encryptedDataAccess
      )
    }

    /**
     * Used only by the lazy path; it makes the same helper call as create, with the same name,
     * logger and async-startup flag.
     */
    private fun createEncryptedPreferences(context: Context): SharedPreferences {
      return EncryptedSharedPrefHelper.create(
        "COUPANG_ENCRYPTED_PREF", context,
        object : EncryptedSharedPrefHelperLogger {
          override fun e(tag: String, throwable: Throwable) {
            AmpReporter.e(tag, throwable)
            L.d(tag, throwable)
          }
        },
        StartupAsyncTaskManager.isAsyncStartupEnabled(context),
      )
    }
  }


  /**
   * plain 저장소에 남은 값을 암호화 저장소로 옮기고 plain 값은 비움.
   */
  fun migratePlainData() {
    // Address data and member data migrate independently, each behind its own check on the plain
    // store. For example, a plain address "A" with an empty plain access token moves only the
    // address and leaves the member values untouched.
    if (!this.isDefaultAddressEmpty) {
      if (Member.debugLogCondition().invoke()) {
        Member.debugLog(
          "Migrate defaultAddress from plain to encrypted", Pair("process", processName())
        )
      }

      // Copy before clearing: if the plain value were blanked first, the empty string would be
      // what gets copied.
      encryptedAddressPreferences.setDefaultAddress(plainAddressPreferences.getDefaultAddress())
      plainAddressPreferences.setDefaultAddress("")
    }

    // All seven member values move together, but only the plain access token is checked; if it is
    // empty, the other plain values stay where they are even when set.
    if (!this.isAccessTokenEmpty) {
      if (Member.debugLogCondition().invoke()) {
        Member.debugLog("Migrate memberInfo from plain to encrypted", Pair("process", processName()))
      }

      encryptedPreferences.setAccessToken(plainPreferences.getAccessToken())
      encryptedPreferences.setAccessTokenSecret(plainPreferences.getAccessTokenSecret())
      encryptedPreferences.setSessionKey(plainPreferences.getSessionKey())
      encryptedPreferences.setUpdateToken(plainPreferences.getUpdateToken())
      encryptedPreferences.setPreviousUpdateToken(plainPreferences.getPreviousUpdateToken())
      encryptedPreferences.setUserID(plainPreferences.getUserID())
      encryptedPreferences.setMemberSrl(plainPreferences.getMemberSrl())

      // Blanking the plain access token makes isAccessTokenEmpty true on the next run, so repeated
      // calls do not copy again.
      plainPreferences.setAccessToken("")
      plainPreferences.setAccessTokenSecret("")
      plainPreferences.setSessionKey("")
      plainPreferences.setUpdateToken("")
      plainPreferences.setPreviousUpdateToken("")
      plainPreferences.setUserID("")
      plainPreferences.setMemberSrl("")
    }
  }


  /**
   * Checks the plain store, not the encrypted one; these two properties exist only to gate the
   * migration.
   */
  private val isDefaultAddressEmpty
    get() = plainAddressPreferences.getDefaultAddress().isEmpty()


  private val isAccessTokenEmpty
    get() = plainPreferences.getAccessToken().isEmpty()


  /**
   * Reads never consult the plain store, so a value still held only there is not visible through
   * this accessor until migratePlainData has copied it.
   */
  override fun getAccessToken(): String {
    return encryptedPreferences.getAccessToken()
  }

  override fun getAccessTokenSecret(): String {
    return encryptedPreferences.getAccessTokenSecret()
  }

  override fun getDefaultAddress(): String {
    return encryptedAddressPreferences.getDefaultAddress()
  }

  override fun getMemberSrl(): String {
    return encryptedPreferences.getMemberSrl()
  }

  override fun getPreviousUpdateToken(): String {
    return encryptedPreferences.getPreviousUpdateToken()
  }

  override fun getSessionKey(): String {
    return encryptedPreferences.getSessionKey()
  }

  override fun getUpdateToken(): String {
    return encryptedPreferences.getUpdateToken()
  }

  override fun getUserID(): String {
    return encryptedPreferences.getUserID()
  }

  override fun setAccessToken(value: String) {
    encryptedPreferences.setAccessToken(value)
  }

  override fun setAccessTokenSecret(value: String) {
    encryptedPreferences.setAccessTokenSecret(value)
  }

  override fun setDefaultAddress(value: String) {
    encryptedAddressPreferences.setDefaultAddress(value)
  }

  override fun setMemberSrl(value: String) {
    encryptedPreferences.setMemberSrl(value)
  }

  override fun setPreviousUpdateToken(value: String) {
    encryptedPreferences.setPreviousUpdateToken(value)
  }

  /**
   * Passes null straight through; what null does is decided by the encrypted store's own
   * setSessionKey.
   */
  override fun setSessionKey(value: String?) {
    encryptedPreferences.setSessionKey(value)
  }

  override fun setUpdateToken(value: String) {
    encryptedPreferences.setUpdateToken(value)
  }

  override fun setUserID(value: String) {
    encryptedPreferences.setUserID(value)
  }
}
