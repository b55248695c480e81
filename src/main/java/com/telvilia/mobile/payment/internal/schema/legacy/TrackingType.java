package com.telvilia.mobile.payment.internal.schema.legacy;

import androidx.annotation.NonNull;

/**
 * Maps numeric tracking codes to named tracking types; the codes are not contiguous, and 4 to 6
 * have no constant.
 */
public enum TrackingType {
    NONE(0),
    INSTALL(1),
    VIEW(2),
    EVENT(3),
    TIMING(7),
    ABTEST(8),
    APP_INFO(9),
    IMPRESSION(10),
    LOADING_SPEED(11),
    ERROR(12),
    BYPASS(13),
    FUNNEL(14),
    SYSTEM(15);

    private int index;

    private TrackingType(int index) {
        this.index = index;
    }

    /**
     * 트랙킹 타입을 반환한다.
     *
     * @param index 타입 코드
     * @return 트랙킹 타입
     */
    @NonNull
    public static TrackingType find(int index) {
        // Linear search over all constants. An unmatched code such as 5 falls back to NONE, so the
        // result is never null, and find(0) also gives NONE.
        for (TrackingType type : TrackingType.values()) {
            if (type.index() == index) {
                return type;
            }
        }
        return TrackingType.NONE;
    }

    /**
     * 트랙킹 타입 코드
     *
     * @return 타입 코드
     */
    public int index() {
        return this.index;
    }
}
