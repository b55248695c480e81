/*
 * Two boolean checks on a nullable scheme string: whether it is a target, and the result of
 * doAction.
 */
package com.telvilia.mobile.domain.travel.common.scheme;

import org.jetbrains.annotations.Nullable;

public interface TravelRedirectSchemeABTestCondition {
    boolean isTargetScheme(@Nullable String str);

    boolean doAction(@Nullable String str);
}
