/*
 * Connects ViewEvents from list views to chains of ViewEventHandlers through a channel from the
 * channel manager, scoped to a Fragment or a Disposer. createReceiver turns the handlers into a
 * receiver. The subscribe methods register it and wrap the returned channel Sender in a
 * ViewEventSender, and the attach variants also hand that sender to a CommonListAdapter.
 * Engineering-mode logging reports events that no handler consumed and, for actions chosen through
 * setLoggedActions, which handler consumed them.
 */
package com.telvilia.mobile.commonui.widget.commonlist.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.event.channel.ChannelManager;
import com.telvilia.mobile.common.event.channel.Disposer;
import com.telvilia.mobile.common.event.channel.Sender;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.FactoryStore;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewEventManager extends FactoryStore<String, ViewEventManager.ViewEventHandlerFactory> {

    /**
     * Resolved lazily, so the channel manager is first fetched at the first subscription.
     */
    @NonNull
    private final ModuleLazy<ChannelManager> channelManagerLazy = new ModuleLazy<>(CommonModule.CHANNEL_MANAGER);

    /**
     * Stays null until setLoggedActions gets at least one action; only then are consumed events
     * logged.
     */
    @Nullable
    private List<ViewEvent.Action> loggedActions = null;

    public interface ViewEventHandlerFactory {
    }

    private ViewEventReceiver createReceiver(ViewEventHandler[] viewEventHandlers) {
        return new ViewEventReceiver() {
            @Override
            public boolean handle(ViewEvent viewEvent) {
                // A null handler array consumes nothing and logs nothing.
                if (viewEventHandlers == null) {
                    return false;
                }

                boolean consumed = false;
                // Every handler sees the event, even after another has consumed it. consumed is
                // true if any handler returned true, and each consuming handler is logged
                // separately when the action is in loggedActions.
                for (ViewEventHandler handler : viewEventHandlers) {
                    if (handler != null && handler.handle(viewEvent)) {
                        if (loggedActions != null && loggedActions.contains(viewEvent.action)) {
                            ModuleManager.get(CommonModule.ENG_MODE).log(ViewEventManager.class.getSimpleName(), describeEvent(viewEvent, handler), false, 0x200);
                        }
                        consumed = true;
                    }
                }

                // Unconsumed events are reported as non-registered, except BOUND actions.
                if (!consumed && viewEvent.action != ViewEvent.Action.BOUND) {
                    ModuleManager.get(CommonModule.ENG_MODE).log(ViewEventManager.class.getSimpleName(), describeEvent(viewEvent, null), true, 0x1);
                }

                return consumed;
            }
        };
    }

    /**
     * Builds text such as "ViewEvent(name, srcView=TextView, entity=)" for a null entity. It
     * prefixes "Non-registered " when handler is null and otherwise appends " is handled on " plus
     * the handler's class name. srcView must be non-null.
     */
    private String describeEvent(@NonNull ViewEvent viewEvent, @Nullable ViewEventHandler handler) {
        final CommonListEntity entity = viewEvent.entity;
        final String description = new StringBuilder("ViewEvent(")
            .append(viewEvent.name)
            .append(", srcView=").append(viewEvent.srcView.getClass().getSimpleName())
            .append(", entity=").append(entity == null ? "" : entity.getClass().getSimpleName())
            .append(')')
            .toString();

        return handler != null
            ? description + " is handled on " + handler.getClass().getSimpleName()
            : "Non-registered " + description;
    }

    @NonNull
    public ViewEventSender attachFragmentSender(@NonNull Fragment fragment, @NonNull CommonListAdapter adapter, ViewEventHandler ... viewEventHandlers) {
        ViewEventSender sender = subscribeFragment(fragment, createReceiver(viewEventHandlers));
        // The adapter gets the same sender this method returns, passed with -1.
        adapter.setViewEventSender(-1, sender);
        return sender;
    }

    @NonNull
    public ViewEventSender subscribeFragment(@NonNull Fragment fragment, @NonNull ViewEventReceiver viewEventReceiver) {
        Sender<ViewEvent> sender = channelManagerLazy.get().ofFragment(fragment).subscribe(viewEventReceiver);
        return new ViewEventSender(sender);
    }

    @NonNull
    public ViewEventSender subscribeFragmentHandlers(@NonNull Fragment fragment, @NonNull ViewEventHandler ... viewEventHandlers) {
        Sender<ViewEvent> sender = channelManagerLazy.get().ofFragment(fragment).subscribe(createReceiver(viewEventHandlers));
        return new ViewEventSender(sender);
    }

    @NonNull
    public ViewEventSender attachDisposerSender(@NonNull Disposer disposer, @NonNull CommonListAdapter adapter, ViewEventHandler ... viewEventHandlers) {
        ViewEventSender sender = subscribeDisposer(disposer, createReceiver(viewEventHandlers));
        adapter.setViewEventSender(-1, sender);
        return sender;
    }

    @NonNull
    public ViewEventSender subscribeDisposer(@NonNull Disposer disposer, @NonNull ViewEventReceiver viewEventReceiver) {
        Sender<ViewEvent> sender = channelManagerLazy.get().ofDisposer(disposer).subscribe(viewEventReceiver);
        return new ViewEventSender(sender);
    }

    /**
     * Each non-empty call replaces the whole set. A null or empty call keeps the previous set, so
     * this method cannot turn logging off again.
     */
    public void setLoggedActions(ViewEvent.Action ... actions) {
        if (actions != null && 0 < actions.length) {
            loggedActions = new ArrayList<>();
            Collections.addAll(loggedActions, actions);
        }
    }
}
