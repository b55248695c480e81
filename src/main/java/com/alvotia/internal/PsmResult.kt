package com.alvotia.internal

/** One result of the list that CallbackResultHandler hands on as a NamedList; reported as a text pair. */
internal data class PsmResult(
    val first: String?,
    val second: String?
)
