/*
 * Read-only description of a page for logging: a required name and domain plus optional source
 * type, version, sid, exposure event name and product, item and vendor item ids. DefaultImpls
 * gives null for the optional values an implementation does not override; getSid has no default
 * there.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpPageInfo {
   @NotNull
   String getPageName();

   @Nullable
   String getPageSourceType();

   @Nullable
   String getPageVersion();

   @NotNull
   String getDomain();

   @Nullable
   String getSid();

   @Nullable
   String getExposureEventName();

   @Nullable
   String getProductIdStr();

   @Nullable
   String getItemIdStr();

   @Nullable
   String getVendorItemIdStr();

   public static final class DefaultImpls {
      @Nullable
      public static String getPageSourceType(MlpPageInfo info) {
         return null;
      }

      @Nullable
      public static String getPageVersion(MlpPageInfo info) {
         return null;
      }

      @Nullable
      public static String getProductIdStr(MlpPageInfo info) {
         return null;
      }

      @Nullable
      public static String getItemIdStr(MlpPageInfo info) {
         return null;
      }

      @Nullable
      public static String getVendorItemIdStr(MlpPageInfo info) {
         return null;
      }

      @Nullable
      public static String getExposureEventName(MlpPageInfo info) {
         return null;
      }
   }
}
