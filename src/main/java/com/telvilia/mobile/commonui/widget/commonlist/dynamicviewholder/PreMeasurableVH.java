/*
 * Lets a view holder measure in advance from a possibly null entity, the width it may use and the
 * list container's height.
 */
package com.telvilia.mobile.commonui.widget.commonlist.dynamicviewholder;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.Nullable;

public interface PreMeasurableVH {

    void preMeasure(@Nullable CommonListEntity commonListEntity, int width, int listContainerHeight);

}
