/*
 * Contract for cart string utilities. It extracts a URL's host (possibly null), encodes a URL,
 * flattens a text-attribute list into plain text, runs an action on an IO thread, and builds a
 * query string from a URI and parameter map.
 */
package com.telvilia.mobile.domain.cart.util;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartUtilProvider {
    @Nullable
    String getHost(@NotNull String url);

    @NotNull
    String encodeUrl(@NotNull String url);

    @NotNull
    String spannedToPlainText(@Nullable List<? extends TextAttributeVO> textAttrList);

    void runIoThread(@NotNull Consumer<String> action);

    @NotNull
    String makeQueryString(@Nullable String uri, @Nullable Map<String, String> paramMap);
}
