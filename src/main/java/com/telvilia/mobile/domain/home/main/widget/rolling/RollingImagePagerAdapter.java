/*
 * Builds one ViewPager page for each product entity in a mixed product group. instantiateItem
 * chooses how to build a page. An entity carrying layout info gets a FrameLayout filled by the
 * server-driven view builder, and any other entity gets a native panorama or default item view,
 * depending on its resource view type. Every page reports clicks through the same
 * itemClickListener, which passes the group to handleItemClick. handleItemClick opens the product
 * and, for some screens, builds tracking data. The static getGroupWidth and getGroupHeight turn
 * the group's design size into device pixels, and both this adapter and the item views use them.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.InflateResourceVO;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryHomeActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.CoupangListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.TravelMvpListActivityMarker;
import com.telvilia.mobile.commonui.architecture.fragment.ViewPagerMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.list.DealListSectionFragment;
import com.telvilia.mobile.commonui.medusa.MedusaLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.device.Resolution;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;

import java.util.HashMap;
import java.util.Map;

public class RollingImagePagerAdapter extends PagerAdapter {

    private Context context;
    private MixedProductGroupEntity productGroup;

    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    /**
     * Both the native item views and the server-driven views receive this listener (the latter
     * through the "extra" map), so every click goes to handleItemClick.
     */
    private RollingItemClickListener itemClickListener = new RollingItemClickListener() {
        @Override
        public void onItemClick(int position, View clickedView) {
            handleItemClick(position, productGroup, clickedView);
        }
    };

    public RollingImagePagerAdapter(MixedProductGroupEntity productGroup, Context context) {
        this.productGroup = productGroup;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count is taken from the product entity list and is 0 when the group or the list
        // is null.
        return (productGroup != null && productGroup.getProductEntities() != null) ? productGroup.getProductEntities().size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a view matches only its own
        // object.
        return ObjectUtils.isEqual(view, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are read from getEntityList, while getCount and handleItemClick use
        // getProductEntities. An index outside the entity list returns null and adds nothing to
        // the container.
        if (CollectionUtil.isInvalidIndex(productGroup.getEntityList(), position)) {
            return null;
        }

        ListItemEntity entity = (ListItemEntity) productGroup.getEntityList().get(position);
        View view;
        // A ModelStatus with layout info always goes down the server-driven path, whatever its
        // resource view type is.
        if (entity instanceof ModelStatus && ((ModelStatus) entity).getLayoutInfo() != null) {
            view = createServerDrivenView((ModelStatus) entity, container, position);
        } else {
            view = createItemView(entity, container, position);
        }

        // Index 0 puts the new page first among the container's children. The returned view
        // doubles as the pager's key object.
        container.addView(view, 0);
        return view;
    }

    /**
     * The server-driven template receives the model, its position and an "extra" map. That map
     * holds the group's raw, unscaled height and width (either may be null) and the click
     * listener.
     */
    private Map<String, Object> createInflateParams(ModelStatus model, final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("model", model);
        params.put("position", position);
        Map<String, Object> extra = new HashMap<>();
        extra.put("imageHeight", productGroup.getHeight());
        extra.put("imageWidth", productGroup.getWidth());
        extra.put("listener", itemClickListener);
        params.put("extra", extra);
        return params;
    }

    private View createItemView(ListItemEntity entity, final ViewGroup container, final int position) {
        View view;
        ResourceAdapter resourceAdapter = new ResourceAdapter(entity);
        // The view type comes from ResourceAdapter. Any value other than ROLLING_LARGE_PANORAMA,
        // including null, falls through to the default view.
        if (RollingImageViewType.ROLLING_LARGE_PANORAMA.name().equals(resourceAdapter.getViewType())) {
            view = new RollingLargePanoramaItemView(context, itemClickListener);
            ((RollingLargePanoramaItemView) view).bindItem(container, productGroup, position);
        } else { // DEFAULT
            view = new RollingLargeDefaultItemView(context, itemClickListener);
            ((RollingLargeDefaultItemView) view).bind(container, productGroup, position);
        }
        return view;
    }

    private View createServerDrivenView(ModelStatus entity, final ViewGroup container, final int position) {
        int width = getGroupWidth(productGroup, context);
        int height = getGroupHeight(productGroup, context);

        // These are the container's own LayoutParams, so changing them resizes the pager container
        // too, and the same object is then given to the new frame.
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // The height is the image height plus the info strip. For example, a scaled height of 500
        // px with a 60.5 px dimension gives (int) 560.5 = 560.
        params.height = (int) (height + context.getResources().getDimension(R.dimen.category_home_rolling_view_info_height));
        params.width = width;

        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(params);
        InflateResourceVO generateParam = new InflateResourceVO(entity, null, entity.getLayoutInfo());

        // The server-driven builder fills the frame from the layout's view type, resource version
        // and URL. The frame is returned at once, whether or not the view has been generated yet.
        ServerDriven.viewBuilder().viewType(generateParam.getLayoutInfo().getViewType())
                .resourceVersion(generateParam.getLayoutInfo().getResourceVersion())
                .url(generateParam.getUrl())
                .context(context)
                .container(layout)
                .listener(new ViewGenerationListener() {
                    @Override
                    public void success(ViewGroup parent, View view) {
                        // do nothing
                    }

                    @Override
                    public void failToGenerateView(ViewGroup parent, Exception e) {
                        // A generation failure is only logged under a fixed message, and the page
                        // stays as an empty frame of the computed size.
                        MedusaLogger.logException(new Exception("ROLLING_LARGE_INFLATING_FAIL"), "ServerDriven");
                    }
                })
                .param(ServerDriven.paramBuilder()
                        .data(createInflateParams(entity, position))
                        .build())
                .generate();

        return layout;
    }

    public static int getGroupWidth(MixedProductGroupEntity entity, Context context) {
        // Medusa Template 의 데이터가 없을 경우 548, XHDPI
        Integer width = entity.getWidth() == null ? 548 : entity.getWidth();
        // The design value, 548 when the group has none, is scaled from the XHDPI baseline against
        // the screen width by WidgetUtil.scaleToDevice.
        return WidgetUtil.scaleToDevice(Resolution.XHDPI, DeviceInfoUtil.getScreenWidth(context), width);
    }

    public static int getGroupHeight(MixedProductGroupEntity entity, Context context) {
        Integer height = entity.getHeight() == null ? 548 : entity.getHeight();
        // The height is also scaled against the screen width, not the screen height, with the same
        // 548 fallback.
        return WidgetUtil.scaleToDevice(Resolution.XHDPI, DeviceInfoUtil.getScreenWidth(context), height);
    }

    private void handleItemClick(int position, final MixedProductGroupEntity productGroupEntity, final View view) {
        // The position is looked up in getProductEntities, the same list the item views bind from.
        ListItemEntity productEntity = productGroupEntity.getProductEntities().get(position);
        String category = "";
        String event = "";

        if (productEntity instanceof ProductEntity) {
            ProductEntity entity = (ProductEntity) productEntity;
            SubViewType subViewType = productGroupEntity.getSubViewType();
            // Product detail opens before any tracking is worked out, so it opens even when no
            // tracking branch matches.
            globalDispatcherLazy.get().openProductDetail(context, entity.getProduct().getId());
            Map<TrackingKey, String> sendMap = new HashMap<>();

            // Each branch needs both a known screen-marker context and the
            // PRODUCT_GROUP_ROLLING_LARGE sub view type. If neither holds, the method returns
            // after opening the detail.
            if (context instanceof CategoryHomeActivityMarker && subViewType == SubViewType.PRODUCT_GROUP_ROLLING_LARGE) {
                event = context.getString(com.telvilia.mobile.common.R.string.click_category_home_rolling_view);
                category = "/category_home";
            } else if (context instanceof CoupangListActivityMarker && subViewType == SubViewType.PRODUCT_GROUP_ROLLING_LARGE) {
                event = context.getString(com.telvilia.mobile.common.R.string.click_category_home_rolling_view);
                category = context.getString(com.telvilia.mobile.common.R.string.category);
            } else if (context instanceof TravelMvpListActivityMarker && subViewType == SubViewType.PRODUCT_GROUP_ROLLING_LARGE) {
                event = context.getString(com.telvilia.mobile.common.R.string.click_category_home_rolling_view);
                category = context.getString(com.telvilia.mobile.common.R.string.category);
            } else if (context instanceof MainActivityMarker && subViewType == SubViewType.PRODUCT_GROUP_ROLLING_LARGE) {
                // On the main screen, event and category stay empty strings unless the current
                // fragment is a DealListSectionFragment whose push intent section has the id
                // TODAY_RECOMMENDATIONS. In that case the section name and index are added too.
                ViewPagerMvpFragment fragment = (ViewPagerMvpFragment) ((MainActivityMarker) context).getCurrentFragment();
                if (fragment instanceof DealListSectionFragment) {
                    if (((DealListSectionFragment) fragment).checkAppPushIntent() != null) {
                        SectionVO sectionVO = ((DealListSectionFragment) fragment).checkAppPushIntent();
                        if ("TODAY_RECOMMENDATIONS".equals(sectionVO.getId())) {
                            String sectionName = sectionVO.getTitle();
                            event = context.getString(com.telvilia.mobile.common.R.string.click_home_today_discovery);
                            category = context.getString(com.telvilia.mobile.common.R.string.home_coupang);
                            sendMap.put(TrackingKey.SECTION_NAME, sectionName);
                            sendMap.put(TrackingKey.SECTION_INDEX, String.valueOf(sectionVO.getIndex()));
                        }
                    }
                }
            } else {
                return;
            }
            sendMap.put(TrackingKey.CATEGORY, category);
            sendMap.put(TrackingKey.EVENT, event);
            sendMap.put(TrackingKey.COUPANGSRL, entity.getProduct().getId());
            // The built map is handed on only when the context is a TravelMvpListActivityMarker.
            // For the other screens it is built but not sent.
            if (context instanceof TravelMvpListActivityMarker) {
                ((TravelMvpListActivityMarker) context).trackEvent(position, sendMap);
            }
        }
        // This is a separate check, not an else branch. Vitamin entities open through the
        // dispatcher with the clicked view and the "home" source.
        if (productEntity instanceof ProductVitaminEntity) {
            ProductVitaminEntity entity = (ProductVitaminEntity) productEntity;
            globalDispatcherLazy.get().openProductVitamin(context, entity, view, "home");
        }
    }
}
