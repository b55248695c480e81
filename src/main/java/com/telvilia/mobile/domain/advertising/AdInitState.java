/*
 * Keeps two process-wide LiveData flags, one for ad and one for DCO initialization, both starting
 * at FALSE; the single INSTANCE returns the same MutableLiveData objects to every caller, so a
 * value set by one caller reaches all observers.
 */
package com.telvilia.mobile.domain.advertising;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class AdInitState {
    @NotNull
    public static final AdInitState INSTANCE = new AdInitState();

    @NotNull
    private static MutableLiveData<Boolean> adInitialized = new MutableLiveData(Boolean.FALSE);
    @NotNull
    private static MutableLiveData<Boolean> dcoInitialized;

    private AdInitState() {
    }

    @NotNull
    public final MutableLiveData<Boolean> getAdInitialized() {
        return adInitialized;
    }

    @NotNull
    public final MutableLiveData<Boolean> getDcoInitialized() {
        return dcoInitialized;
    }


    static {
        dcoInitialized = new MutableLiveData(Boolean.FALSE);
    }
}
