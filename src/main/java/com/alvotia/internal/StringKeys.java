/*
 * Holds twelve string keys and six string groups, all read from LazySingletonRegistry once when
 * the class initializes, plus one JsonConfig per instance. Reading each registry value forces that
 * lazy at that moment. As a result, the first touch of any static member, or the first
 * construction, pays to compute every entry. The groups are mutable ArrayLists held in static
 * fields, so every reader sees the same lists and any change to one is visible everywhere.
 */
package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class StringKeys {

    public static final String KEY_1;
    public static final String KEY_2;
    public static final String KEY_3;
    public static final String KEY_4;
    public static final String KEY_5;
    public static final String KEY_6;
    public static final String KEY_7;
    public static final String KEY_8;
    public static final String KEY_9;
    public static final String KEY_10;
    public static final String KEY_11;
    public static final String KEY_12;
    /**
     * Group sizes are fixed by the static initializer at 6, 2, 16, 3, 1 and 7 entries, 35 strings
     * in all.
     */
    public static final ArrayList GROUP_1;
    public static final ArrayList GROUP_2;
    public static final ArrayList GROUP_3;
    public static final ArrayList GROUP_4;
    public static final ArrayList GROUP_5;
    public static final ArrayList GROUP_6;
    /**
     * The only per-instance state; unlike the keys and groups, it can differ between instances.
     */
    public final JsonConfig config;

    /**
     * Constructing an instance first triggers class initialization, so every registry value below
     * is computed before this constructor body runs.
     */
    public StringKeys(JsonConfig jsonConfig) {
        this.config = jsonConfig;
    }

    static {
        // Keys are assigned in textual order. If any registry value throws, class initialization
        // fails: the first use of StringKeys throws ExceptionInInitializerError, and later uses
        // throw NoClassDefFoundError.
        KEY_1 = (String) LazySingletonRegistry.stringKey1.getValue();
        KEY_2 = (String) LazySingletonRegistry.stringKey2.getValue();
        KEY_3 = (String) LazySingletonRegistry.stringKey3.getValue();
        KEY_4 = (String) LazySingletonRegistry.stringKey4.getValue();
        KEY_5 = (String) LazySingletonRegistry.stringKey5.getValue();
        KEY_6 = (String) LazySingletonRegistry.stringKey6.getValue();
        KEY_7 = (String) LazySingletonRegistry.stringKey7.getValue();
        KEY_8 = (String) LazySingletonRegistry.stringKey8.getValue();
        KEY_9 = (String) LazySingletonRegistry.stringKey9.getValue();
        KEY_10 = (String) LazySingletonRegistry.stringKey10.getValue();
        KEY_11 = (String) LazySingletonRegistry.stringKey11.getValue();
        KEY_12 = (String) LazySingletonRegistry.stringKey12.getValue();
        // arrayListOf builds a new ArrayList in argument order, so a list index is the entry
        // number minus one; for example, group1Entry3 sits at index 2.
        GROUP_1 = CollectionsKt.arrayListOf(
                (String) LazySingletonRegistry.group1Entry1.getValue(),
                (String) LazySingletonRegistry.group1Entry2.getValue(),
                (String) LazySingletonRegistry.group1Entry3.getValue(),
                (String) LazySingletonRegistry.group1Entry4.getValue(),
                (String) LazySingletonRegistry.group1Entry5.getValue(),
                (String) LazySingletonRegistry.group1Entry6.getValue()
        );
        GROUP_2 = CollectionsKt.arrayListOf(
                (String) LazySingletonRegistry.group2Entry1.getValue(),
                (String) LazySingletonRegistry.group2Entry2.getValue()
        );
        // The largest group; its sixteen entries occupy indices 0 through 15.
        GROUP_3 = CollectionsKt.arrayListOf(
                (String) LazySingletonRegistry.group3Entry1.getValue(),
                (String) LazySingletonRegistry.group3Entry2.getValue(),
                (String) LazySingletonRegistry.group3Entry3.getValue(),
                (String) LazySingletonRegistry.group3Entry4.getValue(),
                (String) LazySingletonRegistry.group3Entry5.getValue(),
                (String) LazySingletonRegistry.group3Entry6.getValue(),
                (String) LazySingletonRegistry.group3Entry7.getValue(),
                (String) LazySingletonRegistry.group3Entry8.getValue(),
                (String) LazySingletonRegistry.group3Entry9.getValue(),
                (String) LazySingletonRegistry.group3Entry10.getValue(),
                (String) LazySingletonRegistry.group3Entry11.getValue(),
                (String) LazySingletonRegistry.group3Entry12.getValue(),
                (String) LazySingletonRegistry.group3Entry13.getValue(),
                (String) LazySingletonRegistry.group3Entry14.getValue(),
                (String) LazySingletonRegistry.group3Entry15.getValue(),
                (String) LazySingletonRegistry.group3Entry16.getValue()
        );
        GROUP_4 = CollectionsKt.arrayListOf(
                (String) LazySingletonRegistry.group4Entry1.getValue(),
                (String) LazySingletonRegistry.group4Entry2.getValue(),
                (String) LazySingletonRegistry.group4Entry3.getValue()
        );
        // A single-entry group is still an ArrayList, so callers can handle every group the same
        // way.
        GROUP_5 = CollectionsKt.arrayListOf(
                (String) LazySingletonRegistry.group5Entry1.getValue()
        );
        // The last group, with seven entries at indices 0 through 6; it finishes static
        // initialization, after which every key and group is set.
        GROUP_6 = CollectionsKt.arrayListOf(
                (String) LazySingletonRegistry.group6Entry1.getValue(),
                (String) LazySingletonRegistry.group6Entry2.getValue(),
                (String) LazySingletonRegistry.group6Entry3.getValue(),
                (String) LazySingletonRegistry.group6Entry4.getValue(),
                (String) LazySingletonRegistry.group6Entry5.getValue(),
                (String) LazySingletonRegistry.group6Entry6.getValue(),
                (String) LazySingletonRegistry.group6Entry7.getValue()
        );
    }
}
