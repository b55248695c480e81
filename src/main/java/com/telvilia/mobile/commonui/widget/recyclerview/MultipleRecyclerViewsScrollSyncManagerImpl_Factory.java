/*
 * Dagger factory for the scroll-sync manager implementation, which takes no dependencies: get
 * delegates to newInstance, so every call builds a new, separate manager rather than returning a
 * shared one.
 */
package com.telvilia.mobile.commonui.widget.recyclerview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultipleRecyclerViewsScrollSyncManagerImpl_Factory implements Factory<MultipleRecyclerViewsScrollSyncManagerImpl> {

    /**
     * Holder idiom: INSTANCE is created only when this nested class is first initialized, and the
     * JVM makes that initialization thread-safe without locking.
     */
    private static final class InstanceHolder {
        static final MultipleRecyclerViewsScrollSyncManagerImpl_Factory INSTANCE = new MultipleRecyclerViewsScrollSyncManagerImpl_Factory();
    }

    public static MultipleRecyclerViewsScrollSyncManagerImpl newInstance() {
        return new MultipleRecyclerViewsScrollSyncManagerImpl();
    }

    @Override
    public MultipleRecyclerViewsScrollSyncManagerImpl get() {
        return newInstance();
    }

}
