package com.alvotia.internal

/** Checks the ids handed to the public event calls. */
internal object ArgumentValidator {
    @JvmStatic
    fun validate(value: String, name: String) {
        require(value.isNotEmpty()) { "$name must not be empty." }
    }
}
