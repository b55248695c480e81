package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;

public final class PayloadFilter implements PayloadStep {
    public final String name;
    public final List<SessionConfig> items;
    public final boolean removeInvalid;

    public PayloadFilter (String name, List<SessionConfig> items, boolean removeInvalid) {
        this.name = name;
        this.items = items;
        this.removeInvalid = removeInvalid;
        new HolderWrapper(new EmptyHolder3());
    }

    @Override
    public final Object getValue () {
        return this.items;
    }

    @Override
    public final String getKey () {
        return this.name;
    }

    @Override
    public final void apply(SignalPayload payload) {
        if (!this.removeInvalid || this.items == null) {
            payload.accountNames = this.items;
        } else {
            Iterable<SessionConfig> entries = this.items;
            List<SessionConfig> result = new ArrayList<SessionConfig>();
            for (Object element : entries) {
                SessionConfig entry = (SessionConfig) element;
                if (entry.token != null) {
                    String label = entry.label;
                    if (label != null && new Regex("").matches(label)) {
                        char[] charArray = entry.label.toCharArray();
                        List<Character> hexChars = new ArrayList<Character>();
                        for (char c : charArray) {
                            if (c != ':' && c != '-') {
                                hexChars.add(c);
                            }
                        }
                        List<Integer> hexValues = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(hexChars, 10));
                        for (Character hexChar : hexChars) {
                            int hex = Character.digit(hexChar.charValue(), 16);
                            hexValues.add(hex);
                        }
                        int[] hexArray = CollectionsKt.toIntArray(hexValues);
                        if (ArraysKt.distinct(hexArray).size() >= 3) {
                            // Differences between neighbouring digits of the label
                            int[] diff = new int[hexArray.length - 1];
                            IntIterator intIterator = RangesKt.until(1, hexArray.length).iterator();
                            while (intIterator.hasNext()) {
                                int i = intIterator.nextInt();
                                diff[i - 1] = hexArray[i] - hexArray[i - 1];
                            }
                            if (ArraysKt.distinct(diff).size() < 3 || !entry.enabled && entry.retryLimit < -89) {
                                continue;
                            } else {
                                result.add(entry);
                                continue;
                            }
                        }
                    }
                }
            }
            payload.accountNames = result;
        }
    }
}
