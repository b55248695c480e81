/*
 * Extends GsonBuilder to register a SafeCollectionTypeAdapterFactory built with no custom instance
 * creators, returning the builder for chaining.
 */
package com.telvilia.mobile.domain.cart.model.json

import com.google.gson.GsonBuilder
import com.google.gson.internal.ConstructorConstructor

fun GsonBuilder.applySafeCollectionAdapter() =
        apply {
            // Set up Type Adapter on JSON parse
            val factory = SafeCollectionTypeAdapterFactory(ConstructorConstructor(HashMap()))
            registerTypeAdapterFactory(factory)
        }
