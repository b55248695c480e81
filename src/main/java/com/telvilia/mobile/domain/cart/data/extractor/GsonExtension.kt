/*
 * Adds a GsonBuilder extension that registers SafeCollectionTypeAdapterFactory, which is built on
 * Gson's internal ConstructorConstructor.
 */
package com.telvilia.mobile.domain.cart.data.extractor

import com.google.gson.GsonBuilder
import com.google.gson.internal.ConstructorConstructor

fun GsonBuilder.registerSafeCollections(): GsonBuilder =
    registerTypeAdapterFactory(SafeCollectionTypeAdapterFactory(ConstructorConstructor(hashMapOf(), true, listOf())))
