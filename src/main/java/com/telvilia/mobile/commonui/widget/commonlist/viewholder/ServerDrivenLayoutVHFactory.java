/*
 * Builds list view holders that render a server-driven layout into a FrameLayout. The list side
 * calls updateLayout with category context. a(model) then checks the ModelStatus, reserves height
 * on an empty container and requests a view from ServerDriven with bound params. On success the
 * given ViewGroup is set to wrap content; missing data or a generation failure swaps in a fallback
 * from the factory registered for the layout type. Exceptions thrown while binding are logged
 * through MedusaLogger, not propagated.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telvilia.mobile.common.domainmodel.category.MedusaCategoryLayerHandler;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.medusa.MedusaLogger;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeManager;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerDrivenLayoutVHFactory implements CommonViewHolderFactory {

    @Override
    public CommonViewHolder a(final ViewGroup parent) {
        return createViewHolder(parent);
    }

    public VH createViewHolder(ViewGroup parent) {
        return new VH(new FrameLayout(parent.getContext()));
    }

    private static final class VH extends CommonViewHolder implements LegacyServerDrivenLayoutHandler {
        private ViewGroup container;
        private String categoryCode;
        /**
         * Starts empty, so binding before any updateLayout call uses an empty list, a null
         * category code and position 0. updateLayout stores the caller's list reference, not a
         * copy.
         */
        private List<ListItemEntity> list = new ArrayList<>();
        private int position;

        private VH(ViewGroup container) {
            super(container);
            this.container = container;
        }

        @Override
        public void updateLayout(String categoryCode, List<ListItemEntity> list, int position) {
            this.categoryCode = categoryCode;
            this.list = list;
            this.position = position;
        }

        @Override
        protected void a(CommonListEntity model) {
            try {
                // A null model also fails this test, so null and any other type end in the catch
                // below and are logged, with no view change.
                if (!(model instanceof ModelStatus)) {
                    throw new IllegalArgumentException("model should not be null.");
                }
                final ModelStatus currentModel = (ModelStatus) model;
                if (currentModel.getLayoutInfo() == null || currentModel.getDisplayItem() == null) {
                    MedusaLogger.a(new Exception("[Category: " + categoryCode + "]"), "/invalid_data");
                    showFallbackView(currentModel.getLayoutType());
                    return;
                }

                // Only an empty container gets the placeholder size, so a reused holder whose
                // container already has children keeps its current layout params.
                if (container.getChildCount() == 0) {
                    // 초기 최소 200 의 높이를 부여함.
                    container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtil.a(200)));
                }

                // The request takes the layout's resource URL, view type and version, plus the
                // container. The group name comes from the list, position and category code stored
                // by updateLayout, so that call must come first for this row's values to be used.
                ServerDriven.newRequest()
                        .a(container.getContext())
                        .c(currentModel.getLayoutInfo().getResourceUrl())
                        .a(currentModel.getLayoutInfo().getViewType())
                        .b(currentModel.getLayoutInfo().getResourceVersion())
                        .a(container)
                        .a(new ViewGenerationListener() {
                            @Override
                            public void success(ViewGroup viewGroup, View view) {
                                // Switches the given ViewGroup to wrap content in both directions,
                                // so the fixed height set above no longer applies when it is the
                                // container.
                                viewGroup.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                viewGroup.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            }

                            @Override
                            public void failToGenerateView(ViewGroup viewGroup, Exception e) {
                                showFallbackView(currentModel.getLayoutType());
                            }
                        })
                        .a(ServerDriven.bindData()
                                .a(buildParams(currentModel, MedusaCategoryLayerHandler.a(list, position, categoryCode)))
                                .a())
                        .a();
            } catch (Exception e) {
                MedusaLogger.a(e, "ServerDriven");
            }
        }

        /**
         * The bound data carries the model under model, its display item under map, the computed
         * group name, and a viewMode entry.
         */
        private Map<String, Object> buildParams(ModelStatus model, String groupName) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("model", model);
            paramMap.put("map", model.getDisplayItem());
            paramMap.put("groupName", groupName);
            paramMap.put("viewMode", "");

            return paramMap;
        }

        private void showFallbackView(String layoutType) {
            // Clearing first drops any earlier child, and wrap content undoes the fixed
            // placeholder height. If no factory matches the type, the container stays empty.
            container.removeAllViews();
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View fallbackView = createViewByType(layoutType);
            if (fallbackView != null) {
                container.addView(fallbackView);
            }
        }

        private View createViewByType(String type) {
            // The manager is fetched on every fallback. The type string is mapped to a
            // CommonViewType and then to a factory, whose new holder, built with the container as
            // parent, is dropped once its itemView is taken.
            CommonViewTypeManager commonViewTypeManager = new ModuleLazy<CommonViewTypeManager>(CommonUiModule.COMMON_VIEW_TYPE_MANAGER).a();
            CommonViewHolderFactory commonViewHolderFactory = commonViewTypeManager.b(CommonViewType.findCommonViewType(type));
            if (commonViewHolderFactory != null) {
                return commonViewHolderFactory.a(container).itemView;
            }
            return null;
        }

    }
}
