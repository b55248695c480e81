/*
 * Wraps SharedPreferences string reads, writes and removals; each write opens a fresh editor and
 * saves it with apply, which updates memory at once and writes to disk asynchronously.
 */
package com.telvilia.mobile.payment.internal.util

import android.content.SharedPreferences

class SharedPrefHelper constructor(
	private val preferences: SharedPreferences
)
{
	fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

	fun remove(key: String) = with(preferences.edit()) {
			remove(key)
			applyEditor(this)
    }

	fun putString(key: String, value: String?) = with(preferences.edit()) {
			putString(key, value)
			applyEditor(this)
    }

	companion object {
		private fun applyEditor(editor: SharedPreferences.Editor) {
			editor.apply()
		}
	}
}
