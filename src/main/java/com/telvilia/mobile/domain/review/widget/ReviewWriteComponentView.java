/*
 * Base for review-writing sections that show either a folded summary or an expanded editor inside
 * the same container. Subclasses supply the two layout ids, look up their child views in
 * bindFoldedView and bindExpandedView, and fill them from setUiData through bindFoldedData and
 * bindExpandedData. The inherited viewState decides which of the two views is visible; expand and
 * fold change it and reapply visibility. Taps on the folded view go to the item click listener,
 * and subclasses push results out through notifyCallback.
 */
package com.telvilia.mobile.domain.review.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.review.common.R;

public abstract class ReviewWriteComponentView extends ReviewExpandableView {
    private View expandedView;
    private View foldedView;

    private Callback callback;
    private OnComponentItemClickListener itemClickListener;

    protected Object uiData;

    public ReviewWriteComponentView(Context context) {
        super(context);
    }

    public ReviewWriteComponentView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from setUiData with the same object for both views; implementations check its type
     * themselves.
     */
    abstract void bindExpandedData(@NonNull final Object contents);
    abstract void bindFoldedData(@NonNull final Object contents);

    /**
     * A layout id of 0 or -1 means no view of that kind; initView then skips binding and adding
     * it, and applyState leaves it alone.
     */
    abstract int getExpandedLayoutResId();
    abstract int getFoldedLayoutResId();

    public abstract Object getReturnData();

    /**
     * Any state other than FOLD is treated as expanded, showing the expanded view and hiding the
     * folded one.
     */
    private void applyState(@NonNull final ReviewExpandableView.STATE state) {
        if (STATE.FOLD.equals(state)) {
            if (expandedView != null) {
                expandedView.setVisibility(GONE);
            }
            if (foldedView != null) {
                foldedView.setVisibility(VISIBLE);
            }
        } else {
            if (expandedView != null) {
                expandedView.setVisibility(VISIBLE);
            }
            if (foldedView != null) {
                foldedView.setVisibility(GONE);
            }
        }
    }

    @SuppressLint("ResourceType")
    private View inflateLayout(@LayoutRes final int layoutResId) {
        if (layoutResId == 0 || layoutResId == -1) {
            return null;
        }

        // Inflated with attachToRoot false so initView can bind and wire the view before adding it
        // itself.
        return LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
    }

    @Override
    void initView() {
        // The folded view is added first, so it sits below the expanded view in child order.
        foldedView = inflateLayout(getFoldedLayoutResId());
        expandedView = inflateLayout(getExpandedLayoutResId());

        if (foldedView != null) {
            bindFoldedView(foldedView);
            foldedView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View foldedView) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick();
                    }
                }
            });

            addView(foldedView);
        }

        if (expandedView != null) {
            bindExpandedView(expandedView);
            addView(expandedView);
        }

        // Syncs visibility with whatever viewState holds when the views are built, since expand
        // and fold only apply it on a change.
        applyState(viewState);
    }

    abstract void bindExpandedView(final View expandedView);
    abstract void bindFoldedView(final View foldedView);

    public void expand() {
        // Returning early when already expanded skips a redundant visibility pass; subclasses that
        // override expand still run their own steps before reaching this check.
        if (viewState == STATE.EXPAND) {
            return;
        }

        viewState = STATE.EXPAND;

        applyState(viewState);
    }

    public void fold() {
        if (viewState == STATE.FOLD) {
            return;
        }

        viewState = STATE.FOLD;

        applyState(viewState);
    }

    /**
     * Does nothing when no Callback has been set.
     */
    protected void notifyCallback(@NonNull final Object data) {
        if (callback != null) {
            callback.onData(data);
        }
    }

    public void setCallback(final Callback callback) {
        this.callback = callback;
    }

    protected void setContentTextStyle(@NonNull final TextView contentView) {
        contentView.setTextColor(getResources().getColor(R.color.review_main_black));
    }

    protected void setEmptyTextStyle(@NonNull final TextView contentView) {
        contentView.setTextColor(getResources().getColor(R.color.review_main_gray));
        // Size is given in raw pixels from the dimension, and comes from the review module's
        // resources rather than the common ones used for the colors.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(com.telvilia.mobile.domain.review.R.dimen.review_body_text_size));
    }

    public void setOnComponentItemClickListener(final OnComponentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Keeps the object for subclasses and binds it to both views at once, so the folded summary
     * and the editor start from the same data.
     */
    public void setUiData(@NonNull final Object uiData) {
        this.uiData = uiData;
        bindFoldedData(uiData);
        bindExpandedData(uiData);
    }

    public interface Callback {
        void onData(final Object data);
    }

    public interface OnComponentItemClickListener {
        void onItemClick();
    }
}
