/*
 * Plugs the subscription domain into the app's module system. getIntentLinks collects one link per
 * SubscriptionIntentLinkInfo constant. getModuleInfos pairs each of the two keys from
 * SubscriptionModule with an implementation: a notification manager instance and an anonymous
 * cart-handler factory. unregisterModules removes those same two keys. The factory holds the
 * device user and the cart model factory in ModuleLazy holders and reads them on each
 * createCartHandler call, not when the module infos are built.
 */
package com.telvilia.mobile.domain.subscription.exporter;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.cart.common.module.CartModelFactory;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.subscription.SubscriptionCartHandlerImpl;
import com.telvilia.mobile.domain.subscription.common.deeplink.SubscriptionIntentLinkInfo;
import com.telvilia.mobile.domain.subscription.common.module.SubscriptionCartHandler;
import com.telvilia.mobile.domain.subscription.common.module.SubscriptionModelFactory;
import com.telvilia.mobile.domain.subscription.common.module.SubscriptionModule;
import com.telvilia.mobile.domain.subscription.widget.SnSNotificationManagerImpl;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionModuleExporter extends ModuleExporter {

    @Override
    public List<IntentLink> getIntentLinks() {
        List<IntentLink> links = new ArrayList<>();
        // Links follow the declaration order of the enum constants, and each constant adds exactly
        // one entry.
        for (SubscriptionIntentLinkInfo subscriptionIntentLinkInfo : SubscriptionIntentLinkInfo.values()) {
            links.add(subscriptionIntentLinkInfo.link);
        }
        return links;
    }

    @Override
    public List<ModuleInfo<?>> getModuleInfos(Context context) {
        List<ModuleInfo<?>> moduleInfos = new ArrayList<>();
        // A new manager instance is created on each getModuleInfos call.
        moduleInfos.add(new ModuleInfo<>(SubscriptionModule.SNS_NOTIFICATION_MANAGER, new SnSNotificationManagerImpl()));
        moduleInfos.add(new ModuleInfo<>(SubscriptionModule.SUBSCRIPTION_MODEL_FACTORY, new SubscriptionModelFactory() {
            // Both holders are fields of the anonymous factory, so each factory instance keeps its
            // own pair.
            private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
            private final ModuleLazy<CartModelFactory> cartModelFactory = new ModuleLazy<>(CartModule.CART_MODEL_FACTORY);

            @Override
            public SubscriptionCartHandler createCartHandler(Context context, SubscriptionCartHandler.Callback callback) {
                // Each call builds a new handler. It passes the caller's context and callback, the
                // device user, and the cart data store taken from the cart factory at call time.
                return new SubscriptionCartHandlerImpl(context, callback, deviceUser.get(), cartModelFactory.get().getCartDataStore());
            }
        }));
        return moduleInfos;
    }

    @Override
    public void unregisterModules(boolean remove) {
        // Drop this module's registrations from the module manager
        if (remove) {
            // This runs only when remove is true. The two keys match those added in
            // getModuleInfos, so a false flag leaves both registrations in place.
            ModuleManager.unregister(SubscriptionModule.SNS_NOTIFICATION_MANAGER);
            ModuleManager.unregister(SubscriptionModule.SUBSCRIPTION_MODEL_FACTORY);
        }
    }
}
