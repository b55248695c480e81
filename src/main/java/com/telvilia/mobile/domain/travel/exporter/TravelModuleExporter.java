/*
 * Registers the travel feature with the module system. Scheme handler and URL params builder
 * factories go to an action aggregator, and the A/B test and intent link lists are built from enum
 * constants. Three module instances are supplied: a recent-keyword store cached in memory and
 * backed by a cache file, a model provider that builds look-up interactors from the network and
 * device user modules, and a fragment event manager that sends and subscribes on one channel
 * topic. The exporter's setActive forwards to that event manager, which creates its sender there.
 * Events can be posted only after that call.
 */
package com.telvilia.mobile.domain.travel.exporter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.TravelRecentKeyword;
import com.telvilia.mobile.common.event.channel.ChannelManager;
import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.event.channel.Receiver;
import com.telvilia.mobile.common.event.channel.Sender;
import com.telvilia.mobile.common.files.CacheFileManager;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.travel.common.TravelABTest;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.common.module.ListLookUpLoadInteractor;
import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.TravelDataStore;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEvent;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.common.module.TravelModule;
import com.telvilia.mobile.domain.travel.common.url.TravelBookingWebViewUrlParamsBuilder;
import com.telvilia.mobile.domain.travel.common.url.TravelDaysCheckOutUrlParamsBuilder;
import com.telvilia.mobile.domain.travel.ddp.url.DealOptionNoticeUrlParamsBuilder;
import com.telvilia.mobile.domain.travel.landing.scheme.DetailSchemeHandler;
import com.telvilia.mobile.domain.travel.landing.scheme.TravelBookingSchemeHandler;
import com.telvilia.mobile.domain.travel.landing.scheme.TravelSchemeHandler;
import com.telvilia.mobile.domain.travel.network.NetworkModuleImpl;
import com.telvilia.mobile.domain.travel.tlp.interactor.LookUpLoadInteractor;

import java.util.ArrayList;
import java.util.List;

public class TravelModuleExporter extends ModuleExporter {
    @Override
    public void registerActions(@NonNull ActionAggregator actionAggregator) {
        // Each scheme handler factory is keyed by a string ("detail", "travel", "travelBooking").
        // The cast picks SchemeHandler.Factory as the target type of the constructor reference.
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "detail", (SchemeHandler.Factory) DetailSchemeHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "travel", (SchemeHandler.Factory) TravelSchemeHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "travelBooking", (SchemeHandler.Factory) TravelBookingSchemeHandler::new);

        // URL params builders are keyed by their own class, so a lookup by builder class yields a
        // factory that constructs that builder.
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, DealOptionNoticeUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) DealOptionNoticeUrlParamsBuilder::new);
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, TravelBookingWebViewUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) TravelBookingWebViewUrlParamsBuilder::new);
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, TravelDaysCheckOutUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) TravelDaysCheckOutUrlParamsBuilder::new);
    }

    @NonNull
    @Override
    public List<ABTestInfo> getAbTestInfos() {
        // A new list on each call, with one entry per TravelABTest.Info constant in declaration
        // order.
        List<ABTestInfo> list = new ArrayList<>();

        for (TravelABTest.Info test : TravelABTest.Info.values()) {
            list.add(test.abTestInfo);
        }
        return list;
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        // Built the same way as the A/B test list: one intent link per TravelIntentLinkInfo
        // constant, in declaration order.
        List<IntentLink> list = new ArrayList<>();

        for (TravelIntentLinkInfo intentLinkInfo : TravelIntentLinkInfo.values()) {
            list.add(intentLinkInfo.intentLink);
        }

        return list;
    }

    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull Context context) {
        // The anonymous module instances are created inside this method, so each call produces new
        // instances with their own state.
        List<ModuleInfo<?>> moduleInfos = new ArrayList<>();

        // data store
        moduleInfos.add(new ModuleInfo<>(TravelModule.TRAVEL_DATA_STORE, new TravelDataStore() {

            // Resolved lazily, so the cache file manager module is fetched only on the first
            // get().
            private final ModuleLazy<CacheFileManager> cacheFileManager = new ModuleLazy<>(CommonModule.CACHE_FILE_MANAGER);
            // Stays null until the first read or write; afterwards it is the in-memory copy served
            // to callers.
            private List<TravelRecentKeyword> recentKeywords;

            @Override
            public synchronized List<TravelRecentKeyword> getRecentKeywords() {
                // Only the first call reads "travelRecentKeyword.dat", copying the result into a
                // mutable ArrayList. Later calls return that same list object, so changes callers
                // make to it reach the file only through setRecentKeywords. Being synchronized,
                // concurrent first calls load the file once.
                if (recentKeywords == null) {
                    recentKeywords = new ArrayList<>(cacheFileManager.get().readList(TravelRecentKeyword[].class, "travelRecentKeyword.dat"));
                }
                return recentKeywords;
            }

            @Override
            public synchronized void setRecentKeywords(List<TravelRecentKeyword> recentKeywords) {
                // Keeps the caller's list itself as the in-memory copy and writes it to the same
                // file, so the next get returns it without reading.
                this.recentKeywords = recentKeywords;
                cacheFileManager.get().writeList("travelRecentKeyword.dat", recentKeywords);
            }
        }));

        // model provider
        moduleInfos.add(new ModuleInfo<>(TravelModule.TRAVEL_MODEL_PROVIDER, new TravelModelProvider() {

            private final ModuleLazy<CoupangNetwork> coupangNetwork = new ModuleLazy<>(CommonModule.NETWORK);
            private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);

            @Override
            public ListLookUpLoadInteractor getLookUpLoadInteractor() {
                // Builds a new interactor on each call from the network and device user modules,
                // each resolved on first use.
                return LookUpLoadInteractor.create(coupangNetwork.get(), deviceUser.get());
            }

            @Override
            public <T> NetworkModule<T> createNetworkModule() {
                // Returns a new instance on each call, so network modules share no state through
                // this provider.
                return new NetworkModuleImpl<>();
            }

        }));

        // fragment event channel
        moduleInfos.add(new ModuleInfo<>(TravelModule.TRAVEL_FRAGMENT_EVENT_MANAGER, new TravelFragmentEventManager() {

            // Null until setActive runs, so postEvent needs setActive to be called first.
            private Sender<TravelFragmentEvent> sender;

            @Override
            public void setActive(boolean active) {
                // Each call asks the channel manager for a new sender on the travel fragment topic
                // with the given active flag, replacing the previous sender.
                final ChannelManager channelManager = ModuleManager.get(CommonModule.CHANNEL_MANAGER);
                sender = channelManager.createSender(ChannelManager.Topic.TRAVEL_FRAGMENT, active);
            }

            @Override
            public void postEvent(TravelFragmentEvent travelFragmentEvent) {
                // Sends through the sender created by the most recent setActive call.
                sender.send(travelFragmentEvent);
            }

            @Override
            public void subscribe(Disposer disposer, Receiver<TravelFragmentEvent> receiver) {
                // Subscribing goes directly to the channel manager and does not touch the sender
                // field, so it does not depend on setActive having run.
                final ChannelManager channelManager = ModuleManager.get(CommonModule.CHANNEL_MANAGER);
                channelManager.subscribe(ChannelManager.Topic.TRAVEL_FRAGMENT, disposer, receiver);
            }
        }));


        return moduleInfos;
    }

    @Override
    public void setActive(boolean active) {
        // Forwards to the event manager registered under TRAVEL_FRAGMENT_EVENT_MANAGER, which
        // builds a new sender for the given state.
        ModuleManager.get(TravelModule.TRAVEL_FRAGMENT_EVENT_MANAGER).setActive(active);
    }
}
