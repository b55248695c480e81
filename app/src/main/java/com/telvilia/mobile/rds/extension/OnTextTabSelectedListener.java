/*
 * Listener for tab changes on a Material TabLayout whose tabs carry TextTabItemVO data; each call
 * receives the tab, its position and a possibly null item. Selection and reselection return a
 * boolean, while unselection returns nothing.
 */
package com.telvilia.mobile.rds.extension;

import com.telvilia.front.datamodel.common.definition.rds.units.TextTabItemVO;
import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnTextTabSelectedListener {
    boolean onTabReselected(@NotNull TabLayout.Tab tab, int position, @Nullable TextTabItemVO<?> textTabItemVO);

    boolean onTabSelected(@NotNull TabLayout.Tab tab, int position, @Nullable TextTabItemVO<?> textTabItemVO);

    void onTabUnselected(@NotNull TabLayout.Tab tab, int position, @Nullable TextTabItemVO<?> textTabItemVO);
}
