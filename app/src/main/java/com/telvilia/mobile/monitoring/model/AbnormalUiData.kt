/*
 * Immutable holder for an abnormal-UI report; every field is optional and defaults to null.
 */
package com.telvilia.mobile.monitoring.model

data class AbnormalUiData (
    val domain: String? = null,
    val errorCode: String? = null,
    val message: String? = null,
    val pageName: String? = null,
    val component: String? = null,
    val extra: Map<*, *>? = null
)
