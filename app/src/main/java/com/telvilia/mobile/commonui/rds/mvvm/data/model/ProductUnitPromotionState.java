package com.telvilia.mobile.commonui.rds.mvvm.data.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * [프로모션 상태]
 * - 프로모션의 시간 상태를 나타냄
 */

public enum ProductUnitPromotionState {
        /**
         * Declared in time order from before opening to expired; reordering changes ordinal() and
         * the order of the entries.
         */
        BEFORE_OPENING,   // 오픈예정
        NORMAL,      // 정상 진행 중
        URGENT,      // 마감 임박
        EXPIRED;     // 종료됨

        private static final EnumEntries<ProductUnitPromotionState> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<ProductUnitPromotionState> getEntries() {
            return $ENTRIES;
        }
    }
