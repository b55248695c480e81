/*
 * Declares only its $stable value; it has no instance fields or methods.
 */
package com.telvilia.mobile.paybox.ui.feature.main;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SectionTemplateStateHolder {
    public static final int $stable = 8;
}
