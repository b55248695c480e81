/*
 * Enum of A/B test definitions that implements ABTestMapKey. Each constant holds a set of test
 * numbers, a lifecycle scope, a logging mode and a key set derived from them. The constructor
 * stores the three inputs first and builds keySet last. getKeySet then returns that stored set
 * instead of rebuilding it.
 */
package com.telvilia.mobile.domain.mlp.common;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapKey;
import com.telvilia.mobile.common.multisourcemap.abtestmap.InternalABTestMapKey;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MlpABTestMap implements ABTestMapKey {
    /**
     * One test with a single-number set, scoped to the application lifecycle and logged on query.
     */
    MLP_REMOVE_SPLASH_NUDGE(
            SetsKt.d(100620),
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY);

    @NotNull
    private final Set<Integer> numbers;

    @NotNull
    private final ABTestInfo.LifeCycle lifeCycle;

    @NotNull
    private final ABTestInfo.LogType logType;

    @NotNull
    private final Set<InternalABTestMapKey> keySet;

    MlpABTestMap(Set<Integer> numbers, ABTestInfo.LifeCycle lifeCycle, ABTestInfo.LogType logType) {
        this.numbers = numbers;
        this.lifeCycle = lifeCycle;
        this.logType = logType;
        // Runs after the three fields are assigned, so anything the default implementation reads
        // from this constant is already set.
        this.keySet = this.createKeySet();
    }

    @NotNull
    @Override
    public Set<InternalABTestMapKey> createKeySet() {
        // Builds a new set on each call by passing this constant to the interface's default
        // implementation. The cached copy lives in keySet.
        return ABTestMapKey.DefaultImpls.createKeySet(this);
    }

    @NotNull
    @Override
    public Set<InternalABTestMapKey> getKeySet() {
        return this.keySet;
    }

    @NotNull
    @Override
    public ABTestInfo.LifeCycle getLifeCycle() {
        return this.lifeCycle;
    }

    @NotNull
    @Override
    public ABTestInfo.LogType getLogType() {
        return this.logType;
    }

    @NotNull
    @Override
    public Set<Integer> getNumbers() {
        return this.numbers;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());

    @NotNull
    public static EnumEntries<MlpABTestMap> getEntries() {
        return $ENTRIES;
    }
}
