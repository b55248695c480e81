/*
 * A contract for a flag that reports a base priority and start and end time deltas. It also
 * declares six priority constants, which the Companion repeats under the same names and values.
 */
package com.telvilia.mobile.domain.livestream.widget.view;

import org.jetbrains.annotations.NotNull;

public interface FlagView {
   /**
    * Of these values, IN_PROGRESS_CONDITION (1300) is the largest and END (800) the smallest. The
    * copies in Companion must be changed together with these.
    */
   int BEFORE_START = 900;
   int END = 800;
   int IN_PROGRESS_CONDITION = 1300;
   int IN_PROGRESS_MISSION = 1100;
   int IN_PROGRESS_NOTICE = 1000;
   int IN_PROGRESS_RAFFLE = 1200;
   @NotNull
   Companion Companion = new Companion();

   int getBasePriority();

   long getEndTimeDelta();

   long getStartTimeDelta();

   /**
    * Repeats the interface constants as static fields. The private constructor leaves the
    * interface's Companion field as the single instance.
    */
   final class Companion {
      public static final int BEFORE_START = 900;
      public static final int END = 800;
      public static final int IN_PROGRESS_CONDITION = 1300;
      public static final int IN_PROGRESS_MISSION = 1100;
      public static final int IN_PROGRESS_NOTICE = 1000;
      public static final int IN_PROGRESS_RAFFLE = 1200;

      private Companion() {
      }
   }
}
