/*
 * Caches seven A/B test flags for Lego binders. Each flag is read from its static source on first
 * request and reused after that. The constructor only wraps the reads in Kotlin lazy delegates, so
 * building an instance touches no test configuration, and the order of the assignments has no
 * effect.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder;

import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.rds.RdsABTestMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class LegoFeatures {

    /**
     * These raw Lazy fields hold boxed Booleans; each getter casts the value back and unboxes it.
     */
    @NotNull
    private final Lazy commonTestFlagK;

    @NotNull
    private final Lazy commonTestFlagM;

    @NotNull
    private final Lazy commonMapFlagX0;

    @NotNull
    private final Lazy commonMapFlagS2;

    @NotNull
    private final Lazy commonMapFlagF;

    @NotNull
    private final Lazy commonMapFlagL0;

    @NotNull
    private final Lazy rdsTestFlag;

    /**
     * LazyKt.lazy uses the synchronized mode, so if two threads ask for the same flag at once, its
     * reader still runs only once.
     */
    public LegoFeatures() {
        this.commonTestFlagK = LazyKt.lazy(() -> readCommonTestK());
        this.commonMapFlagF = LazyKt.lazy(() -> readCommonMapF());
        this.commonMapFlagL0 = LazyKt.lazy(() -> readCommonMapL0());
        this.rdsTestFlag = LazyKt.lazy(() -> readRdsTestFlag());
        this.commonMapFlagX0 = LazyKt.lazy(() -> readCommonMapX0());
        this.commonMapFlagS2 = LazyKt.lazy(() -> readCommonMapS2());
        this.commonTestFlagM = LazyKt.lazy(() -> readCommonTestM());
    }

    /**
     * Each reader calls one static A/B lookup and runs at most once per instance, through its
     * Lazy.
     */
    private static final boolean readCommonTestM() {
        return CommonABTest.isSduiMultiUdynamicViewRefreshEnabled();
    }

    private static final boolean readCommonTestK() {
        return CommonABTest.isSduiImageFixMatchParentEnabled();
    }

    private static final boolean readCommonMapS2() {
        return CommonABTestMap.Companion.isCommonMapFlagS2Enabled();
    }

    private static final boolean readCommonMapF() {
        return CommonABTestMap.Companion.isCommonMapFlagFEnabled();
    }

    private static final boolean readRdsTestFlag() {
        return RdsABTestMap.Companion.isFixRdsImageIssueEnabled();
    }

    private static final boolean readCommonMapX0() {
        return CommonABTestMap.Companion.isCommonMapFlagX0Enabled();
    }

    private static final boolean readCommonMapL0() {
        return CommonABTestMap.Companion.isCommonMapFlagL0Enabled();
    }

    /**
     * The first call fixes the result for the life of this object. A later change in the A/B
     * source is not seen here, but a new LegoFeatures instance reads it again.
     */
    public final boolean isCommonTestFlagM() {
        return ((Boolean) this.commonTestFlagM.getValue()).booleanValue();
    }

    public final boolean isCommonTestFlagK() {
        return ((Boolean) this.commonTestFlagK.getValue()).booleanValue();
    }

    public final boolean isCommonMapFlagS2() {
        return ((Boolean) this.commonMapFlagS2.getValue()).booleanValue();
    }

    public final boolean isCommonMapFlagF() {
        return ((Boolean) this.commonMapFlagF.getValue()).booleanValue();
    }

    public final boolean isRdsTestFlag() {
        return ((Boolean) this.rdsTestFlag.getValue()).booleanValue();
    }

    public final boolean isCommonMapFlagX0() {
        return ((Boolean) this.commonMapFlagX0.getValue()).booleanValue();
    }

    public final boolean isCommonMapFlagL0() {
        return ((Boolean) this.commonMapFlagL0.getValue()).booleanValue();
    }
}
