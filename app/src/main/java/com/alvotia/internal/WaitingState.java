package com.alvotia.internal;

public final class WaitingState extends TaggedEnum {
   public static final WaitingState INSTANCE = new WaitingState();

   public WaitingState() {
      super("Waiting");
   }
}
