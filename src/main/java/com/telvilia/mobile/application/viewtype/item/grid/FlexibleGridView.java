/*
 * Lays out a mixed product group as absolutely positioned tiles inside a RelativeLayout.
 * bindProductGroup pairs each rectangle with the entity at the same index, converts grid units to
 * pixels from the column metrics, and inflates a tile holding an image and optional text overlays.
 * updateLayoutMetrics must run before the calc methods, because they read the column width and
 * spacing it stores. Tapping an image either logs a recommendation click and opens the product
 * page, or opens a detail page by product id. Text overlays can route brand shop sub-category
 * schemes to the brand shop list screen.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.domainmodel.category.CategorySharedPref;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.ComponentTracking;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.GridMultiLineTextVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.RectangleVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.image.ImageInfoAdapter;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class FlexibleGridView extends RelativeLayout {
    /**
     * Kept so updateLayoutMetrics can read the margin, column count and product interval.
     */
    private MixedProductGroupEntity productGroup;
    /**
     * Pixel values set by updateLayoutMetrics and used by calcItemSize and calcLeftPosition.
     */
    private int productSpacing;
    private int columnWidth;
    /**
     * Read when an image is tapped, so setting it after binding still takes effect.
     */
    private ListItemEntity.ItemEventListener itemEventListener;

    public FlexibleGridView(Context context) {
        super(context);
    }

    public FlexibleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindProductGroup(MixedProductGroupEntity mixedProductGroup, ViewEventSender viewEventSender) {
        productGroup = mixedProductGroup;

        // Returning here leaves any views from an earlier bind in place, because removeAllViews
        // comes later.
        if (CollectionUtil.isEmpty(mixedProductGroup.getRectangleList()) || CollectionUtil.isEmpty(mixedProductGroup.getEntityList())) {
            return;
        }

        updateLayoutMetrics();

        // 전체 그룹 마진 설정
        WidgetUtil.applyMargin(this, mixedProductGroup.getMargin());

        removeAllViews();

        // Stops at the shorter of the two lists; e.g. 3 rectangles and 2 entities give 2 tiles.
        for (int i = 0; i < mixedProductGroup.getRectangleList().size() && i <= mixedProductGroup.getEntityList().size() - 1; i++) {

            final RectangleVO rectangleVO = mixedProductGroup.getRectangleList().get(i);
            final ListItemEntity itemEntity = mixedProductGroup.getEntityList().get(i);

            final ProductAdapter product = new ProductAdapter(itemEntity);

            final ResourceAdapter resource = new ResourceAdapter(itemEntity);

            // Rectangle fields are in grid units; e.g. with columnWidth 352 and spacing 12, a
            // width of 2 becomes 12 + 704 = 716px and an x of 1 becomes 12 + 352 = 364px.
            int width = calcItemSize(rectangleVO.getWidth());
            int height = calcItemSize(rectangleVO.getHeight());

            int x = calcLeftPosition(rectangleVO.getX());
            int y = calcLeftPosition(rectangleVO.getY());

            // Inflated without a parent; the LayoutParams set below carry the tile size and its
            // top-left offset inside this view.
            View itemLayout = inflate(getContext(), R.layout.item_flexible_grid_list, null);
            final RelativeLayout layoutContainer = itemLayout.findViewById(R.id.container);
            ImageView image = itemLayout.findViewById(R.id.image);

            LayoutParams params = new LayoutParams(width, height);
            params.setMargins(x, y, 0, 0);

            itemLayout.setLayoutParams(params);

            String imageUrl = resource.getThumbnailSquareImageUrl();

            // Only tiles with a thumbnail URL get an image, a border and a click handler; tiles
            // without one show no image and do nothing when tapped.
            if (StringUtil.isNotEmpty(imageUrl)) {
                // 상품 이미지 설정
                String productBorderColor = mixedProductGroup.getProductBorderColor();
                if (StringUtil.isNotEmpty(productBorderColor)) {
                    // The 1dp padding lets the background colour show around the image, which
                    // draws a border. Color.parseColor throws IllegalArgumentException on an
                    // unparseable colour string.
                    int imageBorderPadding = WidgetUtil.dpToPx(1);
                    image.setPadding(imageBorderPadding, imageBorderPadding, imageBorderPadding, imageBorderPadding);
                    image.setBackgroundColor(Color.parseColor(productBorderColor));
                }

                ImageVO imageVO = resource.getThumbnailSquareImage();

                // A null ImageVO is passed on as null image info rather than wrapped.
                ImageLoader.getInstance().loadImageInfo((imageVO != null) ? new ImageInfoAdapter(imageVO) : null, image, 0, false, true);

                final ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Product entities log the click when a recommendation label exists, fire
                        // CLICK only to a category list listener, and open the product page; any
                        // other entity opens a detail page with only the product id.
                        if (itemEntity instanceof ProductVitaminEntity) {
                            sendRecommendationLog(product, resource, referrerStore);

                            if (itemEventListener instanceof CategoryProductListAdapterEventListener) {
                                itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, v, itemEntity.getLoggingVO());
                            }
                            SdpRemoteIntentBuilder.create(((ProductVitaminEntity) itemEntity)).fromView(v).startActivity(getContext());
                        } else {
                            CoupangDetailRemoteIntentBuilder.create().setProductId(product.getId()).startActivity(getContext());
                        }
                    }
                });
            }

            // -- 멀티라인 텍스트 설정 --
            if (CollectionUtil.isNotEmpty(resource.getGridMultiLineTextList())) {
                // TOP overlays stack downward from 0 and BOTTOM overlays stack upward from the
                // tile height, with each measured height moving the running offset; e.g. in a
                // 300px tile a 40px bottom text starts at 260, and the next bottom text ends at
                // 260.
                int topY = 0;
                int bottomY = height;
                for (GridMultiLineTextVO gridMultiLineText : resource.getGridMultiLineTextList()) {
                    String gridPosition = gridMultiLineText.getGridPosition();

                    switch (gridPosition) {
                        case "TOP":
                            MultiLineTextView view1 = new MultiLineTextView(getContext());

                            LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            textParams.setMargins(0, topY, 0, 0);

                            view1.setLayoutParams(textParams);
                            view1.bindMultiLineText(gridMultiLineText.getMultiLineText(), viewEventSender);

                            // getMeasureHeight is read after bindMultiLineText, so the offset
                            // reflects the text that was bound.
                            topY += view1.getMeasureHeight();

                            layoutContainer.addView(view1);
                            break;
                        case "BOTTOM":
                            MultiLineTextView view2 = new MultiLineTextView(getContext());

                            LayoutParams textParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                            view2.setLayoutParams(textParams2);
                            view2.bindMultiLineText(gridMultiLineText.getMultiLineText(), viewEventSender);

                            bottomY -= view2.getMeasureHeight();

                            // The margin is set after measuring; the params object is already
                            // attached to the view, so the new top margin applies.
                            textParams2.setMargins(0, bottomY, 0, 0);
                            layoutContainer.addView(view2);
                            break;
                        // FILL centres the text over the whole tile and lets its brand shop scheme
                        // open the sub-category list, anchored at the container. Positions outside
                        // the three cases add nothing.
                        case "FILL":
                            MultiLineTextView view3 = new MultiLineTextView(getContext());

                            view3.bindMultiLineText(gridMultiLineText.getMultiLineText(), viewEventSender);
                            view3.setContainerSize(width, height);
                            view3.centerContainer();
                            view3.setBrandShopSuCategorySchemeListener(new BrandShopSuCategorySchemeListener(layoutContainer));
                            layoutContainer.addView(view3);
                            break;
                    }
                }
            }

            // -- 멀티라인 텍스트 설정 끝--

            if (StringUtil.isNotEmpty(mixedProductGroup.getBackgroundColor())) {
                // The group background is applied on every loop pass with the same value;
                // Color.parseColor throws on an invalid string.
                setBackgroundColor(Color.parseColor(mixedProductGroup.getBackgroundColor()));
            } else {
                setBackgroundColor(Color.WHITE);
            }

            addView(itemLayout);
        }
    }

    /**
     * Column width is the container width, minus the left and right margins and the gaps between
     * columns, split evenly with integer division; e.g. 1080px, no margins, 3 columns and 12px
     * spacing give (1080 - 24) / 3 = 352. A column count of zero makes the division throw
     * ArithmeticException.
     */
    private void updateLayoutMetrics() {
        final MarginVO marginVO = productGroup.getMargin();

        int leftMargin = 0;
        int rightMargin = 0;

        if (marginVO != null) {
            leftMargin = WidgetUtil.dpToPx(marginVO.getLeft());
            rightMargin = WidgetUtil.dpToPx(marginVO.getRight());
        }

        int columnCount = productGroup.getColumnCount();

        int containerWidth = DeviceInfoSharedPref.getDeviceWidth() - leftMargin - rightMargin;
        // 상품 사이의 간격 설정
        int productInterval = WidgetUtil.dpToPx(productGroup.getProductInterval());
        productSpacing = productInterval;

        int width = (containerWidth - ((columnCount - 1) * productSpacing)) / columnCount;
        columnWidth = width;
    }

    /**
     * An offset of n cells skips n columns and n gaps, so the tile starts just after the gap that
     * follows column n.
     */
    private int calcLeftPosition(int value) {
        if (value == 0) return 0;
        return ((productSpacing * value) + (columnWidth * value));
    }

    /**
     * A span of n columns covers n column widths plus the n - 1 gaps inside it; zero is returned
     * explicitly, because the formula would give minus one spacing.
     */
    private int calcItemSize(int value) {
        if (value == 0) return 0;
        return ((value - 1) * productSpacing) + (columnWidth * value);
    }


    private void sendRecommendationLog(ProductAdapter product, ResourceAdapter resource, ReferrerStore referrerStore) {
        // 로깅 전송에 필요한 데이터가 없다면, skip
        if (StringUtil.isEmpty(resource.getRecommendationEventLabel())) {
            return;
        }

        // 로깅
        final ComponentTracking tracking = new ComponentTracking();
        tracking.setEventType(ComponentTracking.EventType.CLICK);
        tracking.setName("recommendationInflow.pang");

        final Map<String, String> paramMap = new HashMap<>();
        paramMap.put("eventCategory", "PLP");
        paramMap.put("eventAction", "click");
        paramMap.put("eventLabel", resource.getRecommendationEventLabel());
        paramMap.put("platform", "Android");
        paramMap.put("productID", product.getId());
        paramMap.put("itemID", product.getItemId());
        paramMap.put("categoryID", CategorySharedPref.getCategoryId());
        tracking.setParamMap(paramMap);

        ComponentLogFacade.sendLog(tracking, true);

    }

    /**
     * Turns a brand shop sub-category scheme into navigation: the imageUrl, brandName and
     * category_id query parameters are URL-decoded and passed to the brand shop list screen,
     * launched with the anchor view's context.
     */
    private static class BrandShopSuCategorySchemeListener implements OnBrandShopSuCategorySchemeListener {
        private View anchorView;

        BrandShopSuCategorySchemeListener(View anchorView) {
            this.anchorView = anchorView;
        }

        @Override
        public void onBrandShopSuCategoryScheme(String scheme) {
            Uri uri = Uri.parse(scheme);
            String imageUrl = UrlUtil.decode(uri.getQueryParameter("imageUrl"));
            String brandName = UrlUtil.decode(uri.getQueryParameter("brandName"));
            String scategoryId = UrlUtil.decode(uri.getQueryParameter("category_id"));

            BrandShopProductListRemoteIntentBuilder
                    .create()
                    .setPageType(BrandShopPageType.BRAND_SHOP_SUB_CATEGORY)
                    .setSubCategory(brandName, scategoryId, imageUrl)
                    .fromView(anchorView)
                    .startActivity(anchorView.getContext());
        }
    }

    /**
     * bindProductGroup does not reset this, and one listener serves every tile.
     */
    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    /**
     * Callback a text overlay uses to hand a brand shop sub-category scheme string to its host.
     */
    public interface OnBrandShopSuCategorySchemeListener {
        void onBrandShopSuCategoryScheme(String scheme);
    }
}
