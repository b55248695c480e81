/*
 * Lays out shortcut items in a RecyclerView and gives each new item's layout params margins, so
 * the items spread over the available width or height, with a 5 dp gap kept at the outer edges
 * when space runs short. Margins are computed whenever layout params are generated, from the
 * content size and the adapter's item count. An observer bound to the RecyclerView re-sets the
 * adapter when a full data change alters the item count, so the list is laid out again for the new
 * count.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.foundation.util.view.Dp;

public class StoreShortcutLinearLayoutManager extends LinearLayoutManager {
    /**
     * Edge gap in dp; initSpacing converts it to pixels once, in the constructor.
     */
    private final int spacingCount = 5;

    /**
     * Created only in onAttachedToWindow, so an adapter set before the first attach gets no
     * observer until the adapter changes again.
     */
    @Nullable
    private RecyclerView.AdapterDataObserver adapterDataObserver;

    private int spacing = 0;

    public StoreShortcutLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSpacing(context);
    }

    private int getContentHeight() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    private int getContentWidth() {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    /**
     * Leftover width after the items is split evenly. For a 360 px content width, three 100 px
     * items and a 10 px spacing: 360 - 300 = 60, minus 20 for both walls leaves 40, so each item
     * gets 40 / 6 = 6 px on each side. With no leftover, only the first item gets a left gap and
     * only the last a right gap.
     */
    private RecyclerView.LayoutParams applyHorizontalMargins(int childNum, int allChildNum, RecyclerView.LayoutParams params) {
        int contentWallSpacing = spacing * 2;
        int allChildWidth = getContentWidth() - params.width * allChildNum;
        int surplusSpacing = allChildWidth - contentWallSpacing;
        if (surplusSpacing > 0) {
            // Guards the division when the adapter has no items.
            int marginVal = allChildNum != 0 ? surplusSpacing / (allChildNum * 2) : 0;
            params.leftMargin = marginVal;
            params.rightMargin = marginVal;
        } else {
            if (childNum == 0) {
                params.leftMargin = spacing;
            }
            if (childNum == allChildNum - 1) {
                params.rightMargin = spacing;
            }
        }
        return params;
    }

    /**
     * Same rule as the horizontal case, applied to height with top and bottom margins.
     */
    private RecyclerView.LayoutParams applyVerticalMargins(int childNum, int allChildNum, RecyclerView.LayoutParams params) {
        int contentWallSpacing = spacing * 2;
        int allChildHeight = getContentHeight() - params.height * allChildNum;
        int surplusSpacing = allChildHeight - contentWallSpacing;
        if (surplusSpacing > 0) {
            int marginVal = allChildNum != 0 ? surplusSpacing / (allChildNum * 2) : 0;
            params.topMargin = marginVal;
            params.bottomMargin = marginVal;
        } else {
            if (childNum == 0) {
                params.topMargin = spacing;
            }
            if (childNum == allChildNum - 1) {
                params.bottomMargin = spacing;
            }
        }
        return params;
    }

    private RecyclerView.LayoutParams applyItemMargins(RecyclerView.LayoutParams params) {
        // The number of attached children serves as the index of the item whose params are being
        // built, and that index decides whether the item gets the first or last edge gap.
        int childNum = getChildCount();
        int allChildNum = getItemCount();

        if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
            return applyHorizontalMargins(childNum, allChildNum, params);
        } else if (getOrientation() == LinearLayoutManager.VERTICAL) {
            return applyVerticalMargins(childNum, allChildNum, params);
        }

        return params;
    }

    private void initSpacing(Context context) {
        spacing = Dp.dpToPx(spacingCount, context);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return applyItemMargins(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return applyItemMargins(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return applyItemMargins(super.generateLayoutParams(lp));
    }

    @Override
    public void onAdapterChanged(@Nullable RecyclerView.Adapter oldAdapter, @Nullable RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);

        // RecyclerView's observable throws IllegalStateException when unregistering an observer
        // that is not registered or registering one twice; those cases are ignored so the adapter
        // change goes on regardless.
        if (oldAdapter != null) {
            try {
                if (adapterDataObserver != null) {
                    oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
                }
            } catch (IllegalStateException e) {
                // No action on purpose
            }

        }

        if (newAdapter != null) {
            try {
                if (adapterDataObserver != null) {
                    newAdapter.registerAdapterDataObserver(adapterDataObserver);
                }
            } catch (IllegalStateException e) {
                // No action on purpose
            }
        }

    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Each attach builds a new observer bound to this RecyclerView; it is registered only on
        // the next adapter change.
        adapterDataObserver = new RefreshRecyclerViewLayoutAdapterDataObserver(view);
    }

    private static class RefreshRecyclerViewLayoutAdapterDataObserver extends RecyclerView.AdapterDataObserver {
        @NonNull
        private RecyclerView recyclerView;
        private int lastItemCount = 0;

        public RefreshRecyclerViewLayoutAdapterDataObserver(@NonNull RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public void onChanged() {
            super.onChanged();
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                // Only a full onChanged notification is watched. The adapter is re-set only when
                // its count differs from the last count seen, which starts at 0. Re-setting it
                // calls onAdapterChanged with the same adapter, which unregisters and registers
                // this observer again so it stays attached.
                if (lastItemCount != adapter.getItemCount()) {
                    lastItemCount = adapter.getItemCount();
                    recyclerView.setAdapter(adapter);
                }
            }
        }
    }
}
