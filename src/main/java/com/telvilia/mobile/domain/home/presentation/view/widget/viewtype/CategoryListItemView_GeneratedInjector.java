package com.telvilia.mobile.domain.home.presentation.view.widget.viewtype;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The Hilt base class casts the generated view component to this interface to inject
 * CategoryListItemView.
 */
@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = CategoryListItemView.class)
@GeneratedEntryPoint
public interface CategoryListItemView_GeneratedInjector {
  /**
   * Injects dependencies into the given android.view.View.
   *
   * @param view the view to inject dependencies into
   */
  void injectCategoryListItemView(CategoryListItemView view);
}
