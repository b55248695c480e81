/*
 * Keeps one process-wide raw HashSet shared by every caller.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import java.util.HashSet;

public final class CommonListViewTypeLogSenderKt {

   private static final HashSet loggedViewTypes = new HashSet();

   /**
    * Returns the live set, not a copy, so caller changes persist.
    */
   public static final HashSet getLoggedViewTypes() {
      return loggedViewTypes;
   }
}
