/*
 * Supplies the DCO horizontal scroll container view, or null when none is available.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable;

import com.telvilia.mobile.commonui.widget.ad.DcoHorizontalScrollContainerView;

import org.jetbrains.annotations.Nullable;

public interface DcoContainerProvider {
    @Nullable DcoHorizontalScrollContainerView getDcoContainer();
}
