/*
 * Marks a category selected after clearing the selected flag on every child of its parent, so it
 * ends up the only selected one among those children.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels;

import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryViewState;

import java.util.Iterator;

/**
 * 카테고리 선택 상태 업데이트
 */

public final class CategoryShortcutWithBottomSheetViewModelKt {
   public static final void selectCategory(CategoryViewState category) {
      updateSelection(category);
   }

   /**
    * 카테고리 선택 및 형제 항목 비선택 처리
    */
   private static final void updateSelection(CategoryViewState category) {
      CategoryViewState parent = category.getParent();
      // Without a parent or children, only the category itself gets marked.
      if (parent != null) {
         Iterable siblings = (Iterable)parent.getChildren();
         if (siblings != null) {
            Iterator iterator = siblings.iterator();

            while(iterator.hasNext()) {
               Object element = iterator.next();
               CategoryViewState sibling = (CategoryViewState)element;
               sibling.setSelected(false);
            }
         }
      }

      // Set after the loop so that, if the category is one of the parent's children, the loop
      // can't clear it.
      category.setSelected(true);
   }
}
