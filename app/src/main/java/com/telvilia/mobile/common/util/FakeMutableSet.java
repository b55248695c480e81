/*
 * Singleton set that never holds elements: size is 0, add refuses every element, and iteration
 * uses FakeMutableCollectionsKt.fakeMutableIterator().
 */
package com.telvilia.mobile.common.util;

import java.util.Iterator;

import kotlin.collections.AbstractMutableSet;

import org.jetbrains.annotations.NotNull;

final class FakeMutableSet extends AbstractMutableSet<Object> {
   @NotNull
   public static final FakeMutableSet INSTANCE = new FakeMutableSet();

   private FakeMutableSet() {
   }

   @Override
   public int getSize() {
      return 0;
   }

   @Override
   public boolean add(Object element) {
      // Returning false tells callers the set was not changed, so addAll and similar calls also
      // report no change.
      return false;
   }

   @Override
   public Iterator iterator() {
      return FakeMutableCollectionsKt.fakeMutableIterator();
   }
}
