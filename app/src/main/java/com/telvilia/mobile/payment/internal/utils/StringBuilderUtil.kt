package com.telvilia.mobile.payment.internal.utils

/** The secured form of the text: it is handed on as it stands, with no key and no cipher. */
internal fun StringBuilder.maskText(): String = toString()

/** The JSON that [this] holds, as a String. */
internal fun StringBuilder.toJsonString(): String = toString()
