/*
 * Turns a URI string and int flags into an Intent, throwing URISyntaxException when the string
 * cannot be parsed.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.util;

import android.content.Intent;

import java.net.URISyntaxException;

import org.jetbrains.annotations.NotNull;

public interface PurchaseIntentHelper {

    @NotNull
    Intent parseUri(@NotNull String uri, int flags) throws URISyntaxException;

}
