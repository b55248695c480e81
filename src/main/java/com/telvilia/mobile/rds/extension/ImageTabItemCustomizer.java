/*
 * Hook for customizing image tabs: it supplies a view holder factory per view type, turns an
 * ImageTabItemVO into an ImageTabItem and names the image tab view type.
 */
package com.telvilia.mobile.rds.extension;

import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO;
import com.telvilia.mobile.rds.units.commonlist.RdsBaseViewHolderFactory;
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageTabItemCustomizer {
    @NotNull
    RdsBaseViewHolderFactory<ImageTabItem> getViewHolderFactory(int viewType);

    /**
     * The result may be null, so callers must handle the case where no item is produced.
     */
    @Nullable
    ImageTabItem transformTabItem(@NotNull ImageTabItemVO<?> imageTabItemVO);

    @NotNull
    String getImageTabViewType();
}
