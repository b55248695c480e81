/*
 * Receives host lifecycle callbacks that mirror fragment view creation, activity create, start,
 * resume, pause and stop, and fragment destruction. A component can follow the screen through
 * these calls without subclassing it. The container and saved state passed during view creation
 * may be null.
 */
package com.telvilia.mobile.domain.livestream.playersdk.framework.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ILiveCycleMonitor {

    void onCreateView(@NotNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState);

    void onViewCreated(@NotNull View view,
                       @Nullable Bundle savedInstanceState);

    void onActivityCreate();

    void onActivityStart();

    void onActivityResume();

    void onActivityPause();

    void onActivityStop();

    void onFragmentDestroy();
}
