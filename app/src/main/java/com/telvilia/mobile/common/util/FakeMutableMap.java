/*
 * Singleton map that never stores anything: put drops the pair and returns null, and entries come
 * from FakeMutableCollectionsKt.fakeMutableSet().
 */
package com.telvilia.mobile.common.util;

import java.util.Set;

import kotlin.collections.AbstractMutableMap;

import org.jetbrains.annotations.NotNull;

final class FakeMutableMap extends AbstractMutableMap<Object, Object> {
   @NotNull
   public static final FakeMutableMap INSTANCE = new FakeMutableMap();

   private FakeMutableMap() {
   }

   @Override
   public Set getEntries() {
      return FakeMutableCollectionsKt.fakeMutableSet();
   }

   @Override
   public Object put(Object key, Object value) {
      // Returning null reports that there was no previous value, which fits a map that keeps
      // nothing.
      return null;
   }
}
