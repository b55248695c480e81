/*
 * Bundles every setting of one login request into an immutable value: client identity, endpoint
 * URLs, headers, scope, excluded browser packages, timeout, locale and step-up parameters.
 * Parcelize generates the Parcelable code, so the whole set can be written into a Parcel, such as
 * an Intent or Bundle extra.
 */
package com.telvilia.mobile.platform.coupanglogin.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class RequestProperty(
    val clientId: String,
    val service: String,
    val audience: String,
    val requestHeader: Map<String, String>,
    val loginSessionUrl: String,
    val authorizationUrl: String,
    val tokenExchangeUrl: String,
    val callbackURL: String,
    val scope: String,
    val denyBrowserPackages: List<String>,
    val maxAge: String,
    val clientInfo: String,
    val logInfo: String,
    val extraParameters: String,
    val timeout: Int,
    val bypassSessionCreation: Boolean,
    val locale: String,
    val market: String,
    val stepUpParams: Map<String, String>
) : Parcelable
