/*
 * Supplies header names mapped to values as a mutable HashMap of strings.
 */
package com.telvilia.mobile.domain.address.data.network;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface HeaderProvider {
    @NotNull HashMap<String, String> provideHeader();
}
