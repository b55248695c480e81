/*
 * Wires Fbi components into the app-wide Hilt SingletonComponent. The interface's five @Binds
 * methods map implementations to the interfaces they serve: three are singletons, one is unscoped,
 * and one adds FbiSchemeHandler to a keyed map of scheme actions. The Companion builds plain
 * values: the A/B test info set, a one-link intent set, view holder factories and a URL params
 * builder factory. Separate generated factory classes read each of these by calling the matching
 * Companion getter.
 */
package com.telvilia.mobile.domain.fbi;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.fbi.abtest.FbiABTest;
import com.telvilia.mobile.domain.fbi.abtest.FbiABTestMap;
import com.telvilia.mobile.domain.fbi.common.deeplink.FbiRemoteIntentBuilder;
import com.telvilia.mobile.domain.fbi.common.module.FbiListFragmentProvider;
import com.telvilia.mobile.domain.fbi.common.module.FbiModelProvider;
import com.telvilia.mobile.domain.fbi.deeplink.FbiRemoteIntentBuilderImpl;
import com.telvilia.mobile.domain.fbi.exporter.FbiCommonViewHolderFactorySet;
import com.telvilia.mobile.domain.fbi.landing.FbiSchemeHandler;
import com.telvilia.mobile.domain.fbi.model.FbiModelProviderImpl;
import com.telvilia.mobile.domain.fbi.url.FbiUrlParamsBuilder;
import com.telvilia.mobile.domain.fbi.usecases.FbiUseCaseProvider;
import com.telvilia.mobile.domain.fbi.usecases.FbiUseCaseProviderImpl;
import com.telvilia.mobile.domain.fbi.util.FbiListFragmentProviderImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Singleton;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({
  SingletonComponent.class
})
public interface FbiSingletonModule {
  // Static handle to the Companion singleton, which the generated factories use to reach its
  // getters.
  @NotNull
  FbiSingletonModule.Companion Companion = FbiSingletonModule.Companion.INSTANCE;

  @Singleton
  @Binds
  @NotNull
  FbiModelProvider bindFbiModelProvider(@NotNull FbiModelProviderImpl fbiModelProvider);

  @Singleton
  @Binds
  @NotNull
  FbiUseCaseProvider bindFbiUseCaseProvider(@NotNull FbiUseCaseProviderImpl fbiUseCaseProviderImpl);

  // Map multibinding: adds FbiSchemeHandler to the SchemeAction map under the key
  // frequentlyBoughtItem. Dagger rejects a second binding with the same key in the component.
  @SchemeHandler.SchemeHandlerClassKey("frequentlyBoughtItem")
  @IntoMap
  @Binds
  @NotNull
  SchemeAction bindFbiSchemeHandler(@NotNull FbiSchemeHandler fbiSchemeHandler);

  @Singleton
  @Binds
  @NotNull
  FbiListFragmentProvider bindFbiListFragmentProvider(@NotNull FbiListFragmentProviderImpl fbiListFragmentProviderImpl);

  // Unlike the three singleton bindings above, this one adds no scope of its own.
  @Binds
  @NotNull
  FbiRemoteIntentBuilder bindFbiRemoteIntentBuilder(@NotNull FbiRemoteIntentBuilderImpl fbiRemoteIntentBuilderImpl);

  public static final class Companion {
    static final Companion INSTANCE = new Companion();

    /**
     * Walks every FbiABTest.Info constant in declaration order and collects its wrapped
     * ABTestInfo. The list is pre-sized to the constant count, so it never grows during the loop.
     */
    public final Set getABTestInfoSet() {
      FbiABTest.Info[] infos = FbiABTest.Info.values();
      Collection<ABTestInfo> collection = new ArrayList<>(infos.length);
      for (FbiABTest.Info info : infos) {
        collection.add(info.value);
      }
      // enum-declared tests joined with the mapped ones
      return CollectionsKt.B1(CollectionsKt.A1(collection), FbiABTestMap.Companion.getMap());
    }

    /**
     * Builds a new mutable set on each call, holding exactly the one link that
     * FbiRemoteIntentBuilder.Companion creates.
     */
    public final Set getIntentLinkSet() {
      LinkedHashSet set = new LinkedHashSet();
      set.add(FbiRemoteIntentBuilder.Companion.createIntentLink());
      return set;
    }

    /**
     * Constructs a new FbiCommonViewHolderFactorySet on every call and returns its factories.
     */
    public final Set getFbiCommonViewHolderFactorySet() {
      return new FbiCommonViewHolderFactorySet().getFactories();
    }

    /**
     * Returns a factory rather than a builder: each time the lambda runs it makes a new
     * FbiUrlParamsBuilder, so no two callers share builder state.
     */
    public final UrlParamsBuilderProvider.BuilderFactory getFbiUrlParamsBuilderFactory() {
      return () -> createUrlParamsBuilder();
    }

    private static final UrlParamsBuilder createUrlParamsBuilder() {
      return new FbiUrlParamsBuilder();
    }

    /**
     * The private constructor leaves INSTANCE as the only Companion.
     */
    private Companion() {}
  }
}
