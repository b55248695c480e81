/*
 * Carries the chosen public keys and the echoed key version, which are serialized to JSON for the
 * callback.
 */
package com.telvilia.mobile.payment.external.webview.jsinterfaces.rocketpay

import com.telvilia.mobile.payment.internal.VO

internal data class WowCardSignatureResponse(
        val publicKeys: PublicKeys,
        val keyVersion: Int
): VO
