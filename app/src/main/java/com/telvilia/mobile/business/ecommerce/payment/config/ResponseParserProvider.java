/*
 * Looks up a parser for a Kotlin class that yields values of that same type, returning null when
 * none fits.
 */
package com.telvilia.mobile.business.ecommerce.payment.config;

import com.telvilia.mobile.network.core.parser.ResponseParser;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResponseParserProvider {
    @Nullable
    <T> ResponseParser<T> getParser(@NotNull KClass<T> tClass);
}
