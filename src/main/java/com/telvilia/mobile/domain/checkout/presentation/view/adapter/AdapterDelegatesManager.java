/*
 * Maps integer view types to AdapterDelegate instances and routes adapter callbacks to them.
 * findItemViewType asks the registered delegates, in ascending view-type order, whether they
 * handle a position, and returns the key of the first match. Creation, binding and lifecycle calls
 * then look the delegate up again by the holder's view type. Null or unmatched data map to the
 * reserved FALLBACK_DELEGATE_VIEW_TYPE, which is never stored and so resolves to the optional
 * fallback delegate, or to a default inflated holder when none is set. Errors are logged through
 * CheckoutUtils rather than thrown, except when free view types run out.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;

import java.util.ArrayList;
import java.util.List;

public class AdapterDelegatesManager<T> {

    protected AdapterDelegate fallbackDelegate;

    /**
     * Shared list that is never filled, handed to delegates when RecyclerView passes no payloads
     * so that bindItem never receives null.
     */
    private static final List emptyPayloads = new ArrayList();

    /**
     * Kept one below Integer.MAX_VALUE. addDelegate never stores a delegate under this key, so
     * getDelegate always falls through to fallbackDelegate for it.
     */
    public static final int FALLBACK_DELEGATE_VIEW_TYPE = Integer.MAX_VALUE - 1;

    protected SparseArrayCompat delegates = new SparseArrayCompat(); // sparse_array<viewtype, delegate>

    /* Variable params constructor. Delegates will be used in order of appearance
     * When using this constructor the view type (position) of delegate (index) is ignored.
     * The position of delegate is directly associated with its new view type (position) -> index.
     * In other words, only the order of arguments start being important.
     */
    public AdapterDelegatesManager(AdapterDelegate... delegates) {
        for(int pos = 0; pos < delegates.length; pos++) {
            addDelegateWithNextViewType(delegates[pos]);
        }
    }

    public AdapterDelegatesManager() {}

    /**
     * Starts probing at the current delegate count and walks upward past occupied keys. For
     * example, with delegates at 0 and 2 (size 2) it tries 2, finds it taken and settles on 3.
     * With delegates at 0, 1 and 5 (size 3) it uses 3 directly.
     */
    public AdapterDelegatesManager addDelegateWithNextViewType(AdapterDelegate delegate) {
        int size = delegates.size();
        int nextViewType = size;
        while (delegates.get(nextViewType) != null) {
            nextViewType++;
            if (nextViewType == FALLBACK_DELEGATE_VIEW_TYPE) {
                throw new IllegalArgumentException("Oops, we are very close to Integer.MAX_VALUE. It seems that there are no more free and unused view type integers left to add another AdapterDelegate.");
            }
        }
        return addDelegate(nextViewType, false, delegate);
    }

    /**
     * Bad input is logged instead of thrown. A null delegate, or the reserved fallback type, is
     * reported and then simply not stored. Returns this for chaining.
     */
    public AdapterDelegatesManager addDelegate(int viewType, boolean allowReplacingDelegate, AdapterDelegate delegate) {
        try {
            if (delegate == null) {
                CheckoutUtils.logThrowable(new NullPointerException("AdapterDelegate is null!"));
            }
            if (viewType == FALLBACK_DELEGATE_VIEW_TYPE) {
                CheckoutUtils.logThrowable(new IllegalArgumentException(
                        "The view type = " + FALLBACK_DELEGATE_VIEW_TYPE +
                                " is reserved for fallback adapter delegate (see setFallbackDelegate() ). Please use another view type."));
            }
            if (!allowReplacingDelegate && delegates != null && delegates.get(viewType) != null) {
                CheckoutUtils.logThrowable(new IllegalArgumentException(
                        "An AdapterDelegate is already registered for the viewType = " + viewType +
                                ". Already registered AdapterDelegate is " + delegates.get(viewType)));
            }
            if (delegates == null) {
                return this;
            }
            if (delegate != null) {
                if (viewType != FALLBACK_DELEGATE_VIEW_TYPE) {
                    delegates.put(viewType, delegate);
                }
            }
        } catch (Exception e) {
            CheckoutUtils.logThrowable(e);
        }
        return this;
    }

    /**
     * Last resort when no delegate can build a holder: logs drop_unknown_widget and inflates the
     * generic checkout item layout, since RecyclerView needs a non-null holder.
     */
    RecyclerView.ViewHolder createFallbackViewHolder(ViewGroup parent) {
        CheckoutUtils.logErrorMessage("drop_unknown_widget");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_default, parent, false);
        return new CheckoutFallbackVH(view);
    }

    public AdapterDelegate getDelegate(int viewType) {
        // Unregistered types, including FALLBACK_DELEGATE_VIEW_TYPE, resolve to fallbackDelegate,
        // which may be null.
        AdapterDelegate result = (AdapterDelegate) delegates.get(viewType, fallbackDelegate);
        return result;
    }

    public int findItemViewType(Object data, int position) {

        if (data == null) {
            return FALLBACK_DELEGATE_VIEW_TYPE;
        }
        try {
            int delegatesCount = delegates.size();

            // SparseArrayCompat keeps its keys sorted, so when several delegates accept a position
            // the one with the lowest view type wins. For example, if delegates at types 0 and 3
            // both match, the result is 0.
            for (int i = 0; i < delegatesCount; i++) {
                AdapterDelegate delegate = (AdapterDelegate) delegates.valueAt(i);
                if (delegate.isForPosition(data, position)) {
                    return delegates.keyAt(i);
                }
            }
        } catch (Exception e) {
            // A throwing isForPosition ends the whole scan, so later delegates are not tried and
            // the item gets the fallback type.
            CheckoutUtils.logThrowable(e);
        }


        return FALLBACK_DELEGATE_VIEW_TYPE;
    }

    public void bindViewHolder(Object data, int position, RecyclerView.ViewHolder holder, List payloads) {
        try {
            // Uses the holder's own view type instead of re-querying the data, so the delegate
            // that created the holder also binds it. A null result means there is no fallback
            // delegate for an unknown type, and the row is left unbound.
            AdapterDelegate delegate = getDelegate(holder.getItemViewType());
            if (delegate == null) {
                return;
            }
            delegate.bindItem(data, position, holder, payloads != null ? payloads : emptyPayloads);
        } catch (Exception e) {
            CheckoutUtils.logThrowable(e);
        }
    }

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        try {
            AdapterDelegate delegate = getDelegate(viewType);
            if (delegate == null) {
                return createFallbackViewHolder(parent);
            }
            // A delegate that returns null, or throws, also gets the default holder.
            RecyclerView.ViewHolder vh = delegate.createViewHolder(parent);
            if (vh == null) {
                return createFallbackViewHolder(parent);
            } else {
                return vh;
            }
        } catch (Exception e) {
            CheckoutUtils.logThrowable(e);
            return createFallbackViewHolder(parent);
        }

    }

    /**
     * The lifecycle forwards below share one pattern: resolve the delegate by the holder's view
     * type, log a NullPointerException and stop when there is none, and swallow delegate
     * exceptions. Here both failure paths answer false.
     */
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {

        try {
            final AdapterDelegate delegate = getDelegate(holder.getItemViewType());
            if (delegate == null) {
                CheckoutUtils.logThrowable(new NullPointerException("No delegate found for" + holder + " for item at position = " + holder.getAdapterPosition() + " for viewType = " + holder.getItemViewType()));
                return false;
            }
            return delegate.onFailedToRecycleView2(holder);
        } catch (Exception e) {
            CheckoutUtils.logThrowable(e);
            return false;
        }

    }

    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        try {
            final AdapterDelegate delegate = getDelegate(holder.getItemViewType());
            if (delegate == null) {
                CheckoutUtils.logThrowable(new NullPointerException("No delegate found for" + holder + " for item at position = " + holder.getAdapterPosition() + " for viewType = " + holder.getItemViewType()));
                return;
            }
            delegate.onViewAttachedToWindow2(holder);
        } catch (Exception e) {
            CheckoutUtils.logThrowable(e);
        }


    }

    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        try {
            final AdapterDelegate delegate = getDelegate(holder.getItemViewType());
            if (delegate == null) {
                CheckoutUtils.logThrowable(new NullPointerException("No delegate found for" + holder + " for item at position = " + holder.getAdapterPosition() + " for viewType = " + holder.getItemViewType()));
                return;
            }
            delegate.onViewDetachedFromWindow2(holder);
        } catch (Exception e) {
            CheckoutUtils.logThrowable(e);
        }

    }

    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        try {
            final AdapterDelegate delegate = getDelegate(holder.getItemViewType());
            if (delegate == null) {
                CheckoutUtils.logThrowable(new NullPointerException("No delegate found for" + holder + " for item at position = " + holder.getAdapterPosition() + " for viewType = " + holder.getItemViewType()));
                return;
            }
            delegate.onViewRecycled2(holder);
        } catch (Exception e) {
            CheckoutUtils.logThrowable(e);
        }
    }

    /**
     * Passing null removes the fallback, so items of the fallback type then get the default holder
     * and are not bound.
     */
    public AdapterDelegatesManager setFallbackDelegate2(@Nullable AdapterDelegate adapterDelegate) {
        fallbackDelegate = adapterDelegate;
        return this;
    }


}
