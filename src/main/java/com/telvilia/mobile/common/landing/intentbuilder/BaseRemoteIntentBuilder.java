/*
 * Builds intents whose destination comes from a chain of IntentProvider objects instead of a
 * target class. Each constructor seeds the chain with one RemoteIntentProvider, for either a URI
 * or a class, and subclasses may append more with addProvider. build lets the base builder make
 * the intent, then runs every provider over it in the order added, so a later provider can
 * overwrite what an earlier one set.
 */
package com.telvilia.mobile.common.landing.intentbuilder;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.provider.IntentProvider;
import com.telvilia.mobile.common.landing.intentbuilder.provider.RemoteIntentProvider;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseRemoteIntentBuilder<T extends ActivityIntentBuilderInterface> extends ActivityIntentBuilder<T> implements IntentProvider {
    @Override
    protected final Class getTargetClass() {
        return null;
    }

    @Override
    public final Intent build(Context context) {
        return this.setIntent(context, super.build(context));
    }

    // The field initializer runs before either constructor body, so the list exists when the seed
    // provider is added, and index 0 always holds that seed.
    private List providers = new ArrayList();

    /**
     * 주어진 uri 로 VIEW intent 를 만든다.
     *
     * @param uri
     */
    protected BaseRemoteIntentBuilder(String uri) {
        this.providers.add(new RemoteIntentProvider(uri));
    }

    /**
     * 주어진 클래스를 대상으로 하는 intent 를 만든다.
     *
     * @param targetClass
     */
    protected BaseRemoteIntentBuilder(Class targetClass) {
        this.providers.add(new RemoteIntentProvider(targetClass));
    }

    /**
     * IntentProvider 추가
     *
     * @param provider
     */
    protected final void addProvider(IntentProvider provider) {
        this.providers.add(provider);
    }

    /**
     * 첫 번째 provider 가 RemoteIntentProvider 인 경우 uri 를 교체한다.
     *
     * @param uri
     * @return
     */
    protected final BaseRemoteIntentBuilder setUri(final String uri) {
        // Only the seed provider changes, and the new URI takes effect on the next build. If the
        // seed was made from a class, that class still wins over the URI.
        if (providers != null && providers.get(0) instanceof RemoteIntentProvider) {
            ((RemoteIntentProvider) providers.get(0)).setUri(uri);
        }
        return this;
    }

    @Override
    public final Intent setIntent(Context context, @NonNull Intent intent) {
        for (IntentProvider provider : (List<IntentProvider>) providers) {
            provider.setIntent(context, intent);
        }
        return intent;
    }
}
