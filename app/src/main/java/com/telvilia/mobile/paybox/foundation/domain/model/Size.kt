/*
 * Holds a width and a height, either of which may be null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class Size(val width: Int?, val height: Int?): Serializable
