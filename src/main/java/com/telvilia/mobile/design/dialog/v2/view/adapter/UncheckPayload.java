/*
 * Singleton marker object built like CheckPayload; the private constructor leaves INSTANCE as its
 * only instance.
 */
package com.telvilia.mobile.design.dialog.v2.view.adapter;

import org.jetbrains.annotations.NotNull;

public final class UncheckPayload {
   @NotNull
   public static final UncheckPayload INSTANCE = new UncheckPayload();

   private UncheckPayload() {
   }
}
