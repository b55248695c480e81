/*
 * Plugs the intro feature into the module system. getModuleInfos registers one IntroModelProvider,
 * which creates the lifecycle observer and assembles an interactor from modules fetched through
 * ModuleManager. getIntentLinks exposes the splash link, and setActive resolves the intro entries
 * when the module is switched on.
 */
package com.telvilia.mobile.domain.intro.exporter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.telvilia.mobile.common.abtest.ABTestManager;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.intro.common.deeplink.SplashRemoteIntentBuilder;
import com.telvilia.mobile.domain.intro.common.module.IIntroInteractor;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.intro.common.module.IntroModelProvider;
import com.telvilia.mobile.domain.intro.common.module.IntroModule;
import com.telvilia.mobile.domain.intro.model.IntroObserver;
import com.telvilia.mobile.domain.intro.model.interactor.rx.CachedIntroInteractor;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;

import java.util.Collections;
import java.util.List;

public class IntroModuleExporter extends ModuleExporter {
    @Override
    public void setActive(boolean isActivate) {
        // Deactivation does nothing. Activation resolves both entries up front, so lookup work
        // happens at activation rather than at first real use.
        if (!isActivate) { return; }
        ModuleManager.get(IntroModule.INTRO_BEHAVIOR);
        ModuleManager.get(IntroModule.INTRO_MODEL_PROVIDER);
    }

    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull final Context context) {
        // Only the model provider is registered here, under INTRO_MODEL_PROVIDER.
        return Collections.singletonList(new ModuleInfo<>(IntroModule.INTRO_MODEL_PROVIDER, new IntroModelProvider() {
            @NonNull
            @Override
            public LifecycleObserver createLifecycleObserver(@NonNull Activity activity) {
                return new IntroObserver(activity);
            }

            @NonNull
            @Override
            public IIntroInteractor createInteractor(@NonNull Context context) {
                // Dependencies are looked up on each call, so every new interactor receives the
                // module instances current at that moment.
                final CoupangNetwork coupangNetwork = ModuleManager.get(CommonModule.NETWORK);
                final DeviceUser user = ModuleManager.get(CommonModule.DEVICE_USER);
                final ABTestManager abTestManager = ModuleManager.get(CommonModule.AB_TEST_MANAGER);
                // The push module registers a provider rather than the behavior itself, so get()
                // is needed to obtain the PushBehavior.
                final PushBehavior pushBehavior = ModuleManager.get(NotificationModule.PUSH_BEHAVIOR_PROVIDER).get();
                final IntroBehavior introBehavior = ModuleManager.get(IntroModule.INTRO_BEHAVIOR);
                return new CachedIntroInteractor(context, coupangNetwork, user, abTestManager, pushBehavior, introBehavior, null);
            }
        }));
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        return Collections.singletonList(SplashRemoteIntentBuilder.SPLASH);
    }
}
