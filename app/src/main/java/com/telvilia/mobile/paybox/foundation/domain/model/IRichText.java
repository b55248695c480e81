/*
 * Contract for rich-text parts that name their kind through a non-null type string.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import org.jetbrains.annotations.NotNull;

public interface IRichText {
    @NotNull
    String getType();
}
