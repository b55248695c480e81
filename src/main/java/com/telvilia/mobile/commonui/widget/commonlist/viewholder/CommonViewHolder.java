/*
 * Base RecyclerView holder for the common list. bindEntity records the position and listener,
 * registers implicit logging and calls the subclass's bindItem. For a real position (not -1) it
 * then reports the bind to the injected BoundController and, when the exposure A/B flag is on, to
 * the ExposureController. The stored listener is also the route to the RecyclerView's module
 * container, which serves this holder's scoped lookups. Callers drive chronometer subscription and
 * recycling through subscribeChronometer, unsubscribeChronometer and recycle, with empty hooks
 * that subclasses can override.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.common.event.time.ChronometerSubscriber;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.common.module.di.ViewGetModuleExtKt;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.common.module.di.ViewHolderScopeModule;
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController;
import com.telvilia.mobile.implicitlogging.ImplicitLogData;
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider;
import com.telvilia.mobile.implicitlogging.ImplicitLogViewBinding;
import com.telvilia.mobile.implicitlogging.ImplicitManager;

import java.util.List;

import kotlin.Lazy;

public abstract class CommonViewHolder<T extends CommonListEntity> extends RecyclerView.ViewHolder
        implements ViewHolderScopeModule, ImplicitLogViewBinding {

    /**
     * Resolved on first use, not at construction. notifyBound skips the call if this resolves to
     * null.
     */
    protected final Lazy<BoundController> boundControllerLazy = ViewHolderGetModuleExtKt.injectLazy(this, BoundController.class);

    /**
     * Same rule as the bound controller: trackExposure does nothing when this resolves to null.
     */
    protected final Lazy<ExposureController> exposureControllerLazy = ViewHolderGetModuleExtKt.injectLazy(this, ExposureController.class);

    /**
     * Null until setChronometer is called; until then, subscribe and unsubscribe do nothing.
     */
    private Chronometer chronometer;

    private ObtainRecyclerViewListener recyclerViewListener = null;

    /**
     * Holds -1 until the first bind. -1 is also the value that suppresses bound and exposure
     * reporting.
     */
    private int boundPosition = -1;

    public CommonViewHolder(final View itemView) {
        super(itemView);
    }

    /**
     * Position and listener are stored before bindItem, so subclasses can read them through
     * getBoundPosition and getRecyclerViewListener, and the module container is reachable during
     * bindItem. The cast to T is unchecked, so an entity of the wrong type only throws a
     * ClassCastException when the subclass's bindItem is entered. Example: position 3 reports the
     * bind, while position -1 binds without reporting.
     */
    public void bindEntity(final CommonListEntity item, ObtainRecyclerViewListener listener, final int position) {
        boundPosition = position;
        recyclerViewListener = listener;
        bindImplicit(item);
        bindItem((T) item);
        if (position != -1) {
            notifyBound(itemView, item, position);
            // The A/B flag is read on every bind, not cached.
            if (CommonABTestMap.useViewExposureController()) {
                trackExposure(itemView, item, position);
            }
        }
    }

    /**
     * Passes straight through to onBindPayload, which does nothing unless a subclass overrides it.
     */
    public void bindPayload(List<?> currentItems, int position, final String payload, final T currentPayloadItem) {
        onBindPayload(currentItems, position, payload, currentPayloadItem);
    }

    protected void onBindPayload(List<?> currentItems, int position, final String payload, final T currentPayloadItem) {

    }

    @Override
    public void bindImplicit(final ImplicitLogDataProvider item) {
        // Registration is skipped for a null item, an item without implicit log data, and data
        // flagged to register later.
        if (item == null) return;
        final ImplicitLogData implicitLogData = item.provideImplicitLog();
        if (implicitLogData == null || implicitLogData.isRegisterLater()) {
            return;
        }
        // Registers itemView together with the whole item, not only the extracted log data.
        ImplicitManager.getShared().registerWidgetBasic(itemView, item);
    }

    protected abstract void bindItem(final T item);

    public Chronometer getChronometer() {
        return chronometer;
    }

    protected ObtainRecyclerViewListener getRecyclerViewListener() {
        return recyclerViewListener;
    }

    protected int getBoundPosition() {
        return boundPosition;
    }

    protected void notifyBound(final View view, final CommonListEntity item, int position) {
        BoundController boundController = boundControllerLazy.getValue();
        if (boundController != null) {
            boundController.boundHandle(view, position, item);
        }
    }

    protected void onRecycle() {
    }

    public void subscribeChronometer() {
        // Holders that don't implement ChronometerSubscriber, or have no chronometer set, stay
        // unsubscribed.
        if (this instanceof ChronometerSubscriber) {
            if (getChronometer() != null)
                getChronometer().subscribe(((ChronometerSubscriber) this));
        }
    }

    /**
     * Mirror of subscribeChronometer, under the same two conditions.
     */
    public void unsubscribeChronometer() {
        if (this instanceof ChronometerSubscriber) {
            if (getChronometer() != null)
                getChronometer().unsubscribe(((ChronometerSubscriber) this));
        }
    }

    /**
     * Public entry point; subclasses put their cleanup in onRecycle.
     */
    public void recycle() {
        onRecycle();
    }

    protected void trackExposure(final View view, final CommonListEntity item, int position) {
        ExposureController exposureController = exposureControllerLazy.getValue();
        if (exposureController != null) {
            exposureController.processExposure(view, position, item);
        }
    }

    public void setChronometer(final Chronometer chronometer) {
        this.chronometer = chronometer;
    }

    public void setRecyclerViewListener(ObtainRecyclerViewListener recyclerViewListener) {
        this.recyclerViewListener = recyclerViewListener;
    }

    @Override
    public HasScopedModuleContainer requireHasScopedModuleContainerFromRecyclerView() {
        if (recyclerViewListener == null
                || recyclerViewListener.obtainRecyclerView() == null) {
            return null;
        } else {
            return ViewGetModuleExtKt.findModuleContainer(recyclerViewListener.obtainRecyclerView());
        }
    }
}
