/*
 * Declares logging calls for the loading, retry and error popups. The default error code "9999"
 * appears three times: as the interface constant, as the Companion constant, and as the literal
 * used in DefaultImpls. A caller that omits the error code goes through DefaultImpls, which fills
 * in the default and forwards to the matching interface method.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.findingvehicle.interactor;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleErrorPopupVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleLoadingPopupVO;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleRetryPopupVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FindingVehicleLoadingLogInteractor {
        @NotNull
        public static final String DEFAULT_ERROR_CODE = "9999";
        @NotNull
        public static final Companion COMPANION = Companion.INSTANCE;

        /**
         * Takes the timing values and the retry and cache flags for one loading popup impression;
         * only endTime may be null.
         */
        void logImpressionLoading(@Nullable FindingVehicleLoadingPopupVO data, long delayDuration, @Nullable Long endTime, long loadingDuration, boolean isRetry, boolean isCached);

        void logImpressionError(@Nullable FindingVehicleRetryPopupVO data, @Nullable String errorCode);

        void logImpressionError(@Nullable FindingVehicleErrorPopupVO data, @Nullable String errorCode);

        void logClickRetry(@Nullable FindingVehicleRetryPopupVO data);

        void logClickConfirmError(@NotNull FindingVehicleErrorPopupVO data);

        void logClickCloseError(@NotNull FindingVehicleErrorPopupVO data);

        public static final class Companion {
            /**
             * A single instance is created when the class loads, and the private constructor
             * prevents any other.
             */
            static final Companion INSTANCE = new Companion();

            @NotNull
            public static final String DEFAULT_ERROR_CODE = "9999";

            private Companion() {
            }
        }

        /**
         * Only the retry-popup overload of logImpressionError has a default-argument helper here.
         */
        public static final class DefaultImpls {
            // Applies the default error code when the corresponding bit of the mask is set
            public static void logImpressionError$default(FindingVehicleLoadingLogInteractor interactor, FindingVehicleRetryPopupVO data, String errorCode, int mask, Object handler) {
                // A non-null handler stops the call with an exception before anything is logged.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logImpressionError");
                } else {
                    // Bit 2 of the mask marks errorCode as omitted. With mask 2, any passed
                    // errorCode is replaced by "9999". With mask 0, the passed value is forwarded
                    // unchanged, even if it is null.
                    if ((mask & 2) != 0) {
                        errorCode = "9999";
                    }

                    interactor.logImpressionError(data, errorCode);
                }
            }
        }
    }
