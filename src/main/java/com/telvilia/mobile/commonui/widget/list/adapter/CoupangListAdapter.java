/*
 * Feeds a list view from item entities, handing view creation, view type ids and inner click
 * binding to a view-type processor taken from the common UI module. Each getView call builds or
 * recycles a row, tags it with its position, binds listeners, tells an optional item-view
 * listener, then runs visibility-based activation and exposure logging through this adapter's
 * exposure handler. The event listener is pushed into the items only on notifyDataSetChanged, so
 * setEventListener takes effect at the next refresh.
 */
package com.telvilia.mobile.commonui.widget.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSenderHolder;
import com.telvilia.mobile.commonui.widget.list.IViewActivationObserver;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.BaseAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeProcessor;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class CoupangListAdapter extends BaseItemAdapter<ListItemEntity> implements ViewEventSenderHolder {

    final ViewTypeProcessor viewTypeProcessor;

    protected Context context;
    // false == default
    protected boolean editMode;
    protected List<ListItemEntity> items;
    protected String categoryName;
    /**
     * Whether the last row passed to getView was visible in its parent; recomputed on every
     * getView.
     */
    private boolean activated;
    private BaseAdapterEventListener eventListener;

    @Deprecated
    private ViewInnerItemListener.ClickListener clickListener;
    @Deprecated
    private ViewInnerItemListener.LongClickListener longClickListener;
    @Deprecated
    private ItemViewListener itemViewListener;
    private ViewMode viewMode = ViewMode.NORMAL;
    private final ComponentLogFacade.ExposureHandler exposureHandler;

    public CoupangListAdapter(Context context, List<ListItemEntity> items, String categoryName) {
        this.context = context;
        this.items = items;
        this.categoryName = categoryName;
        viewTypeProcessor = ModuleManager.getModule(CommonUiModule.VIEW_TYPE_MANAGER).getViewTypeProcessor();
        exposureHandler = ComponentLogFacade.createExposureHandler();
    }

    /**
     * Replacing the list goes through notifyDataSetChanged, so the new items also get the event
     * listener.
     */
    public void setItems(List<ListItemEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does nothing until both a listener and a list exist; on each refresh every item is given the
     * current listener again.
     */
    private void attachItemEventListeners(List<ListItemEntity> items) {
        if (eventListener == null || items == null) {
            return;
        }

        for (ListItemEntity item : items) {
            item.setItemEventListener(eventListener);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Listeners are attached before the parent notifies observers, so rows rebuilt by that
        // notification see items that already carry the listener.
        attachItemEventListeners(items);
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return CollectionUtil.size(items);
    }

    @Override
    public Object getItem(int position) {
        return getItemEntity(position);
    }

    public ListItemEntity getItemEntity(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a row's id changes when items are inserted or removed above
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup root) {
        SubViewType subViewType = items.get(position).getSubViewType();
        // The processor gets the recycled view, the whole list, the edit mode and the view mode,
        // and decides whether to reuse the row or build a new one.
        View view = viewTypeProcessor.obtainView(context, categoryName, position, root, convertView, items, getEditMode(), subViewType, viewMode);

        // Holds the position as text, e.g. "3" for the fourth row.
        view.setContentDescription(String.valueOf(position));

        bindInnerListeners(view, position);
        dispatchItemView(view, items, position);

        updateActivation(root, view, position);

        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeProcessor.getViewType(items.get(position));
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeProcessor.getViewTypeLimit();
    }

    private void updateActivation(ViewGroup parent, View view, int position) {
        // [activation handling] - start
        boolean currentlyActivated = WidgetUtil.isVisibleInParent(parent, view, true);
        // After this block, activated always equals the current visibility. A row going from
        // hidden to visible sets it true, and one going from visible to hidden sets it false.
        if (!activated) {
            if (currentlyActivated) {
                activated = true;
            }
        } else {
            if (!currentlyActivated) {
                activated = false;
            }
        }

        // A row that is not visible in its parent gets neither the activation callback nor
        // exposure logging.
        if (!activated) {
            return;
        }

        // Only views that implement the activation observer are told they are active; the exposure
        // logging below runs for every visible row.
        if (view instanceof IViewActivationObserver) {
            exposureHandler.handleExposure(position);
            ((IViewActivationObserver) view).onViewActivated();
        }
        // [activation handling] - end

        logExposure(position);
    }

    private void logExposure(int position) {
        // [exposure logging] - start
        int exposureItemPosition = -1;
        // The position is reported only when the item has a logging object that the facade
        // accepts. Otherwise -1 is passed; for example, a row at position 5 with no logging data
        // sends -1.
        if (items.get(position).getLoggingVO() != null && ComponentLogFacade.isLoggable(items.get(position).getLoggingVO())) {
            exposureItemPosition = position;
        }

        exposureHandler.handleExposure(exposureItemPosition);
        // [exposure logging] - end
    }

    public void updateExposure() {
        // Hands the current list to the exposure handler, then refreshes so that visible rows go
        // through exposure again.
        exposureHandler.updateItems(items);
        notifyDataSetChanged();
    }

    /**
     * @return edit mode flag
     * */
    public boolean getEditMode() {
        return editMode;
    }

    /**
     *
     * @param editMode true or false
     * */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setEventListener(BaseAdapterEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setClickListener(ViewInnerItemListener.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setItemViewListener(ItemViewListener itemViewListener) {
        this.itemViewListener = itemViewListener;
    }

    private void bindInnerListeners(View view, int index) {
        // Passes both click listeners, the list and the index, so the processor can wire inner
        // views to this row's item.
        viewTypeProcessor.bindInnerListeners(view, clickListener, longClickListener, items, index);
    }

    private void dispatchItemView(View view, List<ListItemEntity> items, int position) {
        // Skipped when no listener is set or the position is not a valid index of the list.
        if (itemViewListener != null && CollectionUtil.isValidIndex(items, position)) {
            itemViewListener.onView(view, items.get(position), position);
        }
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public ViewInnerItemListener.ClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public ViewEventSender getViewEventSender() {
        return null;
    }

    /**
     * Called for each row after it is built and bound, with its item and position.
     */
    public interface ItemViewListener {
        void onView(View view, ListItemEntity listItemEntity, int position);
    }
}
