/*
 * Renders list items whose layout comes from ServerDriven, with a native view as fallback, for the
 * SERVER_DRIVEN_LAYOUT sub type. createView checks the model, builds or reuses a container, and
 * starts a ServerDriven request bound to a parameter map of model, display item, view mode,
 * position and group name. If the model lacks layout info or a display item, it logs and asks the
 * ViewTypeManager for the native view of the model's layout type instead. If generation fails
 * later, the request listener adds that same native view inside the container, using the original
 * call arguments saved in an InflateResourceVO. Any exception during createView is logged and the
 * method returns null.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.telvilia.mobile.common.domainmodel.category.MedusaCategoryLayerHandler;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.InflateResourceVO;
import com.telvilia.mobile.common.dto.widget.ListItemViewRecoveryInfoVO;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.medusa.MedusaLogger;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.commonui.widget.list.viewtype.ViewTypeManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MedusaListItemDelegate extends ListItemDelegate {

    private final ModuleLazy<ViewTypeManager> viewTypeManagerLazy = new ModuleLazy<>(CommonUiModule.VIEW_TYPE_MANAGER);

    public MedusaListItemDelegate() {
        // The sub type is fixed, so one instance serves every server-driven layout; the actual
        // layout comes from each model.
        super(SubViewType.SERVER_DRIVEN_LAYOUT);
    }

    @Override
    public View createView(@NonNull final Context context, @NonNull final String categoryType, final int position, @NonNull final ViewGroup parent, @Nullable View convertView, @NonNull final List<ListItemEntity> itemList, final boolean enableImpression) {
        try {
            final ListItemEntity item = itemList.get(position);
            if (!(item instanceof ModelStatus)) {
                // A non-ModelStatus item throws here, and the catch below turns that into a logged
                // error and a null return.
                throw new IllegalArgumentException("model should not be null.");
            }

            final ModelStatus model = (ModelStatus) item;

            // Without layout info or display item, fall back to the native view for the layout type
            if(model.getLayoutInfo() == null
                    || model.getDisplayItem() == null) {

                MedusaLogger.logException(new Exception("[Category: " + categoryType + "]"), "/invalid_data");

                // The fallback uses the native sub type named by the model's layout type and
                // always NORMAL mode, ignoring this delegate's viewMode.
                final SubViewType subViewType = SubViewType.findSubViewType(model.getLayoutType());
                return viewTypeManagerLazy.get().obtainView(context, categoryType, position, parent, convertView, itemList, enableImpression, subViewType, ViewMode.NORMAL);
            }

            // Captures every createView argument now so the failure callback can rebuild the
            // native view later with the same inputs.
            final InflateResourceVO inflateInfo = createInflateInfo(model, categoryType, position, parent, convertView, itemList, enableImpression);

            // A reused ViewGroup keeps its current layout params; only a new FrameLayout gets the
            // placeholder params below.
            final ViewGroup container = convertView instanceof ViewGroup ? (ViewGroup) convertView : new FrameLayout(context);
            if(convertView instanceof ViewGroup == false) {
                // A new container starts full width and 200dp tall so it occupies space while the
                // layout loads; both callbacks then switch it to wrap content.
                container.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtil.dpToPx(200)));
            }

            ServerDriven.newRequest()
                    .context(context)
                    .url(inflateInfo.getUrl())
                    .viewType(inflateInfo.getLayoutInfo().getViewType())
                    .resourceVersion(inflateInfo.getLayoutInfo().getResourceVersion())
                    .container(container)
                    .listener(new ViewGenerationListener() {
                        @Override
                        public void success(ViewGroup viewGroup, View rootView) {
                            viewGroup.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            viewGroup.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }

                        @Override
                        public void failToGenerateView(ViewGroup viewGroup, Exception e) {
                            viewGroup.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            viewGroup.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            // On failure the native view for the model's layout type is added into
                            // the container, so the item still shows something.
                            addInflatedView(inflateInfo, viewGroup, viewTypeManagerLazy.get());
                        }
                    })
                    .bindingData(ServerDriven.bindData()
                            .data(buildParams(model, viewMode, position, MedusaCategoryLayerHandler.getGroupNameForHeader(itemList, position, categoryType)))
                            .build())
                    .load();

            return container;
        } catch (Exception e) {
            MedusaLogger.logException(e, "ServerDriven");
        }
        return null;
    }

    private InflateResourceVO createInflateInfo(@NonNull ModelStatus model, @NonNull String categoryType, int position, @NonNull ViewGroup parent,
                                                @Nullable View convertView, @NonNull List<ListItemEntity> itemList, boolean enableImpression) {
        final ListItemViewRecoveryInfoVO recoveryInfo = new ListItemViewRecoveryInfoVO(categoryType, position, parent, convertView, itemList, enableImpression);
        return new InflateResourceVO(model, recoveryInfo, model.getLayoutInfo());
    }

    private static Map<String, Object> buildParams(final ModelStatus model, final ViewMode viewMode, final int position, final String groupName) {
        // Mutates the model's display map in place before it is passed under "map", so the layout
        // can read "btmBadges" from it.
        attachBadges(model.getDisplayItem());

        final Map<String, Object> params = new HashMap<>();
        params.put("model", model);
        params.put("map", model.getDisplayItem());
        // The view mode is passed as its enum name, for example "NORMAL" for ViewMode.NORMAL.
        params.put("viewMode", viewMode.name());
        params.put("position", position);
        params.put("groupName", groupName);

        return params;
    }

    private static void attachBadges(final Map<String, Object> productData) {
        // Badges are added only when the map has entries and lacks the key, so rebinding the same
        // model computes them once and never overwrites a value already present.
        if(!CollectionUtil.isEmpty(productData) && !productData.containsKey("btmBadges")) {
            productData.put("btmBadges", new DisplayItemData(productData).getBottomBadges());
        }
    }

    private static void addInflatedView(final InflateResourceVO viewInfo, final ViewGroup viewGroup, final ViewTypeManager viewTypeManager) {
        final ListItemViewRecoveryInfoVO recoveryInfo = viewInfo.getRecoveryInfo();
        SubViewType subViewType = SubViewType.findSubViewType(viewInfo.getModel().getLayoutType());
        // Every argument comes from the saved recovery info except the context, which is taken
        // from the container the native view is added to.
        viewGroup.addView(viewTypeManager.obtainView(viewGroup.getContext(), recoveryInfo.getCategoryType(),
                recoveryInfo.getPosition(), recoveryInfo.getParentView(), recoveryInfo.getConvertView(),
                recoveryInfo.getItemList(), recoveryInfo.isUseBest(), subViewType, ViewMode.NORMAL));
    }
}
