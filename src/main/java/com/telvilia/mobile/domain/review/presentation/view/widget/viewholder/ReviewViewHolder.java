/*
 * Base holder for the review lists. It finds views once at construction and gets per-screen state
 * through setters before bind. Subclasses override initViews and bind, while bindWithPosition by
 * default drops the position and calls bind. The recycler view listener lets a holder reach the
 * module container of its RecyclerView.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.common.module.di.ViewGetModuleExtKt;
import com.telvilia.mobile.common.module.di.ViewHolderScopeModule;
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.ReviewListListener;
import com.telvilia.mobile.platform.rds.theme.Theme;

public class ReviewViewHolder extends RecyclerView.ViewHolder implements ViewHolderScopeModule {
    /**
     * Starts false; only setEnabled changes it.
     */
    protected boolean enabled = false;
    protected ReviewConstants.ReviewTarget target;
    protected Theme theme;
    protected ReviewListListener listListener;
    protected ReviewActivityType activityType;
    private ObtainRecyclerViewListener recyclerViewListener;

    public ReviewViewHolder(View itemView) {
        super(itemView);

        // initViews runs inside this constructor, before subclass field initializers, so a
        // subclass field given an initializer would overwrite what initViews set.
        initViews(itemView);
    }

    protected void initViews(View view) {

    }

    protected Context getContext() {
        return itemView.getContext();
    }

    protected Resources getResources2() {
        return itemView.getContext().getResources();
    }

    protected String getString3(@StringRes int resId) {
        return itemView.getContext().getResources().getString(resId);
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setListListener(final ReviewListListener listListener) {
        this.listListener = listListener;
    }

    public void setRecyclerViewListener(ObtainRecyclerViewListener listener) {
        this.recyclerViewListener = listener;
    }

    public void setTarget(final ReviewConstants.ReviewTarget target) {
        this.target = target;
    }

    public void setTheme(final Theme theme) {
        this.theme = theme;
    }

    public void setActivityType(final ReviewActivityType activityType) {
        this.activityType = activityType;
    }


    public void bind(Object containerVO) {

    }

    /**
     * Subclasses that need the position override this; the default ignores it.
     */
    public void bindWithPosition(Object item, int position) {
        bind(item);
    }

    /**
     * Returns null when no listener is set or the listener has no RecyclerView. Otherwise it looks
     * up the module container from that RecyclerView, asking the listener for the view a second
     * time.
     */
    @Nullable
    @Override
    public HasScopedModuleContainer requireHasScopedModuleContainerFromRecyclerView() {
        if (recyclerViewListener != null && recyclerViewListener.obtainRecyclerView() != null) {
            return ViewGetModuleExtKt.findModuleContainer(recyclerViewListener.obtainRecyclerView());
        }
        return null;
    }
}
