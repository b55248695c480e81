/*
 * Callback that receives the clicked link as a string declared non-null.
 */
package com.telvilia.mobile.paybox.ui.util;

import org.jetbrains.annotations.NotNull;

public interface LinkInteractionListener {
    void onLinkClick(@NotNull String link);
}
