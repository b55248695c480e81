/*
 * Wraps a possibly null Throwable, keeping it both as the super cause and in a private field.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.model;

import org.jetbrains.annotations.Nullable;

public final class WrapperThrowable extends Throwable {
   @Nullable
   private final Throwable throwable;

   public WrapperThrowable(@Nullable Throwable throwable) {
      super(throwable);
      this.throwable = throwable;
   }
}
