/*
 * Base holder pairing a type string with a typed payload; both default to null.
 */
package com.telvilia.mobile.ads.dco.ui.rich.model

open class RichItem<T>(
    val type: String? = null,
    val data: T? = null
)
