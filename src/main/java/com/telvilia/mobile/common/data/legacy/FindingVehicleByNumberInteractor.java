/*
 * Contract for loading vehicle lookup results by number as an Rx Observable of processing-state
 * objects, together with the shared parameter keys, status strings and default timeout. The same
 * constants exist on the interface and in the nested Companion with matching values, and utils
 * points at the Companion singleton so either access path gives the same literals.
 */
package com.telvilia.mobile.common.data.legacy;

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleProcessingVO;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FindingVehicleByNumberInteractor {
    /**
     * Default timeout value of 5000; the code gives no unit.
     */
    public static final long DEFAULT_API_TIMEOUT = 5000;

    @NotNull
    public static final String PARAM_INITIAL_REQUEST = "initialRequest";

    @NotNull
    public static final String PARAM_VEHICLE_NUMBER = "vehicleNumber";

    @NotNull
    public static final String PARAM_VEHICLE_OWNER = "vehicleOwner";

    /**
     * Status values are plain strings compared exactly; change each one here and in the Companion
     * together so both copies stay equal.
     */
    @NotNull
    public static final String STATUS_ERROR = "ERROR";

    @NotNull
    public static final String STATUS_PROCESSING = "PROCESSING";

    @NotNull
    public static final String STATUS_SUCCESS = "SUCCESS";

    @NotNull
    public static final Companion utils = Companion.INSTANCE;

    /**
     * A null timeout is allowed by the signature, and params carries String pairs keyed like the
     * PARAM_ constants above.
     */
    @NotNull
    Observable<FindingVehicleProcessingVO> loadData(@NotNull String url, @Nullable Long timeout, @NotNull Map<String, String> params);

    /**
     * Duplicates the interface constants so they can be reached through the utils instance as
     * well.
     */
    final class Companion {
        public static final long DEFAULT_API_TIMEOUT = 5000;

        @NotNull
        public static final String PARAM_INITIAL_REQUEST = "initialRequest";

        @NotNull
        public static final String PARAM_VEHICLE_NUMBER = "vehicleNumber";

        @NotNull
        public static final String PARAM_VEHICLE_OWNER = "vehicleOwner";

        @NotNull
        public static final String STATUS_ERROR = "ERROR";

        @NotNull
        public static final String STATUS_PROCESSING = "PROCESSING";

        @NotNull
        public static final String STATUS_SUCCESS = "SUCCESS";

        /**
         * The only Companion instance, since the constructor below is private.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
