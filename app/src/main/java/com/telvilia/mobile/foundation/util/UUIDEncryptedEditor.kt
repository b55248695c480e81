/*
 * Wraps a plain preferences editor so every put stores a uuidKeyManager-encrypted string: numbers
 * and booleans go through putString as text, and string sets are joined with commas. Removal,
 * clearing, commit and apply pass straight through to the wrapped editor. A null key or value, or
 * an encryption failure, leaves the pending edit unchanged; a failure is only logged.
 */
package com.telvilia.mobile.foundation.util

import android.content.SharedPreferences.Editor

/**
 * SharedPreferences.Editor that encrypts values before storing.
 */
internal class UUIDEncryptedEditor(
    private val plainEditor: Editor,
    private val uuidKeyManager: UUIDKeyManager,
    private val logger: EncryptedSharedPrefHelperLogger?,
) : Editor {

    override fun putString(key: String?, value: String?): Editor {
        // A null value does not remove the key here, so the call changes nothing.
        if (key == null || value == null) return this
        return try {
            val encrypted = uuidKeyManager.encrypt(value)
            plainEditor.putString(key, encrypted)
            this
        } catch (e: Exception) {
            logger?.e("UUIDEncryptedEditor-EncryptFailed", e)
            this
        }
    }

    override fun putStringSet(key: String?, values: Set<String>?): Editor {
        if (key == null || values == null) return this
        return try {
            // The set is stored as one encrypted string under key, e.g. {a, b} becomes a,b before
            // encryption, and the reader splits it back.
            val joined = values.joinToString(",")
            val encrypted = uuidKeyManager.encrypt(joined)
            plainEditor.putString(key, encrypted)
            this
        } catch (e: Exception) {
            logger?.e("UUIDEncryptedEditor-EncryptStringSetFailed", e)
            this
        }
    }

    override fun putInt(key: String?, value: Int): Editor {
        // Values are stored as decimal text, e.g. 42 as "42", which the reading side parses back
        // into the requested type.
        return putString(key, value.toString())
    }

    override fun putLong(key: String?, value: Long): Editor {
        return putString(key, value.toString())
    }

    override fun putFloat(key: String?, value: Float): Editor {
        return putString(key, value.toString())
    }

    override fun putBoolean(key: String?, value: Boolean): Editor {
        return putString(key, value.toString())
    }

    override fun remove(key: String?): Editor {
        plainEditor.remove(key)
        return this
    }

    override fun clear(): Editor {
        plainEditor.clear()
        return this
    }

    override fun commit(): Boolean {
        return plainEditor.commit()
    }

    override fun apply() {
        plainEditor.apply()
    }
}
