/*
 * One-method contract for acting on a Link; the caller must pass a non-null Link.
 */
package com.telvilia.mobile.paybox.ui.feature.main.link;

import com.telvilia.mobile.paybox.foundation.domain.model.Link;

import org.jetbrains.annotations.NotNull;

public interface ILinkHandler {
    void handle(@NotNull Link link);
}
