/*
 * Share contract: a listener is set, share requests are passed in, popup results are reported
 * back, and a clear method is provided.
 */
package com.telvilia.mobile.domain.mlp.interfaces.module;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpShareManger {
    void clear();

    void onPopupWebViewShareWithOptionResult(boolean isSuccess);

    void requestShare(@Nullable ShareContext request);

    void setListener(@NotNull ShareListener listener);
}
