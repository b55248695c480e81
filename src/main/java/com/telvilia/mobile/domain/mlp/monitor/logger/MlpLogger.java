/*
 * Logging contract for a page. It extends TrackingAction and covers impression tracking, latency
 * and TTI tools, duration, page load success, retry and failure, item and click logging.
 * DefaultImpls holds static helpers that let callers leave out trailing error arguments: a bit
 * mask picks which ones become null before the call is forwarded to the instance method.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger;

import android.net.Uri;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpLogger extends TrackingActionHolder.TrackingAction {
   void doImpressionTracking();

   void clearHorizontalItemList();

   @NotNull
   LatencyTrackerInteractor getLatencyTracker();

   @Nullable
   MlpPagePerfTracker getMlpPagePerfTracker();

   void logDuration(@NotNull String name, long duration);

   @Nullable
   Uri getScheme();

   @NotNull
   List<Interceptor<?>> getLatencyInterceptors();

   @NotNull
   TtiLogger getTtiLogger();

   void logPageImpression(@Nullable String url);

   void logPageRetry(@Nullable String url, @Nullable String reason);

   void logPageLoadFail(@Nullable String url, @Nullable String reason, @Nullable String errorCode, @Nullable String errorMessage);

   void loggingDataRetrieved(@Nullable String url, @Nullable String pageName, @Nullable String pageVersion, @Nullable String errorCode, @Nullable String errorMessage);

   void sendItemLogging(@Nullable CommonListEntity entity);

   void logClick(@Nullable LoggingVO loggingVO);

   void logAddToCartMessageGoToCartClick();

   public static final class DefaultImpls {
      /**
       * Mask bits follow parameter position from 1 for url: 8 clears errorCode and 16 clears
       * errorMessage, so mask 24 forwards both as null. A non-null handler is rejected with
       * UnsupportedOperationException before any logging happens.
       */
      public static void loggingDataRetrieved(MlpLogger logger, String url, String pageName, String pageVersion, String errorCode, String errorMessage, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loggingDataRetrieved");
         } else {
            // Bits for url, pageName and pageVersion (1, 2, 4) are ignored; those values are
            // always passed through as given.
            if ((mask & 8) != 0) {
               errorCode = null;
            }

            if ((mask & 16) != 0) {
               errorMessage = null;
            }

            logger.loggingDataRetrieved(url, pageName, pageVersion, errorCode, errorMessage);
         }
      }

      /**
       * Same scheme with one parameter fewer: bit 4 clears errorCode and bit 8 clears
       * errorMessage. A non-null handler throws UnsupportedOperationException.
       */
      public static void logPageLoadFail(MlpLogger logger, String url, String reason, String errorCode, String errorMessage, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logPageLoadFail");
         } else {
            if ((mask & 4) != 0) {
               errorCode = null;
            }

            if ((mask & 8) != 0) {
               errorMessage = null;
            }

            // Forwarding through the instance method means an implementing class's own
            // logPageLoadFail receives the defaulted arguments.
            logger.logPageLoadFail(url, reason, errorCode, errorMessage);
         }
      }
   }
}
