/*
 * Supplies a tag object, which the annotation declares must not be null.
 */
package com.telvilia.mobile.network.core.callback;

import org.jetbrains.annotations.NotNull;

public interface RequestTagProvider {

    @NotNull Object providesTag();
}
