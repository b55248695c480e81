/*
 * Shows each item inside an edit-capable row: an inflated container that holds an edit button and
 * a deal view. The deal view is generated server-driven from the item's layout info and display
 * data; when either is missing, it comes from the view-type processor instead. The edit button
 * appears only while editing is on, and the delete and add-cart buttons in the generated view
 * report the row position to their listeners. The container's tag holds a view holder, which lets
 * recycled rows be recognised and their deal view swapped in place.
 */
package com.telvilia.mobile.commonui.widget.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.InflateResourceVO;
import com.telvilia.mobile.common.dto.widget.ListItemViewRecoveryInfoVO;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.medusa.MedusaLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.api.action.IAction;
import com.telvilia.mobile.medusa.binder.support.concise.ViewUtils;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 수정모드 지원 Adapter
 * */
public class EditDealListAdapter extends CoupangListAdapter {
    private View.OnClickListener editClickListener;
    private ViewDeleteClickListener deleteListener;
    private ViewAddCartClickListener addCartListener;
    /**
     * Controls edit-button visibility at the next getView; setting it does not refresh the list on
     * its own.
     */
    private boolean editing = false;

    public interface ViewDeleteClickListener {
        void onDeleteClick(int position);
    }

    public interface ViewAddCartClickListener {
        void onAddCartClick(int position);
    }

    /**
     * Stored as the container's tag; dealView stays null until getView first fills it.
     */
    private static class ViewHolder {
        ImageButton editButton;
        View dealView;
    }

    /**
     * Implemented by a row view's tag to receive the delete listener; used only for wish-list
     * rows.
     */
    public interface DeletableViewHolder {
        void bind(final ViewDeleteClickListener deleteListener, final int position);
    }

    /**
     * 생성자(기본 카테고리 작동)
     * @param context Context
     * @param items List<ListItemEntity>
     * */
    public EditDealListAdapter(Context context, List<ListItemEntity> items) {
        // Every row uses the default category name.
        super(context, items, CategoryType.DEFAULT.name());
    }

    /**
     * @param editing Dealitem 수정모드 여부
     * */
    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    /**
     * @param editClickListener View.OnClickListener
     * */
    public void setEditClickListener(View.OnClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    /**
     * @param listener ViewDeleteClickListener
     * */
    public void setDeleteListener(ViewDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    /**
     * @param listener ViewAddCartClickListener
     * */
    public void setAddCartListener(ViewAddCartClickListener listener) {
        this.addCartListener = listener;
    }

    /**
     * @return Dealitem 수정모드 여부
     * */
    public boolean getEditing() {
        return editing;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup root) {
        ViewGroup containerView;
        ViewHolder viewHolder;

        // Bind containerView / viewHolder
        if (isHolderView(convertView)) {
            containerView = (ViewGroup) convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated against root without being attached, so the list view can add it itself.
            containerView = inflateEditLayout(root);
            viewHolder = createViewHolder(containerView);

            containerView.setTag(viewHolder);
        }

        // The previous deal view is passed in, so the generator or the processor can reuse it.
        View childView = obtainChildView(root, viewHolder.dealView, position);

        // On failure the container is returned unchanged, keeping its old deal view and
        // edit-button state.
        if (childView == null) {
            return containerView;
        }

        // Swapped only when a different view comes back; a reused deal view already sits in place.
        if (viewHolder.dealView != childView) {
            replaceChildView(containerView, viewHolder.dealView, childView);
            viewHolder.dealView = childView;
        }

        if (editing) {
            viewHolder.editButton.setVisibility(View.VISIBLE);
            // The position is stored in the button's tag, so the shared click listener can tell
            // which row was tapped.
            viewHolder.editButton.setTag(position);
            viewHolder.editButton.setOnClickListener(editClickListener);
        } else {
            viewHolder.editButton.setVisibility(View.GONE);
        }

        bindDeleteListener(childView, position);

        return containerView;
    }

    private View obtainChildView(ViewGroup parent, View prev, int position) {

        try {
            ListItemEntity entity = items.get(position);

            // An entity that is not a ModelStatus throws here and ends in the catch below, which
            // logs it and returns null.
            if (!(entity instanceof ModelStatus)) {
                throw new IllegalArgumentException("model should not be null.");
            }

            ModelStatus modelStatus = (ModelStatus) entity;

            // Missing layout info or display data is logged, and the row falls back to the
            // processor with the sub view type of its layout type and always the normal view mode.
            if (modelStatus.getLayoutInfo() == null || modelStatus.getDisplayItem() == null) {
                MedusaLogger.logException(new Exception("[Category: EditDealList"), "/invalid_data");

                SubViewType subViewType = SubViewType.findSubViewType(modelStatus.getLayoutType());
                return viewTypeProcessor.obtainView(
                        context,
                        categoryName,
                        position,
                        parent,
                        prev,
                        items,
                        getEditMode(),
                        subViewType,
                        ViewMode.NORMAL);
            }

            InflateResourceVO inflateResourceVO = buildInflateResource(
                    modelStatus, categoryName, position, parent, prev, items, getEditMode());

            ViewGroup container;
            // A reused view group keeps its current size. A new one starts as a FrameLayout
            // filling the width and 200 dp high until generation completes.
            if (prev instanceof ViewGroup) {
                container = (ViewGroup) prev;
            } else {
                container = new FrameLayout(context);
                container.setLayoutParams(new AbsListView.LayoutParams(-1, WidgetUtil.dpToPx(200)));
            }

            ServerDriven.viewGenerator().with(context)
                    .url(inflateResourceVO.getUrl())
                    .viewType(inflateResourceVO.getLayoutInfo().getViewType())
                    .resourceVersion(inflateResourceVO.getLayoutInfo().getResourceVersion())
                    .container(container)
                    .listener(new ViewGenerationListener() {
                        @Override
                        public void success(ViewGroup container, View view) {
                            // After generation, on success or failure alike, the container
                            // switches to wrap its content, so the 200 dp height applies only
                            // before that point.
                            container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            container.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }

                        @Override
                        public void failToGenerateView(ViewGroup container, Exception e) {
                            container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            container.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }
                    })
                    .data(ServerDriven.dataBuilder()
                            .params(buildModelParams(modelStatus, position))
                            .build())
                    .action(new IAction() {
                        // The delete button is looked up by id name in the generated root; a
                        // layout without it simply gets no handler.
                        @Override
                        public void apply(View view, ViewGroup rootView) {
                            final View deleteButtonView = ViewUtils.findViewById(rootView, "btn_delete");
                            if (deleteButtonView != null) {
                                deleteButtonView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The listener is read at click time, so one set after
                                        // generation still receives the captured position; with
                                        // none set, the click is ignored.
                                        if (deleteListener != null) {
                                            deleteListener.onDeleteClick(position);
                                        }
                                    }
                                });
                            }
                        }
                    }).action(new IAction() {
                        @Override
                        public void apply(View view, ViewGroup rootView) {
                            // The add-cart button works the same way and reports the same captured
                            // position.
                            final View addCartButtonView = ViewUtils.findViewById(rootView, "btn_add_cart");
                            if (addCartButtonView != null) {
                                addCartButtonView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (addCartListener != null) {
                                            addCartListener.onAddCartClick(position);
                                        }
                                    }
                                });
                            }
                        }
                    }).generate();

            return container;
        } catch (Exception e) {
            // Any exception during lookup or generation is logged under the server-driven tag and
            // becomes a null child.
            MedusaLogger.logException(e, "ServerDriven");
            return null;
        }
    }

    private InflateResourceVO buildInflateResource(
            final ModelStatus modelStatus, final String categoryName, final int position, final ViewGroup parent, final View prev,
                          final List<ListItemEntity> items,
                          final boolean editMode) {
        // Bundles this getView call's arguments with the layout info; only the URL and the layout
        // info are read from the result here.
        ListItemViewRecoveryInfoVO recoveryInfoVO =
                new ListItemViewRecoveryInfoVO(categoryName, position, parent, prev, items, editMode);

        return new InflateResourceVO(modelStatus, recoveryInfoVO, modelStatus.getLayoutInfo());
    }

    /**
     * These are the keys the generated view sees: the model itself, its display item and the row
     * position, e.g. position 2 gives "position" mapped to 2.
     */
    private static Map<String, Object> buildModelParams(final ModelStatus modelStatus, int position) {
        final Map<String, Object> params = new HashMap<>();
        params.put("model", modelStatus);
        params.put("map", modelStatus.getDisplayItem());
        params.put("position", position);

        return params;
    }

    private ViewHolder createViewHolder(View containerView) {
        ViewHolder viewHolder = new ViewHolder();

        // Only the edit button is looked up; getView attaches the deal view later.
        viewHolder.editButton = (ImageButton) containerView.findViewById(R.id.btn_deal_edit);

        return viewHolder;
    }

    private ViewGroup inflateEditLayout(ViewGroup root) {
        // Nothing is attached to root; passing it only gives the new layout the params of root's
        // type.
        return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_coupang_list_edit, root, false);
    }

    private boolean isHolderView(View view) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }

        return (view.getTag() instanceof ViewHolder);
    }

    private void replaceChildView(ViewGroup parent, View oldChild, View newChild) {
        // With no old child the index stays -1, which addView treats as appending at the end;
        // otherwise the new child takes the old one's slot.
        int oldChildIndex = -1;

        if (oldChild != null) {
            oldChildIndex = parent.indexOfChild(oldChild);
            parent.removeView(oldChild);
        }

        if (newChild != null) {
            parent.addView(newChild, oldChildIndex);
        }
    }

    private void bindDeleteListener(View view, int index) {
        SubViewType subViewType = this.items.get(index).getSubViewType();
        // Only wish-list rows whose view tag implements DeletableViewHolder get the delete
        // listener and index; a null view or any other row is left untouched.
        if (SubViewType.LIST_WISH == subViewType && view != null) {
            Object viewTag = view.getTag();
            if (viewTag instanceof DeletableViewHolder) {
                DeletableViewHolder deletableViewHolder = (DeletableViewHolder) viewTag;

                deletableViewHolder.bind(deleteListener, index);
            }
        }
    }
}
