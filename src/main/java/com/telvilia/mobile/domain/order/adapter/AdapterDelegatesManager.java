/*
 * Keeps a map from integer view types to AdapterDelegate objects and routes RecyclerView work to
 * them. getItemViewType asks each registered delegate in ascending key order whether it owns a
 * position and returns the first matching key; later create, bind and lifecycle calls look the
 * delegate up again by that key, falling back to fallbackDelegate when the key is not registered.
 * Registration problems and runtime exceptions are mostly logged through CheckoutUtils rather than
 * thrown, so a bad row ends up with the reserved type, a skipped bind or a null holder;
 * addDelegate's exhaustion check is the one explicit throw.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.checkout.common.CheckoutABTest;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterDelegatesManager<T> {
    /**
     * Reserved key returned whenever no registered delegate claims a position; registerDelegate
     * refuses to store a delegate under it.
     */
    public static final int FALLBACK_DELEGATE_VIEW_TYPE = Integer.MAX_VALUE - 1;

    protected AdapterDelegate<T> fallbackDelegate;
    /**
     * SparseArrayCompat keeps keys sorted, so index order in getItemViewType is ascending
     * view-type order, not registration order.
     */
    protected SparseArrayCompat<AdapterDelegate<T>> delegates = new SparseArrayCompat();
    /**
     * One list shared by every bind that arrives without payloads, so delegates always receive a
     * non-null list; anything a delegate adds to it would be seen by all later such binds.
     */
    private static final List<Object> emptyPayloads = new ArrayList();

    public AdapterDelegatesManager() {

    }
    /**
     * Gives each delegate the next free view type in array order, e.g. three delegates get types
     * 0, 1 and 2.
     */
    public AdapterDelegatesManager(@NonNull AdapterDelegate<T>... delegates) {
        for(int i=0; i< delegates.length; i++) {
            addDelegate(delegates[i]);
        }
    }

    public AdapterDelegatesManager<T> registerDelegate(int viewType, boolean allowReplacement, @NonNull AdapterDelegate<T> delegate) {
        // None of these checks throws; each problem is logged and the put below is guarded
        // separately.
        try {
            if(delegate == null) {
                CheckoutUtils.logException(new NullPointerException("AdapterDelegate is null!"));
            }
            if(viewType == FALLBACK_DELEGATE_VIEW_TYPE) {
                CheckoutUtils.logException(new IllegalArgumentException("The view type = " + FALLBACK_DELEGATE_VIEW_TYPE + " is reserved for fallback adapter delegate (see setFallbackDelegate() ). Please use another view type."));
            }

            // Logs a clash when replacement is not allowed; the put below still runs for any
            // non-null delegate with a non-reserved type.
            if(!allowReplacement && delegates != null && delegates.get(viewType) != null) {
                CheckoutUtils.logException(new IllegalArgumentException("An AdapterDelegate is already registered for the viewType = " + viewType + ". Already registered AdapterDelegate is " + delegates.get(viewType)));
            }
            if(delegates != null && delegate != null && viewType != FALLBACK_DELEGATE_VIEW_TYPE)
                delegates.put(viewType, delegate);
        } catch (Exception e) {
            CheckoutUtils.logException(e);
        }
        return this;
    }

    public AdapterDelegatesManager<T> addDelegate(@NonNull AdapterDelegate<T> delegate) {
        // Starts at the current count and steps up until a key is free; with types 0 and 2
        // registered the count is 2, 2 is taken, so 3 is used.
        int viewType = delegates.size();
        while(delegates.get(viewType) != null) {
            viewType++;
            if(viewType == FALLBACK_DELEGATE_VIEW_TYPE) {
                throw new IllegalArgumentException("Oops, we are very close to Integer.MAX_VALUE. It seems that there are no more free and unused view type integers left to add another AdapterDelegate.");
            }
        }
        return registerDelegate(viewType, false, delegate);
    }

    @Nullable
    public AdapterDelegate<T> getDelegate(int viewType) {
        // Returns fallbackDelegate, which may be null, when the type has no registered delegate.
        return delegates.get(viewType, fallbackDelegate);
    }

    public int getItemViewType(@NonNull T items, int position) {
        try {
            // Null items map to the reserved type before any delegate is asked.
            if(items == null) {
                return FALLBACK_DELEGATE_VIEW_TYPE;
            }

            int delegateCount = delegates.size();
            for(int i=0; i< delegateCount; i++) {
                AdapterDelegate<T> delegate = delegates.valueAt(i);

                // First match wins, so when two delegates claim a position the lower view type is
                // used.
                if(delegate.isForItem(items, position)) {
                    return delegates.keyAt(i);
                }
            }
            if(fallbackDelegate != null) {
                return FALLBACK_DELEGATE_VIEW_TYPE;
            }
        } catch (Exception e) {
            // An exception thrown by isForItem is logged and the reserved type returned.
            CheckoutUtils.logException(e);
        }
        // Reached when nothing matched, whether or not fallbackDelegate is set, so an unmatched
        // row always gets the reserved type.
        return FALLBACK_DELEGATE_VIEW_TYPE;
    }

    public void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder, List payloads) {
        try {
            // Uses the type stored on the holder at creation, not a fresh isForItem check.
            AdapterDelegate<T> delegate = getDelegate(holder.getItemViewType());
            if(delegate == null) {
                return;
            }

            // Both branches end in bindViewHolder unless a delegate overrides
            // bindViewHolderWithPayloads.
            if(CheckoutABTest.isCheckoutDelegateDebugEnabled()) {
                delegate.bindViewHolderWithPayloads(items, position, holder, payloads == null ? emptyPayloads : payloads);
            } else {
                delegate.bindViewHolder(items, position, holder, payloads == null ? emptyPayloads : payloads);
            }
        } catch (Exception e) {
            CheckoutUtils.logException(e);
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            AdapterDelegate<T> delegate = getDelegate(viewType);
            // Returns null when no delegate matches the type, when the delegate yields none, or
            // when creation throws and is logged.
            if(delegate == null) {
                return null;
            }
            RecyclerView.ViewHolder viewHolder = delegate.createViewHolder(parent);
            if(viewHolder == null) {
                return null;
            }
            return viewHolder;
        } catch (Exception e) {
            CheckoutUtils.logException(e);
        }
        return null;
    }

    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        try {
            AdapterDelegate<T> delegate = getDelegate(holder.getItemViewType());
            if(delegate == null) {
                // Reports the missing delegate with holder, adapter position and type, then
                // returns false so RecyclerView keeps its default handling.
                CheckoutUtils.logException(new NullPointerException("No delegate found for " + holder + " for item at position = " + holder.getAdapterPosition() + " for viewType = " + holder.getItemViewType()));
                return false;
            } else {
                return delegate.onFailedToRecycleView(holder);
            }
        } catch (Exception e) {
            CheckoutUtils.logException(e);
        }

        return false;
    }

    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        try {
            // Same lookup by the holder's own type as binding; a missing delegate is logged and
            // the event dropped.
            AdapterDelegate<T> delegate = getDelegate(holder.getItemViewType());
            if(delegate == null) {
                CheckoutUtils.logException(new NullPointerException("No delegate found for " + holder + " for item at position = " + holder.getAdapterPosition() + " for viewType = " + holder.getItemViewType()));
            } else {
                delegate.onViewAttachedToWindow(holder);
            }
        } catch (Exception e) {
            CheckoutUtils.logException(e);
        }


    }

    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        try {
            AdapterDelegate<T> delegate = getDelegate(holder.getItemViewType());
            if(delegate == null) {
                CheckoutUtils.logException(new NullPointerException("No delegate found for " + holder + " for item at position = " + holder.getAdapterPosition() + " for viewType = " + holder.getItemViewType()));
            } else {
                delegate.onViewDetachedFromWindow(holder);
            }
        } catch (Exception e) {
            CheckoutUtils.logException(e);
        }
    }

    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        try {
            AdapterDelegate<T> delegate = getDelegate(holder.getItemViewType());
            if(delegate == null) {
                CheckoutUtils.logException(new NullPointerException("No delegate found for " + holder + " for item at position = " + holder.getAdapterPosition() + " for viewType = " + holder.getItemViewType()));
            } else {
                delegate.onViewRecycled(holder);
            }
        } catch (Exception e) {
            CheckoutUtils.logException(e);
        }
    }
}
