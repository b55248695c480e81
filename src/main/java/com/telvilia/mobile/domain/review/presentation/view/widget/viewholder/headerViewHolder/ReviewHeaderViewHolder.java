/*
 * Base class for the review list header rows, typed by the view V it wraps and the data D it
 * shows. Both constructors pass the item view to setupView, so subclasses style and wire it before
 * any binding. bindData and getViewController are the subclass hooks for data and for show or hide
 * commands. The click listener, theme, activity type, review target and recycler-view lookup are
 * supplied through setters after construction.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.headerViewHolder;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.common.module.di.ViewGetModuleExtKt;
import com.telvilia.mobile.common.module.di.ViewHolderScopeModule;
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.platform.rds.theme.Theme;

public abstract class ReviewHeaderViewHolder<V extends View, D> extends RecyclerView.ViewHolder implements ViewHolderScopeModule {

    protected ReviewHeaderViewController viewController;
    protected ReviewHeaderItemClickListener itemClickListener;
    private ObtainRecyclerViewListener recyclerViewListener = null;
    protected Object data;
    protected Theme theme;
    private ReviewActivityType activityType;
    protected ReviewConstants.ReviewTarget reviewTarget;

    public interface ReviewHeaderItemClickListener {
        void onItemClick(View view, Object object, ReviewHeaderClickType clickAction);
    }

    public interface ReviewHeaderViewController {
        void handle(Object data, ReviewHeaderViewHandler handler);
    }

    public ReviewHeaderViewHolder(View view) {
        super(view);
        // This cast is unchecked, so the caller must pass a view of type V. setupView runs during
        // construction, before any subclass field initialisers have run.
        setupView((V) view);
    }

    public ReviewHeaderViewHolder(View view, ReviewHeaderItemClickListener itemClickListener) {
        super(view);
        // The listener is assigned before setupView, so a subclass that wires clicks there already
        // sees it.
        this.itemClickListener = itemClickListener;
        setupView((V) view);
    }

    /**
     * Subclasses supply the controller that reacts to header-wide commands such as showing or
     * hiding.
     */
    public abstract ReviewHeaderViewController getViewController();

    public View getView() {
        return itemView;
    }

    public void setupView(V view) {

    }

    public void setItemClickListener(ReviewHeaderItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setRecyclerViewListener(ObtainRecyclerViewListener recyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener;
    }

    public void setActivityType(ReviewActivityType type) {
        this.activityType = type;
    }

    public void setReviewTarget(ReviewConstants.ReviewTarget target) {
        this.reviewTarget = target;
    }

    public void bindData(D item) {

    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    @Nullable
    @Override
    public HasScopedModuleContainer requireHasScopedModuleContainerFromRecyclerView() {
        // Returns null when no recycler-view listener is set or when it yields no RecyclerView;
        // otherwise the module container is looked up from that RecyclerView.
        return recyclerViewListener != null && recyclerViewListener.obtainRecyclerView() != null ? ViewGetModuleExtKt.findModuleContainer(recyclerViewListener.obtainRecyclerView()) : null;
    }
}
