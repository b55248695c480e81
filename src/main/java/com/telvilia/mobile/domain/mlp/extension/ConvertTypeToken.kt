/*
 * Empty subclass of Gson's TypeToken, parameterized by T, with no members of its own.
 */
package com.telvilia.mobile.domain.mlp.extension

import com.google.gson.reflect.TypeToken

@Suppress("UNCHECKED_CAST")
internal class ConvertTypeToken<T> : TypeToken<T>()
