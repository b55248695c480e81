package com.alvotia.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public abstract class MapSimilarity {
    public static final <T> void addCombinations(ArrayList<ArrayList<T>> result,
                                                 ArrayList<T> items, ArrayList<T> prefix,
                                                 int index) {
        if (index == items.size()) {
            result.add(prefix);
            return;
        }
        ArrayList<T> without = new ArrayList<>(prefix);
        addCombinations(result, items, without, index + 1);
        prefix.add(items.get(index));
        addCombinations(result, items, new ArrayList<>(prefix), index + 1);
    }

    public static final <K> double similarity(LinkedHashMap<K, Double> a, LinkedHashMap<K, Double> b) {
        double sumA = CollectionsKt.sumOfDouble(a.values()) + CollectionsKt.sumOfDouble(b.values());
        if (sumA == 0.0d) {
            return 0.0d;
        }
        LinkedHashMap<K, Double> interA = new LinkedHashMap<>();
        for (Map.Entry<K, Double> e : a.entrySet()) {
            K k = e.getKey();
            if (b.containsKey(k)) interA.put(k, e.getValue());
        }
        double sum1 = CollectionsKt.sumOfDouble(interA.values());
        LinkedHashMap<K, Double> interB = new LinkedHashMap<>();
        for (Map.Entry<K, Double> e : b.entrySet()) {
            K k = e.getKey();
            if (a.containsKey(k)) interB.put(k, e.getValue());
        }
        double sum2 = CollectionsKt.sumOfDouble(interB.values());
        return (sum1 + sum2) / sumA;
    }
}
