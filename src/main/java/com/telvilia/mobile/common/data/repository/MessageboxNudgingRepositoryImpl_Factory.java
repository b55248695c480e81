/*
 * Dagger factory that wraps the MessageBoxNudgingRemoteDataSource from its provider in a new
 * MessageboxNudgingRepositoryImpl.
 */
package com.telvilia.mobile.common.data.repository;

import com.telvilia.mobile.common.data.datasource.MessageBoxNudgingRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageboxNudgingRepositoryImpl_Factory implements Factory<MessageboxNudgingRepositoryImpl> {
    private Provider<MessageBoxNudgingRemoteDataSource> sourceProvider;

    @Override
    public MessageboxNudgingRepositoryImpl get() {
        // A new repository is constructed each time get is called; this factory does not retain
        // one.
        return newInstance(sourceProvider.get());
    }

    public static MessageboxNudgingRepositoryImpl newInstance(MessageBoxNudgingRemoteDataSource source) {
        return new MessageboxNudgingRepositoryImpl(source);
    }
}
