/*
 * Dagger factory for EasyLoginLoggerImpl: get() asks interactorProvider for an ILogInteractor and
 * hands it to the static newInstance, which calls the constructor, so each get() yields a new
 * logger; newInstance can also be called directly with any interactor.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.logger;

import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EasyLoginLoggerImpl_Factory implements Factory<EasyLoginLoggerImpl> {
    private Provider<ILogInteractor> interactorProvider;

    public static EasyLoginLoggerImpl newInstance(ILogInteractor interactor) {
        return new EasyLoginLoggerImpl(interactor);
    }

    @Override
    public EasyLoginLoggerImpl get() {
        return newInstance(interactorProvider.get());
    }
}
