/*
 * Hilt entry point for FragmentComponent; the component is cast to this interface so its single
 * method can inject a CategoryShortcutBottomSheet's fields.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter.adapter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategoryShortcutBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategoryShortcutBottomSheet_GeneratedInjector {
  void injectCategoryShortcutBottomSheet(CategoryShortcutBottomSheet fragment);
}
