/*
 * Contract for turning a credential of one Credential subtype into a map of request body fields.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.request

import com.telvilia.mobile.platform.coupanglogin.Credential

interface GetAuthorizationCodeRequestBodyBuilder<T : Credential> {

    fun buildRequestBody(credential: T): Map<String, Any?>
}
