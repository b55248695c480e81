/*
 * Marks which list positions have been exposed on screen and passes the collected exposures to an
 * exposure handler from ComponentLogFacade. On every BOUND event, the bound view is checked for
 * visibility and its position is marked. A position whose entity is absent, or has no loggable
 * logging data, is marked as -1 instead. The entity list comes from the adapter's items-changed
 * listener. Each time the host fragment or context resumes, exposures are flushed against that
 * list, and then the adapter is notified of a full data change.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;

import java.util.List;

public class ExposureTrackingEventHandler implements ViewEventHandler {
    @NonNull
    private final ComponentLogFacade.ExposureHandler exposureHandler;
    /**
     * Null until the adapter reports its items, or for good when no adapter was given. While it is
     * null, every position is marked as -1 and flushExposures does nothing.
     */
    @Nullable
    private List<CommonListEntity> entities;

    public ExposureTrackingEventHandler(@NonNull Fragment fragment, @Nullable CommonListAdapter adapter) {
        exposureHandler = ComponentLogFacade.createExposureHandler();

        OnResumeObserver.observeFragment(fragment, new OnResumeObserver() {
            @Override
            protected void onResumed() {
                refreshOnResume(adapter);
            }
        });

        if (adapter != null) {
            // Keeps entities in step with the adapter's items, which trackPosition and
            // flushExposures index by position.
            adapter.setOnItemsChangedListener(this::setEntities);
        }
    }

    public ExposureTrackingEventHandler(@NonNull Context context, @Nullable CommonListAdapter adapter) {
        exposureHandler = ComponentLogFacade.createExposureHandler();

        OnResumeObserver.observeContext(context, new OnResumeObserver() {
            @Override
            protected void onResumed() {
                refreshOnResume(adapter);
            }
        });

        if (adapter != null) {
            adapter.setOnItemsChangedListener(this::setEntities);
        }
    }

    private void trackBoundView(View view, int position) {
        // A view that is not visible is skipped entirely, so an off-screen bind counts as no
        // exposure.
        if (!WidgetUtil.isViewVisible(null, view, true)) {
            return;
        }

        // A view that reacts to activation gets its raw position marked and is told it is active.
        // This marks the position even when its entity is not exposure-loggable, before the
        // filtered mark below.
        if (view instanceof IViewActivationObserver) {
            exposureHandler.markExposed(position);
            ((IViewActivationObserver) view).onViewActivated();
        }

        trackPosition(position);
    }

    /**
     * Example: with three entities, position 1 with loggable logging data is marked as 1. Position
     * 5, or a position whose entity has null logging data, is marked as -1.
     */
    private void trackPosition(int position) {
        final int normalizedPosition;

        if (entities != null && position < entities.size()
                && entities.get(position).getLoggingVO() != null) {

            normalizedPosition = ComponentLogFacade.isExposureLoggable(entities.get(position).getLoggingVO()) ? position : -1;
        } else {
            normalizedPosition = -1;
        }
        exposureHandler.markExposed(normalizedPosition);
    }

    private void refreshOnResume(@Nullable CommonListAdapter adapter) {
        // Flushing runs first, against the current entity list, and only then is the adapter told
        // that all data changed.
        flushExposures();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void flushExposures() {
        if (entities != null) {
            exposureHandler.flush(entities);
        }
    }

    public void setEntities(@Nullable List<CommonListEntity> entities) {
        this.entities = entities;
    }

    @Override
    public boolean handle(ViewEvent viewEvent) {
        if (viewEvent.action == ViewEvent.Action.BOUND) {
            trackBoundView(viewEvent.view, viewEvent.position);
            // BOUND is always reported as handled, even when the view was invisible and nothing
            // was marked.
            return true;
        }
        return false;
    }
}
