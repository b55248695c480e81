/*
 * Gives a caller the list adapter, which is never null, and a fixed width as an int.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist.template;

import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;

import org.jetbrains.annotations.NotNull;

public interface GroupedWidgetTemplatePreMeasureListView {
   @NotNull
   CommonListAdapter getListAdapter();

   int getFixedWidth();
}
