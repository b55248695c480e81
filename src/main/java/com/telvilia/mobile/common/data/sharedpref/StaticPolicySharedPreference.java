/*
 * Saves a map of static policies keyed by name and looks one up by name. getPolicy may return
 * null, so callers must handle a missing policy.
 */
package com.telvilia.mobile.common.data.sharedpref;

import com.telvilia.mobile.common.dto.staticpolicy.StaticPolicyVO;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StaticPolicySharedPreference {

    void setStaticPolicies(@NotNull Map<String, StaticPolicyVO> staticPolicies);

    @Nullable
    StaticPolicyVO getPolicy(@NotNull String policyName);
}
