/*
 * Declares navigation and logging callbacks: dispatching an item's intent with its extra data,
 * refreshing an advertisement entity for an optional section key, and sending item click, creative
 * click and A/B tracking logs.
 */
package com.telvilia.mobile.domain.home.presentation.navigation;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeNavigator {
    /**
     * Dispatch intent based dispatchType and extra data
     * */
    public void dispatchIntent(@NotNull ListItemEntity item, @NotNull ExtraDTO extraDTO);

    /**
     * Update advertising with rawdata from launch, during ads react with visible
     */
    public void updateAdvertisement(@Nullable String sectionKey, @NotNull DynamicTemplateEntity entity);

    /**
     * The two itemClickLog overloads differ by source: a LinkVO paired with its view type, or a
     * list item paired with a flag for whether the click came from a scheme; both accept a null
     * first argument.
     */
    public void itemClickLog(@Nullable LinkVO vo, @NotNull CommonViewType commonViewType);

    public void itemClickLog(@Nullable ListItemEntity item, boolean fromScheme);

    public void logCreativeClick(@Nullable LoggingVO loggingVO);

    public void logABTracking(@Nullable LoggingVO loggingVO);
}
