/*
 * Captures the generic map type for Gson, since erasure would otherwise lose it.
 */
package com.telvilia.mobile.paybox.foundation.domain.usecase

import com.google.gson.reflect.TypeToken

internal class PayboxHomeMapTypeToken : TypeToken<Map<String, Any?>>()
