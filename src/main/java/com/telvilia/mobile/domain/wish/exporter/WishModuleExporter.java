/*
 * Connects the wish domain to the module system. It registers WishDetailListExtractor as the JSON
 * extractor for WishDetailListVO, lists one intent link for each WishIntentLinkInfo constant, and
 * publishes a single WishModelProvider under WishModule.WISH_MODEL_PROVIDER. That provider owns
 * one BrandWishStore, which relays brand-wish events over the BRAND_WISH channel and saves the
 * wished and item-click flags in WishSharedPref. setActive looks the provider up and prepares the
 * store's sender, so it must run after the provider is registered and before any send.
 */
package com.telvilia.mobile.domain.wish.exporter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.BrandWishVO;
import com.telvilia.mobile.common.event.channel.ChannelManager;
import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.event.channel.Sender;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.json.JsonExtractorManager;
import com.telvilia.mobile.domain.wish.WishSharedPref;
import com.telvilia.mobile.domain.wish.common.deeplink.WishIntentLinkInfo;
import com.telvilia.mobile.domain.wish.common.dto.WishDetailListVO;
import com.telvilia.mobile.domain.wish.common.module.BrandWishStore;
import com.telvilia.mobile.domain.wish.common.module.WishHandler;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;
import com.telvilia.mobile.domain.wish.common.module.WishModule;
import com.telvilia.mobile.domain.wish.extractor.WishDetailListExtractor;
import com.telvilia.mobile.domain.wish.util.WishHandlerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WishModuleExporter extends ModuleExporter {

    @Override
    public void registerActions(@NonNull ActionAggregator actionAggregator) {
        // Maps the WishDetailListVO class to a factory that creates a new WishDetailListExtractor.
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER,
                WishDetailListVO.class, (JsonExtractorManager.Factory<?>) WishDetailListExtractor::new);
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        List<IntentLink> result = new ArrayList<>();
        // Builds a new list on each call, with one link per enum constant in declaration order.
        for (WishIntentLinkInfo info : WishIntentLinkInfo.values()) {
            result.add(info.intentLink);
        }
        return result;
    }

    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull Context context) {
        // Exports exactly one module; the provider and its store are created once here and reach
        // ModuleManager through the ModuleInfo.
        return Collections.singletonList(new ModuleInfo<>(
            WishModule.WISH_MODEL_PROVIDER, new WishModelProvider() {
                // Created together with the provider, so every caller of getBrandWishStore shares
                // this one store and its sender.
                private BrandWishStore brandWishStore = new BrandWishStore() {
                    // Null until prepare runs and replaced by each later prepare, so send always
                    // uses the most recently created sender.
                    private Sender<BrandWishVO> sender;

                    @Override
                    public void prepare(boolean sticky) {
                        // The sticky flag is passed to the channel unchanged; setActive supplies
                        // the module's active state as this flag.
                        sender = ModuleManager.get(CommonModule.CHANNEL_MANAGER).
                                createSender(ChannelManager.Topic.BRAND_WISH, sticky);
                    }

                    @Override
                    public void subscribe(Disposer disposer, EventReceiver eventReceiver) {
                        // Unpacks each BrandWishVO into brand name, wished flag and item-click
                        // flag for the receiver, and passes the caller's disposer to the channel.
                        ModuleManager.get(CommonModule.CHANNEL_MANAGER).subscribe
                                (ChannelManager.Topic.BRAND_WISH, disposer, (BrandWishVO item)
                                        -> eventReceiver.onReceive(item.getBrandName(),
                                        item.isWished(), item.isItemClick()));
                    }

                    @Override
                    public boolean isWishedSaved() {
                        // Reads the saved flags from WishSharedPref; these are kept apart from the
                        // channel, and send does not write them.
                        return WishSharedPref.isWished();
                    }

                    @Override
                    public boolean isItemClickSaved() {
                        return WishSharedPref.isItemClick();
                    }

                    @Override
                    public void send(String brandName, boolean isWished, boolean isItemClick) {
                        // Needs prepare to have run first; before that sender is null and this
                        // call fails with a NullPointerException. A new BrandWishVO is built for
                        // each event.
                        BrandWishVO brandWishVO = new BrandWishVO();
                        brandWishVO.setBrandName(brandName);
                        brandWishVO.setWished(isWished);
                        brandWishVO.setItemClick(isItemClick);
                        sender.send(brandWishVO);
                    }

                    @Override
                    public void saveWished(boolean isWished) {
                        WishSharedPref.setWished(isWished);
                    }

                    @Override
                    public void saveItemClick(boolean isItemClick) {
                        WishSharedPref.setItemClick(isItemClick);
                    }
                };

                @NonNull
                @Override
                public BrandWishStore getBrandWishStore() {
                    return brandWishStore;
                }

                @NonNull
                @Override
                public WishHandler getWishHandler() {
                    // Returns a new WishHandlerImpl on every call, unlike the shared brand-wish
                    // store.
                    return new WishHandlerImpl();
                }
            }));
    }

    @Override
    public void setActive(boolean active) {
        // Runs on both activation and deactivation, creating a new sender each time with sticky
        // set to the active flag.
        ModuleManager.get(WishModule.WISH_MODEL_PROVIDER).getBrandWishStore().prepare(active);
    }
}
