/*
 * Attaches click behaviour to views built from server-driven layouts, with one public binder per
 * action kind, each taking a context, the view and its ModelStatus. Most binders install listeners
 * that, when clicked, walk up the view's parents to the nearest ListView or RecyclerView and hand
 * the click to that list's machinery. The adapter becomes a ViewEventSenderHolder once it is
 * found, and its sender or inner-item listener receives a LANDING ViewEvent. mvpViewClick looks up
 * its holder when it binds, so the view must already be attached for a sender to be found; the
 * other list binders look up when the click happens.
 */
package com.telvilia.mobile.application.medusa.binder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.web.landing.WebViewIntentHandler;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSenderHolder;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.home.main.widget.rolling.RollingItemClickListener;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

public class ActionBinder {

    /**
     * Reads the scheme at click time, not bind time, so later changes to the status's layout info
     * are honoured. Values that SchemeUtil accepts as schemes go to the lazily fetched
     * SchemeHandler; anything else is opened in a web view.
     */
    @ServerDrivenApi
    public static void processScheme(@NonNull final Context context, @NonNull View view, @NonNull final ModelStatus status) {
        view.setOnClickListener(new View.OnClickListener() {

            private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

            @Override
            public void onClick(View v) {
                if (SchemeUtil.isScheme(status.getLayoutInfo().getScheme())) {
                    schemeHandler.get().handleScheme(context, status.getLayoutInfo().getScheme());
                } else {
                    WebViewIntentHandler.open(context, status.getLayoutInfo().getScheme(), "0");
                }
            }
        });
    }

    /**
     * Behaves the same as performClick: the click is routed through propagateItemClick, which
     * works from the view captured here.
     */
    @ServerDrivenApi
    public static void listItemClick(@NonNull final Context context, @NonNull View view, @NonNull final ModelStatus status) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                propagateItemClick(view, status);
            }
        });
    }

    /**
     * The listener ignores its own argument and uses the captured view, so the lookup starts from
     * the bound view.
     */
    @ServerDrivenApi
    public static void performClick(@NonNull final Context context, @NonNull final View view, @NonNull final ModelStatus status) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                propagateItemClick(view, status);
            }
        });
    }


    /**
     * The inner-item path may reassign the view's id before dispatching (see
     * handleInnerItemClick), so the id a receiver sees can differ from the inflated one.
     */
    @ServerDrivenApi
    public static void performViewInnerItemClick(@NonNull final Context context, @NonNull final View view, @NonNull final ModelStatus status) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleInnerItemClick(view, status);
            }
        });
    }

    /**
     * When the listener is not a RollingItemClickListener, no click listener is set and the view
     * keeps whatever it had. The position is fixed when binding, so the view must be rebound if
     * its position changes.
     */
    @ServerDrivenApi
    public static void rollingItemClick(@NonNull final Context context, @NonNull final View view, @NonNull final ModelStatus status, final int position, final Object listener) {
        if (listener instanceof RollingItemClickListener) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RollingItemClickListener)listener).onItemClick(position, v);
                }
            });
        }
    }

    /**
     * Requires status to be a ListItemEntity, because the cast below throws otherwise.
     */
    @ServerDrivenApi
    public static void mvpViewClick(@NonNull final Context context, @NonNull final View view, @NonNull final ModelStatus status) {
        ViewEventSenderHolder holder = findSenderHolder(view);
        final ViewEventSender eventSender = holder != null ? holder.getViewEventSender() : null;
        final ListItemEntity entity = (ListItemEntity)status;
        final ListItemEntity.ItemEventListener itemEventListener = entity.getItemEventListener();
        // When there is neither a sender nor an item listener, any listeners already on the view
        // are left untouched.
        if (eventSender == null && itemEventListener == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener is notified before the sender, so for one tap it sees CLICK
                // before any LANDING event goes out.
                if (itemEventListener != null) {
                    itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, v, entity);
                }
                if (eventSender != null) {
                    eventSender.send(new ViewEvent(ViewEvent.Action.LANDING, v, entity, -1));
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemEventListener != null) {
                    itemEventListener.onEvent(ListItemEntity.ItemEvent.LONG_CLICK, v, entity);
                }
                // Returning true consumes the long press even when there is no item listener, so a
                // long press never also fires the click listener.
                return true;
            }
        });
    }

    /**
     * Climbs one parent per call until it reaches a list container or runs out of View parents; if
     * nothing matches, the click is dropped silently.
     */
    private static void propagateItemClick(@NonNull View view, @NonNull ModelStatus status) {
        ViewParent parent = view.getParent();
        // A ListView parent always ends the walk, and its usual OnItemClickListener path gets the
        // view's adapter position and item id.
        if (parent instanceof ListView ) {
            ListView listView = (ListView)parent;
            int position = listView.getPositionForView(view);
            listView.performItemClick(view, position, listView.getItemIdAtPosition(position));
            return;
        }
        if (parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) parent;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // A RecyclerView whose adapter is a holder ends the walk even if its sender is null;
            // with any other adapter the climb continues past it. The cast requires status to be a
            // CommonListEntity.
            if (adapter instanceof ViewEventSenderHolder) {
                ViewEventSender viewEventSender = ((ViewEventSenderHolder) adapter).getViewEventSender();
                if (viewEventSender != null) {
                    viewEventSender.send(new ViewEvent(ViewEvent.Action.LANDING, view, (CommonListEntity)status, -1));
                }
                return;
            }
        }
        if (parent instanceof View) {
            propagateItemClick((View)parent, status);
        }
    }

    /**
     * The branches are exclusive and checked in order. A RelativeLayout or ConstraintLayout is
     * only matched against the compare-add tag, and an ImageView gets the contextual-menu id only
     * when its tag is not a String.
     */
    private static void handleInnerItemClick(@NonNull View view, @NonNull ModelStatus status) {
        if (view instanceof RelativeLayout || view instanceof ConstraintLayout) {
            if (view.getTag() instanceof String && StringUtil.isSameText((String) view.getTag(), view.getResources().getString(R.string.compare_add_button_description))) {
                view.setId(R.id.compare_add_button);
            }
        } else if (view.getTag() instanceof String) {
            String viewName = (String) view.getTag();
            if (viewName.equals(view.getContext().getString(R.string.sponsored_badge_layout))) {
                view.setId(R.id.sponsored_badge_layout);
            } else if (viewName.equals(view.getContext().getString(R.string.toprank_category_link_layout_id))) {
                view.setId(R.id.toprank_category_link_layout);
            }
        } else if (view instanceof ImageView) {
            view.setId(R.id.contextual_menu_button);
        }

        // A search-renew activity takes the click itself; in every other context the event goes to
        // the list's holder.
        if (view.getContext() instanceof SearchRenewActivityMarker) {
            ((SearchRenewActivityMarker)view.getContext()).onInnerItemClick(view, status);
        } else {
            notifyInnerItemClick(view, status);
        }
    }

    /**
     * Requires a ListItemEntity. The inner-item listener is called before the sender, and both are
     * skipped when no holder is found up the hierarchy.
     */
    private static void notifyInnerItemClick(@NonNull View view, @NonNull ModelStatus listItemModel) {
        ViewEventSenderHolder senderHolder = findSenderHolder(view);
        ListItemEntity listItemEntity = (ListItemEntity)listItemModel;
        if (senderHolder != null && listItemEntity != null) {
            if (senderHolder.getInnerItemListener() != null) {
                senderHolder.getInnerItemListener().onInnerItemClick(listItemEntity, view);
            }
            if (senderHolder.getViewEventSender() != null) {
                senderHolder.getViewEventSender().send(new ViewEvent(ViewEvent.Action.LANDING, view, listItemEntity, -1));
            }
        }
    }

    /**
     * Unlike propagateItemClick, a ListView ends the search only when its adapter (or the adapter
     * wrapped by a HeaderViewListAdapter, which ListView uses once header or footer views are
     * added) is the list adapter class; otherwise the climb continues.
     */
    @Nullable
    private static ViewEventSenderHolder findSenderHolder(@NonNull View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ListView){
            ListView listView = (ListView)parent;
            ListAdapter adapter = listView.getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter =  (HeaderViewListAdapter)adapter;
                if (headerViewListAdapter.getWrappedAdapter() instanceof CoupangListAdapter) {
                    return (CoupangListAdapter) headerViewListAdapter.getWrappedAdapter();
                }
            } else if (adapter instanceof CoupangListAdapter) {
                return (CoupangListAdapter)adapter;
            }
        } else if (parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView)parent;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter instanceof ViewEventSenderHolder) {
                return (ViewEventSenderHolder) adapter;
            }
        }

        // Returns null once a parent is no longer a View, as at the root of the view hierarchy or
        // for a view that is not attached yet.
        if (parent instanceof View) {
            return findSenderHolder((View) parent);
        }

        return null;
    }
}
