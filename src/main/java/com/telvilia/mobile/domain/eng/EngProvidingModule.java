/*
 * Hilt module that provides the set of IntentLink entries contributed by engineering mode,
 * currently the single link exposed by the remote intent builder's companion.
 */
package com.telvilia.mobile.domain.eng;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.domain.eng.common.deeplink.EngModeMenuRemoteIntentBuilder;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import java.util.LinkedHashSet;
import java.util.Set;

@Module
@InstallIn(SingletonComponent.class)
public final class EngProvidingModule {
    @Provides
    public final Set<IntentLink> provideIntentLinks() {
        // LinkedHashSet keeps insertion order; with no scope annotation, each request builds a new
        // set.
        LinkedHashSet<IntentLink> intentLinks = new LinkedHashSet<>();
        intentLinks.add(EngModeMenuRemoteIntentBuilder.Companion.getIntentLink());
        return intentLinks;
    }
}
