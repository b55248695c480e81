package com.telvilia.mobile.domain.mlp.main.model;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Combines state from several providers into the LiveData returned by getState().
 */
public interface ViewStateGroup extends ViewStateHolder {

    // 사용할 때 addState가 완료된 후 getState 를 가져가야 한다
    void addState(@Nullable final ViewStateProvider provider);

    // 사용할 때 addState가 완료된 후 getState 를 가져가야 한다
    void addStates(@Nullable final List<? extends ViewStateProvider> providerList);

}
