/*
 * Analytics contract for the category menu screen, taking CategoryVO items and LoggingVO data for
 * page views, rendering time, first-level and sub-category clicks, theme impressions and
 * pass-through component logs. The nested DefaultImpls holds the static helpers for the two
 * methods whose boolean flags have defaults. Each helper reads a bit mask to decide which
 * arguments count as omitted and replaces those with false. It then calls the real interface
 * method.
 */
package com.telvilia.mobile.domain.category.logger;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CategoryMenuLogger {
   void logPageView(boolean isRlux, boolean isFarfetch);

   void sendPageRenderingTime(long durationMillis);

   void sendClickThemeMore();

   void sendImpressionWithBypass(@Nullable LoggingVO loggingVO);

   void sendABTrackingWithBypass(@Nullable LoggingVO loggingVO);

   void sendClickWithBypass(@Nullable LoggingVO loggingVO);

   void sendClickFirstCategory(@NotNull CategoryVO categoryVO);

   void sendClickSubCategory(@NotNull CategoryVO categoryVO, boolean isRlux);

   void sendImpressionFirstCategory(@NotNull CategoryVO categoryVO);

   void sendImpressionTheme(@NotNull CategoryVO categoryVO);

   // Static helpers that fill in the default argument values (false) for the bits set in the mask.
   public static final class DefaultImpls {
      /**
       * Bit 0 stands for isRlux and bit 1 for isFarfetch.
       */
      public static void logPageView$default(CategoryMenuLogger logger, boolean isRlux, boolean isFarfetch, int mask, Object superCall) {
         // Any non-null superCall aborts with UnsupportedOperationException before the logger is
         // reached.
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logPageView");
         }
         // Worked case: mask 3 sends logPageView(false, false) whatever was passed; mask 2 keeps
         // the given isRlux and forces isFarfetch to false.
         logger.logPageView((mask & 1) != 0 ? false : isRlux, (mask & 2) != 0 ? false : isFarfetch);
      }

      public static void sendClickSubCategory$default(CategoryMenuLogger logger, CategoryVO categoryVO, boolean isRlux, int mask, Object superCall) {
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendClickSubCategory");
         }
         // categoryVO occupies bit 0, so isRlux uses bit 1 (value 2). Mask 2 sends isRlux=false,
         // and mask 0 or 1 keeps the value passed in.
         logger.sendClickSubCategory(categoryVO, (mask & 2) != 0 ? false : isRlux);
      }
   }
}
