/*
 * Holds string constants for the malfunction-monitoring code: map keys for error type, page name,
 * page and widget lists and description, a fixed crash URL string, placeholder words for null and
 * empty values, and a crash label.
 */
package com.telvilia.mobile.domain.sdp.monitoring.malfunction;

import org.jetbrains.annotations.NotNull;

public final class ConstantsKt {
   @NotNull
   public static final String ERROR_TYPE = "errorType";
   @NotNull
   public static final String PAGE_NAME = "pageName";
   @NotNull
   public static final String PAGE_LIST = "pageList";
   @NotNull
   public static final String WIDGET_LIST = "widgetList";
   @NotNull
   public static final String DESCRIPTION = "description";
   @NotNull
   public static final String BTF_CRASHED_URL = "sdp://btf-crashed";
   @NotNull
   public static final String NULL = "null";
   @NotNull
   public static final String EMPTY = "empty";
   @NotNull
   public static final String BTF_CRASHED = "BTFCrashed";
}
