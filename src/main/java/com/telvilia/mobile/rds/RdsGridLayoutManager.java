/*
 * Public grid layout manager that passes its arguments, including a primary and a secondary size
 * policy, to the internal grid layout manager. The five-argument form fills in a new
 * MaximumGridSizePolicy as the primary policy.
 */
package com.telvilia.mobile.rds;

import android.content.Context;

import androidx.recyclerview.widget.InternalRdsGridLayoutManager;

public class RdsGridLayoutManager extends InternalRdsGridLayoutManager {
    public RdsGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, GridSizePolicy primaryPolicy, GridSizePolicy secondaryPolicy) {
        super(context, spanCount, orientation, reverseLayout, primaryPolicy, secondaryPolicy);
    }

    public RdsGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, GridSizePolicy secondaryPolicy) {
        // A fresh policy per instance matters because the policy keeps its running maximum as its
        // own state.
        super(context, spanCount, orientation, reverseLayout, new MaximumGridSizePolicy(), secondaryPolicy);
    }

    public RdsGridLayoutManager(Context context, int spanCount, GridSizePolicy primaryPolicy, GridSizePolicy secondaryPolicy) {
        super(context, spanCount, primaryPolicy, secondaryPolicy);
    }
}
