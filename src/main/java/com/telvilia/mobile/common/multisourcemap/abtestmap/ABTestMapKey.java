/*
 * Describes a group of A/B tests that share one life cycle and one log type, identified by a set
 * of test numbers. createKeySet expands that group into one internal key per number, each wrapping
 * an ABTestInfo built from the number and the shared settings.
 */
package com.telvilia.mobile.common.multisourcemap.abtestmap;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public interface ABTestMapKey {
    @NotNull Set<Integer> getNumbers();
    @NotNull ABTestInfo.LifeCycle getLifeCycle();
    @NotNull ABTestInfo.LogType getLogType();

    @NotNull Set<InternalABTestMapKey> getKeySet();

    default @NotNull Set<InternalABTestMapKey> createKeySet() { return DefaultImpls.createKeySet2(this); }

    final class DefaultImpls {
        @NotNull
        public static Set<InternalABTestMapKey> createKeySet2(ABTestMapKey key) {
            // The double cast reads the Integer set as Number elements, so intValue can unbox each
            // one.
            Iterable<Number> numbers = (Iterable<Number>) (Iterable<?>) key.getNumbers();
            // The list is presized with collectionSizeOrDefault, which returns a collection's own
            // size and falls back to 10 otherwise.
            Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(numbers, 10));
            for (Number number : numbers) {
                // For example, numbers {3, 7} yield ABTestInfo(3, lc, lt) and ABTestInfo(7, lc,
                // lt), where lc and lt are read from this key.
                collection.add(new InternalABTestMapKey(new ABTestInfo(number.intValue(), key.getLifeCycle(), key.getLogType())));
            }
            // toSet keeps only distinct keys under InternalABTestMapKey equality; an empty number
            // set gives an empty key set.
            return CollectionsKt.toSet((Iterable) collection);
        }
    }
}
