/*
 * Object form of the response callback, the alternative to the lambda overload of
 * HandleBarBuilder.callback.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar;

import org.jetbrains.annotations.NotNull;

public interface HandleBarCallback {
  void invoke(@NotNull HandleBarResponse handleBarResponse);
}
