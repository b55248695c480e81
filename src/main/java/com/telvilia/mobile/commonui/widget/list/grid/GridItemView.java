/*
 * Hosts one grid cell that draws a bound list entity either through a server-driven widget
 * container or through a wrapper view chosen by view type. bindEntity sends UWidgetEntity values
 * to setSduiData, which reuses or creates a LegoContainerView as the first child. Any other entity
 * has its type resolved by resolveViewType, and the matching wrapper is fetched from the
 * ViewHolderItem cache or created once through the Hilt-provided view holder factory. The cache
 * keeps one wrapper per type and shows only the one last fetched. bindScopedModuleStore must run
 * before bindEntity for wrappers to receive the store, and setViewInnerItemClickListener works
 * from the entity stored by the last bindEntity.
 */
package com.telvilia.mobile.commonui.widget.list.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.mobile.common.dto.BsrEntity;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.di.ScopedModuleStoreBinder;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitView;
import com.telvilia.mobile.commonui.rds.renderengine.view.UDynamicContainerViewExtensionKt;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.DoubleGridDefaultView;
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.Map;

public class GridItemView extends ConstraintLayout implements ScopedModuleStoreBinder<ProductScopedModuleStore> {
    /**
     * Cache of wrapper views keyed by resolved view type, created in the constructor so it is
     * never null.
     */
    ViewHolderItem viewHolderItem;
    /**
     * Last entity passed to bindEntity; setViewInnerItemClickListener re-resolves the view type
     * from it to find the current wrapper.
     */
    private CommonListEntity entity;
    /**
     * Set only when the bound wrapper implements GridItemLayoutChangeable, so a wrapper that does
     * not keeps the value from an earlier binding.
     */
    private boolean alignGridBottom;
    /**
     * Stays null until bindScopedModuleStore is called; bindEntity passes it on only when
     * non-null, while setSduiData hands it to the dependencies provider as is.
     */
    private ProductScopedModuleStore scopedModuleStore;

    public GridItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViewHolder();
    }

    /**
     * 1. groupInnerViewType 이 RDS_PRODUCT_UNIT_VERTICAL_LARGE 이면 groupInnerViewType 을 사용한다.
     * 2. groupInnerViewType 이 있고 viewType 이 LIST_DEFAULT, DEFAULT_V2, RDS_PRODUCT_UNIT_HORIZONTAL_* 중 하나이면 groupInnerViewType 을 사용한다.
     * 3. 그 외에는 viewType 을 사용하며, viewType 이 없으면 LIST_DEFAULT 를 사용한다.
     */
    private CommonViewType resolveViewType(final CommonListEntity entity) {
        final ResourceAdapter resourceAdapter = new ResourceAdapter(entity);
        final CommonViewType groupInnerViewType = CommonViewType.findCommonViewType(resourceAdapter.getGroupInnerViewType());
        final CommonViewType viewType = CommonViewType.findCommonViewType(resourceAdapter.getViewType());
        CommonViewType resolvedViewType = null;

        // Under the BSR tab test a BsrEntity skips all resolution and keeps its own view type.
        if (CommonABTestMap.isBsrTabTc() && entity instanceof BsrEntity) {
            return entity.getCommonViewType();
        }

        // 타입 지정 없을때
        if (viewType == CommonViewType.NONE && groupInnerViewType != CommonViewType.NONE) {
            // For example, viewType NONE with any groupInnerViewType other than NONE picks the
            // group type, even one outside the rule list above.
            resolvedViewType = groupInnerViewType;
        } else if (groupInnerViewType == CommonViewType.RDS_PRODUCT_UNIT_VERTICAL_LARGE
                || (groupInnerViewType != CommonViewType.NONE && (viewType == CommonViewType.LIST_DEFAULT
                || viewType == CommonViewType.DEFAULT_V2
                || viewType == CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_LARGE_PINNABLE
                || viewType == CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_XLARGE_PINNABLE
                || viewType == CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_XXLARGE_PINNABLE
                || viewType == CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_XLARGE
                || viewType == CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_XXLARGE
                || viewType == CommonViewType.RDS_PRODUCT_UNIT_HORIZONTAL_LARGE))) {
            resolvedViewType = groupInnerViewType;
        }

        // A viewType outside the listed set keeps itself even when a group type exists, and NONE
        // for both types gives LIST_DEFAULT.
        return (resolvedViewType != null ? resolvedViewType : viewType == CommonViewType.NONE ? CommonViewType.LIST_DEFAULT : viewType);
    }

    private void initViewHolder() {
        viewHolderItem = new ViewHolderItem();
    }

    // 뷰 타입별 래퍼 뷰를 보관하고, 조회 시 나머지 래퍼 뷰는 숨긴다.
    private static class ViewHolderItem {
        /**
         * Raw map whose keys are CommonViewType and values GridItemViewWrapper; every read casts.
         */
        Map wrapperMap = new HashMap<CommonViewType, GridItemViewWrapper>();

        static void put(@NonNull final ViewHolderItem viewHolderItem, @NonNull final CommonViewType viewType, @NonNull final GridItemViewWrapper wrapper) {
            viewHolderItem.putWrapper(viewType, wrapper);
        }

        static GridItemViewWrapper get(@NonNull final ViewHolderItem viewHolderItem, @NonNull final CommonViewType viewType) {
            return viewHolderItem.getWrapper(viewType);
        }

        private void putWrapper(@NonNull final CommonViewType viewType, @NonNull final GridItemViewWrapper wrapper) {
            wrapperMap.put(viewType, wrapper);
        }

        /**
         * Every lookup first hides all cached wrappers, so at most one cached wrapper is visible
         * afterwards, and a miss leaves all of them hidden and returns null.
         */
        private GridItemViewWrapper getWrapper(@NonNull final CommonViewType viewType) {
            hideAllWrappers();

            if (wrapperMap.containsKey(viewType)) {
                final GridItemViewWrapper wrapper = (GridItemViewWrapper) wrapperMap.get(viewType);
                if (wrapper instanceof View) {
                    ((View) wrapper).setVisibility(View.VISIBLE);
                }

                return wrapper;
            }

            return null;
        }

        private void hideAllWrappers() {
            if (CollectionUtil.isMapEmpty(wrapperMap)) {
                return;
            }

            // Wrappers that are not Views cannot change visibility and are skipped.
            for (Object key : wrapperMap.keySet()) {
                final GridItemViewWrapper wrapper = (GridItemViewWrapper) wrapperMap.get((CommonViewType) key);
                if (wrapper instanceof View) {
                    ((View) wrapper).setVisibility(View.GONE);
                }
            }
        }
    }

    public interface GridItemViewWrapper {
        void setViewData(@Nullable final CommonListEntity entity, final int position, @Nullable final ViewMode viewMode);
    }

    // SDUI 렌더링
    private void setSduiData(@Nullable final UWidgetEntity widgetEntity) {
        // When the entity or its widget is null nothing is rendered and the existing children stay
        // as they are.
        if (widgetEntity == null) return;
        final UWidgetVO uWidgetVO = widgetEntity.getWidget();
        if (uWidgetVO == null) return;

        // SDUI Container 생성 및 렌더링
        LegoContainerView container;
        // Clearing all views also detaches cached type wrappers; they stay in viewHolderItem, and
        // bindEntity re-adds one when the layout is empty.
        if (this.getChildCount() > 0 && this.getChildAt(0) instanceof LegoContainerView) {
            // Recycling을 위한 기존 View 재사용
            container = (LegoContainerView) this.getChildAt(0);
        } else {
            // 새로운 Container 생성
            this.removeAllViews();
            container = new LegoContainerView(getContext());
            container.setLayoutParams(new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            this.addView(container);
        }

        // Renders into the container whether reused or new; the dependencies provider is built on
        // each call from this view's context, the widget and the current scoped store.
        UDynamicContainerViewExtensionKt.renderWidget(container, uWidgetVO,
            DoubleGridSduiProductExtensionsKt.createDependenciesProvider(
                this.getContext(),
                container,
                uWidgetVO,
                this.scopedModuleStore
            ));
    }

    @Override
    public void bindScopedModuleStore(final ProductScopedModuleStore scopedModuleStore) {
        this.scopedModuleStore = scopedModuleStore;
    }

    /**
     * Meaningful only after bindEntity, since the flag is computed once the wrapper has its data.
     */
    boolean isAlignGridBottom() {
        return alignGridBottom;
    }

    public void bindEntity(CommonListEntity entity, int position, ViewMode viewMode, Chronometer chronometer) {
        // Stored before either branch, so later lookups see this entity even after the SDUI path.
        this.entity = entity;
        
        // SDUI interface 체크를 최우선으로 처리 (타입 무관)
        if (entity instanceof UWidgetEntity) {
            final UWidgetEntity widgetEntity = (UWidgetEntity) entity;
            setSduiData(widgetEntity);
            return;
        }
        
        // Container View도 후순위로 처리 (SDUI interface 체크 이후)
        if (this.getChildCount() > 0 && this.getChildAt(0) instanceof LegoContainerView) {
            // Only the first child is checked, which is where setSduiData places its container;
            // after that removal the layout is empty if the previous bind was SDUI.
            removeView(this.getChildAt(0));
        }
        
        CommonViewType viewType = resolveViewType(entity);
        // The lookup hides every other cached wrapper and shows the match, so switching types
        // within one recycled cell swaps visibility instead of inflating again.
        GridItemViewWrapper viewWrapper = ViewHolderItem.get(viewHolderItem, viewType);
        if (viewWrapper == null) {
            Context context = getContext();
            // The Hilt application entry point supplies the view type store, which maps the
            // resolved type to a view holder factory.
            final CommonUiModuleEntryPoint entryPoint = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint.class);
            final CommonViewHolderFactory viewHolderFactory = entryPoint.getCommonViewTypeStore().getViewHolderFactory(viewType);
            // The factory needs the parent as inflation root, so a cell not yet attached to a
            // ViewGroup cannot use it and gets the default view.
            final ViewGroup rootView = getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
            final View wrapper = viewHolderFactory != null && rootView != null ? viewHolderFactory.createViewHolder(rootView).itemView : null;

            if (wrapper instanceof GridItemViewWrapper) {
                viewWrapper = (GridItemViewWrapper) wrapper;
            }

            if (viewWrapper == null) {
                // Fallback when no factory exists, there is no parent, or the created item view
                // does not implement GridItemViewWrapper.
                viewWrapper = new DoubleGridDefaultView(context);
            }
            View wrapperView = (View) viewWrapper;
            addView(wrapperView);
            // Product unit views get full-width, content-height params; other wrappers keep their
            // existing or default params.
            if (viewWrapper instanceof  ProductUnitView) {
                wrapperView.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Cached under the resolved type so the next bind of that type in this cell reuses it.
            ViewHolderItem.put(viewHolderItem, viewType, viewWrapper);
        } else {
            // A cached wrapper is detached when setSduiData has cleared all children; it is
            // re-added only into an empty layout and only if it has no parent.
            if (getChildCount() == 0 && viewWrapper instanceof View) {
                View wrapperView = (View) viewWrapper;
                if (wrapperView.getParent() == null) {
                    addView(wrapperView);
                }
            }
        }

        if (viewWrapper instanceof ScopedModuleStoreBinder) {
            // Requires bindScopedModuleStore to have run first; otherwise the wrapper is not given
            // a store.
            final ProductScopedModuleStore moduleStore = scopedModuleStore;
            if (moduleStore != null) {
                ((ScopedModuleStoreBinder<ProductScopedModuleStore>)viewWrapper).bindScopedModuleStore(moduleStore);
            }
        }

        // The chronometer is handed over before setViewData so the wrapper already has it while
        // binding data.
        if (viewWrapper instanceof GridItemChronometer) {
            ((GridItemChronometer) viewWrapper).setChronometer(chronometer);
        }
        viewWrapper.setViewData(entity, position, viewMode);

        // 정렬 필요 하면 뷰 구성 완료후 해준다.
        if (viewWrapper instanceof View) {
            View wrapperView = (View) viewWrapper;
            if (wrapperView instanceof GridItemLayoutChangeable) {
                alignGridBottom = ((GridItemLayoutChangeable) wrapperView).needAlignGridBottom();
            }
        }
    }

    public interface GridItemLayoutChangeable {
        boolean needAlignGridBottom();
    }

    public interface GridItemChronometer {
        void setChronometer(@Nullable Chronometer chronometer);
    }

    public interface GridItemInnerViewClickable {
        void setViewInnerItemClickListener(@Nullable final ViewInnerItemListener.ClickListener listener);
    }

    public void setViewInnerItemClickListener(@Nullable final ViewInnerItemListener.ClickListener listener) {
        // Resolves from the entity of the last bindEntity; the lookup also re-hides the other
        // wrappers and re-shows the matching one.
        final CommonViewType viewType = resolveViewType(entity);
        final GridItemViewWrapper viewWrapper = ViewHolderItem.get(viewHolderItem, viewType);
        if (viewWrapper instanceof GridItemInnerViewClickable) {
            ((GridItemInnerViewClickable) viewWrapper).setViewInnerItemClickListener(listener);
        }
    }
}
