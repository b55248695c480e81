/*
 * One callback that gives a sticky view the list entity to show, which may be null.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder;

import com.telvilia.mobile.common.dto.CommonListEntity;

import org.jetbrains.annotations.Nullable;

public interface StickyView {

    void setEntity(@Nullable CommonListEntity entity);

}
