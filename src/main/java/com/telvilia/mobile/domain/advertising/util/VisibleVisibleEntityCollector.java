/*
 * Contract that returns the currently visible entities as a list, with each entity paired with an
 * Integer.
 */
package com.telvilia.mobile.domain.advertising.util;

import com.telvilia.mobile.domain.advertising.dco.hooks.VisibleEntityInfo;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface VisibleVisibleEntityCollector {

    @NotNull
    List<Pair<Integer, VisibleEntityInfo>> collectVisibleEntities();
}
