/*
 * Holds the registered test definitions and connects the ABTest library to this app. initialize
 * fills abInfoMap, collects ON_QUERY keys and builds a comma-separated key string. It then stores
 * the Application and starts a thread that calls initAbTest. The getters that the library path
 * uses also call initAbTest, so whichever call comes first does the one-time library setup. The
 * lifecycle, tracker and request factory objects created here all read their state back through
 * this delegate.
 */
package com.telvilia.mobile.common.abtest.internal;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.abtest.ABTest;
import com.telvilia.mobile.abtest.dto.ABTestItem;
import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ABTestDelegate implements IABTestDelegate {
    public static final String KEY = "key";

    private final ModuleLazy<Context> appContextLazy = new ModuleLazy<>(CommonModule.APPLICATION_CONTEXT);
    private final ModuleLazy<CoupangNetwork> networkLazy = new ModuleLazy<>(CommonModule.NETWORK);
    private final ModuleLazy<EngModeWrapper> engModeLazy = new ModuleLazy<>(CommonModule.ENG_MODE);

    @SuppressLint("UseSparseArrays")
    private final Map<Integer, ABTestInfo> abInfoMap = new HashMap<>();

    private final ABTestDelegateLifecycle lifecycle = new ABTestDelegateLifecycle(this);
    private final ABTestDelegateTracker tracker = new ABTestDelegateTracker(this);
    private final ABTestDelegateRequestFactory requestFactory = new ABTestDelegateRequestFactory(this);

    private Application application = null;
    private List<Integer> onQueryKeys = new ArrayList<>();
    private String keyString = "";

    private final Set<Integer> trackedKeys = new HashSet<>();

    /**
     * A non-null application marks setup as still pending. The check is repeated inside the lock
     * so that two threads cannot both build the library.
     */
    private void initAbTest() {
        if (application != null) {
            synchronized (this) {
                if (application != null) {
                    ABTest.Companion
                            .builder()
                            .application(application)
                            .lifecycle(lifecycle)
                            .requestFactory(requestFactory)
                            .tracker(tracker)
                            .init();
                    application.registerActivityLifecycleCallbacks(ABTest.Companion.getActivityLifecycleCallbacks());
                    // Clearing the field makes later calls skip setup. Before initialize it is
                    // already null, so earlier calls do nothing.
                    application = null;
                }
            }
        }
    }

    /**
     * The tracker skips any key in this set, and removeNonApplicationKeys takes NON_APPLICATION
     * tests out of it.
     */
    @Override
    public Set<Integer> getTrackedKeys(){
        return trackedKeys;
    }

    @NonNull
    @Override
    public Set<Integer> getAbTestKeys() {
        // Returns a copy, so callers cannot change the registered keys.
        return new HashSet<>(abInfoMap.keySet());
    }

    @Override
    public EngModeWrapper getEngModeWrapper(){
        return engModeLazy.get();
    }

    @Override
    public ABTestInfo getInfo(int testId){
        return abInfoMap.get(testId);
    }

    @Override
    public Context getContext(){
        return appContextLazy.get();
    }

    @Override
    public void updateAbList(String time, List<ABTestItem> items){
        // The time is stored first, so the next list request sends it as the "t" parameter.
        initAbTest();
        ABTestSharedPref.setLastAbRequestTime(time);
        ABTest.Companion.updateItems(items);
    }

    @Override
    public void initialize(Application application, List<ABTestInfo> abTestInfo, boolean errorOnDuplicateKey) {
        StringBuilder keyBuilder = new StringBuilder();
        for (ABTestInfo info : abTestInfo) {
            // When duplicates are allowed, a repeated id replaces the earlier info but is still
            // appended again to onQueryKeys and keyString, so ids 3 and 3 give "3,3".
            if (errorOnDuplicateKey && abInfoMap.containsKey(info.testId)) {
                throw new RuntimeException("ABTestManager contains already : " + info.testId);
            }

            abInfoMap.put(info.testId, info);

            if (info.logType == ABTestInfo.LogType.ON_QUERY) {
                onQueryKeys.add(info.testId);
            }

            keyBuilder.append(info.testId).append(',');
        }
        // Drops the trailing comma, so ids 1 and 2 give "1,2". An empty list leaves the builder
        // empty, and deleteCharAt(-1) throws StringIndexOutOfBoundsException.
        keyBuilder.deleteCharAt(keyBuilder.length() - 1);

        keyString = keyBuilder.toString();
        this.application = application;
        // Library setup runs off the calling thread. The lock in initAbTest still limits it to
        // once when a getter races with this thread.
        new Thread(new Runnable() {
            @Override public void run() {
                initAbTest();
            }
        }).start();
    }

    @Override
    public CoupangNetwork getNetwork(){
        return networkLazy.get();
    }

    @NonNull
    @Override
    public String getKeyString() {
        initAbTest();
        return keyString;
    }

    @NonNull
    @Override
    public List<Integer> getOnQueryKeys(){
        initAbTest();
        return onQueryKeys;
    }

    @Override
    public ABTestItem getItem(int key){
        initAbTest();
        return ABTest.getItem(key);
    }

    void refreshTracker(){
        tracker.clearTracked();
    }

    /**
     * Runs after each successful list response, so NON_APPLICATION tests become trackable again
     * for the new list.
     */
    public void removeNonApplicationKeys() {
        for (ABTestInfo info : abInfoMap.values()) {
            if (info.lifeCycle == ABTestInfo.LifeCycle.NON_APPLICATION) {
                trackedKeys.remove(info.testId);
            }
        }
    }
}
