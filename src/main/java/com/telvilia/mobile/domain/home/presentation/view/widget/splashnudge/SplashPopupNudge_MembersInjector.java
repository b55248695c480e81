/*
 * Fills the injectable fields of SplashPopupNudge. injectMembers takes one value from each of five
 * providers and assigns it through the matching static inject method. Because those methods write
 * the fields directly, the fields in SplashPopupNudge cannot be private. The view model goes into
 * the field named viewModel.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.home.common.data.repository.NudgeSnoozeRepository;
import com.telvilia.mobile.domain.home.presentation.viewmodels.splash.SplashPopupNudgeViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashPopupNudge_MembersInjector implements MembersInjector<SplashPopupNudge> {
    /**
     * The Provider fields are raw, and injectMembers casts each get result to its target type, so
     * a provider of the wrong type fails there with ClassCastException.
     */
    private Provider commonListAdapterFactoryProvider;
    private Provider globalDispatcherProvider;
    private Provider nudgeSnoozeRepositoryProvider;
    private Provider schemeHandlerProvider;
    private Provider splashPopupNudgeViewModelProvider;

    public static void injectCommonListAdapterFactory(SplashPopupNudge splashPopupNudge, CommonListAdapterFactory commonListAdapterFactory) {
        splashPopupNudge.commonListAdapterFactory = commonListAdapterFactory;
    }

    public static void injectGlobalDispatcher(SplashPopupNudge splashPopupNudge, GlobalDispatcher globalDispatcher) {
        splashPopupNudge.globalDispatcher = globalDispatcher;
    }

    public static void injectNudgeSnoozeRepository(SplashPopupNudge splashPopupNudge, NudgeSnoozeRepository nudgeSnoozeRepository) {
        splashPopupNudge.nudgeSnoozeRepository = nudgeSnoozeRepository;
    }

    public static void injectSchemeHandler(SplashPopupNudge splashPopupNudge, SchemeHandler schemeHandler) {
        splashPopupNudge.schemeHandler = schemeHandler;
    }

    public static void injectSplashPopupNudgeViewModel(SplashPopupNudge splashPopupNudge, SplashPopupNudgeViewModel splashPopupNudgeViewModel) {
        splashPopupNudge.viewModel = splashPopupNudgeViewModel;
    }

    @Override
    public void injectMembers(SplashPopupNudge splashPopupNudge) {
        injectSchemeHandler(splashPopupNudge, (SchemeHandler) this.schemeHandlerProvider.get());
        injectGlobalDispatcher(splashPopupNudge, (GlobalDispatcher) this.globalDispatcherProvider.get());
        injectCommonListAdapterFactory(splashPopupNudge, (CommonListAdapterFactory) this.commonListAdapterFactoryProvider.get());
        injectSplashPopupNudgeViewModel(splashPopupNudge, (SplashPopupNudgeViewModel) this.splashPopupNudgeViewModelProvider.get());
        injectNudgeSnoozeRepository(splashPopupNudge, (NudgeSnoozeRepository) this.nudgeSnoozeRepositoryProvider.get());
    }
}
