/*
 * A required link type and URL, Serializable for embedding in Icon.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class Link(
    val linkType: String,
    val url: String,
) : Serializable
