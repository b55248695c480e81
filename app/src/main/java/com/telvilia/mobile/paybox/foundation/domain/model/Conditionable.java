/*
 * Contract for models that expose an optional list of section expansion states as their condition.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface Conditionable {

    @Nullable
    List<ExpandableType> getCondition();
}
