/*
 * Contract for code that acts on a non-null Link value.
 */
package com.telvilia.mobile.paybox.ui.link;

import com.telvilia.mobile.paybox.foundation.domain.model.Link;

import org.jetbrains.annotations.NotNull;

public interface ILinkHandler {
  void handle(@NotNull Link link);
}
