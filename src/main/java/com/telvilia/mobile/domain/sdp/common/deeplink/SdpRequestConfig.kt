/*
 * Declares the intent extra key under which a request source is stored.
 */
package com.telvilia.mobile.domain.sdp.common.deeplink

const val KEY_REQUEST_SOURCE = "KEY_REQUEST_SOURCE"
