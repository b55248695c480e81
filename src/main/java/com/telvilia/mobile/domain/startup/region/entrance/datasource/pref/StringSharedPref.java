/*
 * Contract for a string store: setSharedPreferences takes one non-null string, and
 * getSharedPreferences returns a non-null string for a non-null key.
 */
package com.telvilia.mobile.domain.startup.region.entrance.datasource.pref;

import org.jetbrains.annotations.NotNull;

public interface StringSharedPref {
    void setSharedPreferences(@NotNull String str);

    @NotNull
    String getSharedPreferences(@NotNull String str);
}
