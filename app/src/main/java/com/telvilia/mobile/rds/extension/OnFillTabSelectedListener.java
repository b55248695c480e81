/*
 * Listener for tab changes on a Material TabLayout whose tabs carry FillTabItemVO data; each call
 * receives the tab, its position and a possibly null item. Selection and reselection return a
 * boolean, while unselection returns nothing.
 */
package com.telvilia.mobile.rds.extension;

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnFillTabSelectedListener {
    boolean onTabReselected(@NotNull TabLayout.Tab tab, int position, @Nullable FillTabItemVO<?> fillTabItemVO);

    boolean onTabSelected(@NotNull TabLayout.Tab tab, int position, @Nullable FillTabItemVO<?> fillTabItemVO);

    void onTabUnselected(@NotNull TabLayout.Tab tab, int position, @Nullable FillTabItemVO<?> fillTabItemVO);
}
