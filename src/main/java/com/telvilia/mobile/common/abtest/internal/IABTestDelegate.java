/*
 * Declares what the A/B setup exposes: registered test info and keys, the tracked and ON_QUERY key
 * sets, network, context and engineering-mode access, item lookup, list updates and
 * initialization. ABTestDelegateLifecycle depends only on this interface and reads getInfo from
 * it.
 */
package com.telvilia.mobile.common.abtest.internal;

import android.app.Application;
import android.content.Context;

import com.telvilia.mobile.abtest.dto.ABTestItem;
import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;

import java.util.List;
import java.util.Set;

public interface IABTestDelegate {

    Set<Integer> getTrackedKeys();

    Set<Integer> getAbTestKeys();

    String getKeyString();

    List<Integer> getOnQueryKeys();

    CoupangNetwork getNetwork();

    Context getContext();

    EngModeWrapper getEngModeWrapper();

    ABTestInfo getInfo(int key);

    ABTestItem getItem(int key);

    void updateAbList(String time, List<ABTestItem> items);

    void initialize(Application application, List<ABTestInfo> abTestInfos, boolean errorOnDuplicateKey);

}
