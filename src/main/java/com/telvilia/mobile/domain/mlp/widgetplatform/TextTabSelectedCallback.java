/*
 * Called when a text tab is chosen, with the current entity, the TabLayout tab, its position and
 * the previous content, which may be null; returns a boolean to the caller.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO;
import com.telvilia.mobile.common.dto.widget.DynamicTextTabEntity;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TextTabSelectedCallback {
    boolean onTabSelected(@NotNull DynamicTextTabEntity currentEntity, @NotNull TabLayout.Tab currentTab, int position, @Nullable TextTabItemVO<?> prevContent);
}
