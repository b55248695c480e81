/*
 * Contract for views that render expandable attribute data. bindData accepts a null item but needs
 * a non-null Theme.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo;

import com.telvilia.mobile.domain.sdp.dto.ExpandableAttributesDTO;
import com.telvilia.mobile.platform.rds.theme.Theme;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BaseExpandableAttributesView {
    void bindData(@Nullable ExpandableAttributesDTO item, @NotNull Theme theme);
}
