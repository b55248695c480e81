/*
 * Enumerates logging API versions, each pairing a value string with a production path and a test
 * path. Some paths hold {marketCode} or {appCode} placeholders, and this enum never substitutes
 * them. getEntries returns an EnumEntries list built once from values() when the class loads,
 * rather than a fresh array on each call.
 */
package com.telvilia.mobile.logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Version {
    V1("V1", "weblog.shop.example/weblog", "weblog-test.shop.example/weblog"),
    V2("V2", "ljc.{marketCode}.shop.example/api/v2", "ljc-test.{marketCode}.shop.example/api/v2"),
    /**
     * JP's production path uses {appCode} while its test path uses {marketCode}, so each side
     * needs a different substitution; JP_V3 has the same split.
     */
    JP("JP", "ljc.{appCode}.example/api/v2", "ljc-test.{marketCode}.shop.example/api/v2"),
    V3("V3", "ljc.{marketCode}.shop.example/api/v3", "ljc-test.{marketCode}.shop.example/api/v3"),
    JP_V3("JP_V3", "ljc.{appCode}.example/api/v3", "ljc-test.{marketCode}.shop.example/api/v3");

    private static final EnumEntries<Version> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String devUrl;
    @NotNull
    private final String prodUrl;
    @NotNull
    private final String value;

    /**
     * Arguments arrive as value, prodUrl and then devUrl, so in each constant the second column is
     * production and the third is test.
     */
    Version(String value, String prodUrl, String devUrl) {
        this.value = value;
        this.prodUrl = prodUrl;
        this.devUrl = devUrl;
    }

    @NotNull
    public final String getDevUrl() {
        return this.devUrl;
    }

    @NotNull
    public final String getProdUrl() {
        return this.prodUrl;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<Version> getEntries() {
        return $ENTRIES;
    }
}
