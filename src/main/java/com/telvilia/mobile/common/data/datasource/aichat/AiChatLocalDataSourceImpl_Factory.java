/*
 * Dagger factory for AiChatLocalDataSourceImpl, which takes no dependencies, so every get simply
 * returns a new instance.
 */
package com.telvilia.mobile.common.data.datasource.aichat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiChatLocalDataSourceImpl_Factory implements Factory<AiChatLocalDataSourceImpl> {
    @Override
    public AiChatLocalDataSourceImpl get() {
        return newInstance();
    }

    public static AiChatLocalDataSourceImpl newInstance() {
        return new AiChatLocalDataSourceImpl();
    }

    /**
     * Holder idiom: the shared factory is created only when InstanceHolder is first touched, and
     * the JVM's class initialization makes that creation happen once.
     */
    private static final class InstanceHolder {
        static final AiChatLocalDataSourceImpl_Factory INSTANCE = new AiChatLocalDataSourceImpl_Factory();
    }
}
