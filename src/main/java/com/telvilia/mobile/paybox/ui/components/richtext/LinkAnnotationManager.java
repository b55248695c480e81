/*
 * Declares nothing except the $stable value that goes with its @StabilityInferred annotation.
 */
package com.telvilia.mobile.paybox.ui.components.richtext;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class LinkAnnotationManager {
    public static final int $stable = 0;
}
