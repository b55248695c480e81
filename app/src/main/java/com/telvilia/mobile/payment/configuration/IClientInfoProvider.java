/*
 * Supplies client identity to the payment code: uuid, pcid and market code as non-null strings,
 * and member, locale and header values behind IdentifierProvider objects.
 */
package com.telvilia.mobile.payment.configuration;

import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IClientInfoProvider {
    /**
     * Returning a provider instead of a value lets each provide() call yield the value current at
     * that moment.
     */
    @NotNull
    IdentifierProvider<String> getMemberSRLProvider();

    @NotNull
    IdentifierProvider<Locale> getLocaleProvider();

    @NotNull
    String getUuid();

    @NotNull
    String getPcid();

    void accessTokenUpdate(@Nullable String accessToken);

    @NotNull
    String getMarketCode();

    @NotNull
    IdentifierProvider<Map<String, String>> getRequestHeadersProvider();

}
