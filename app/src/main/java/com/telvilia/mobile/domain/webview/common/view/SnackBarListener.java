/*
 * Callback fired with an optional keyword, which may be null.
 */
package com.telvilia.mobile.domain.webview.common.view;

import org.jetbrains.annotations.Nullable;

public interface SnackBarListener {
    void onCalled(@Nullable String keyword);
}
