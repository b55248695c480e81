/*
 * Stores a per-member fingerprint encrypted token and its IV in the private "rocketpay"
 * preferences through a SharedPrefHelper, keying each value by member_srl. A single instance is
 * created lazily by getInstance. The getters, setters and removers each build the key and delegate
 * to the helper.
 */
package com.telvilia.mobile.payment.internal.util

import android.content.Context
import android.content.SharedPreferences

class RocketpayPreferenceHelper
private constructor(
	preferences: SharedPreferences
)
{
	private val prefHelper = SharedPrefHelper(preferences)

	/**
	 * member_srl에 매핑해서 저장된 fingerprint encrypted token. 없으면 빈 문자열.
	 */
	fun getFingerprintEncryptedToken(memberSrl: String): String? =
		prefHelper.getString(buildEncryptedTokenKey(memberSrl), "")

	/**
	 * member_srl에 매핑해서 저장된 fingerprint token iv값. 없으면 빈 문자열.
	 */
	fun getFingerprintTokenIv(memberSrl: String): String? =
		prefHelper.getString(buildTokenIvKey(memberSrl), "")

	/**
	 * fingerprint_encrypted_token_[member_srl] preference value를 삭제
	 */
	fun removeFingerprintEncryptedToken(memberSrl: String) {
		prefHelper.remove(buildEncryptedTokenKey(memberSrl))
	}

	/**
	 * fingerprint_token_iv_[member_srl] preference value를 삭제
	 */
	fun removeFingerprintTokenIv(memberSrl: String) {
		prefHelper.remove(buildTokenIvKey(memberSrl))
	}

	/**
	 * member_srl에 매핑해서 fingerprint encrypted token 저장.
	 */
	fun setFingerprintEncryptedToken(memberSrl: String, fingerprintEncryptedToken: String?) {
		prefHelper.putString(buildEncryptedTokenKey(memberSrl), fingerprintEncryptedToken)
	}

	/**
	 * member_srl에 매핑해서 fingerprint token iv값 저장.
	 */
	fun setFingerprintTokenIv(memberSrl: String, fingerprintTokenIv: String?) {
		prefHelper.putString(buildTokenIvKey(memberSrl), fingerprintTokenIv)
	}

	companion object {
		const val PREFERENCE_NAME = "rocketpay"
		const val KEY_DEVICE_UUID = "device_uuid"

		@Volatile private var cachedInstance: RocketpayPreferenceHelper? = null

		/**
		 * For member "123" this gives fingerprint_encrypted_token_123; the token and its IV use
		 * separate keys, so they are stored and removed independently.
		 */
		private fun buildEncryptedTokenKey(memberSrl: String) = "fingerprint_encrypted_token_$memberSrl"

		private fun buildTokenIvKey(memberSrl: String) = "fingerprint_token_iv_$memberSrl"

		/**
		 * Double-checked locking: the volatile read skips the lock once the instance exists, and
		 * the second check inside synchronized stops two threads from both creating it. Only the
		 * first call's context is used; later contexts are ignored.
		 */
		@JvmStatic
		fun getInstance(context: Context): RocketpayPreferenceHelper =
			cachedInstance ?: synchronized(this) {
				cachedInstance ?: RocketpayPreferenceHelper(
					context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
				).also { cachedInstance = it }
			}
	}
}
