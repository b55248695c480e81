/*
 * Supplies United States English as the fallback locale, the same fixed value on every call.
 */
package com.telvilia.mobile.config

import com.telvilia.mobile.common.i18n.region.FallbackDefaultLocaleProvider
import java.util.Locale
import javax.inject.Inject

class FallbackDefaultLocaleProviderImpl @Inject constructor() : FallbackDefaultLocaleProvider {
    override fun getLocale(): Locale = Locale.US
}
