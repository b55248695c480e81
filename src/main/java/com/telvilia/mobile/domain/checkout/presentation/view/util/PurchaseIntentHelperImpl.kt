/*
 * Implements PurchaseIntentHelper by passing the URL and flags to Intent.parseUri, whose
 * URISyntaxException propagates to the caller.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.util

import android.content.Intent
import java.net.URISyntaxException

class PurchaseIntentHelperImpl : PurchaseIntentHelper {
    @Throws(URISyntaxException::class)
    override fun parseUri(url: String, flags: Int): Intent = Intent.parseUri(url, flags)
}
