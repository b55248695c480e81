/*
 * Lays out a group of products on a screen-wide column grid, placing each item at an absolute
 * offset inside this RelativeLayout. setData derives the column width from the screen width,
 * margins, column count and gap. It then pairs each rectangle with the entity at the same index
 * and converts the rectangle's grid units to a pixel size and position. Each item gets a square
 * thumbnail that opens a product or travel detail page, plus optional text overlays stacked from
 * the top, stacked from the bottom or filling the cell. Filling overlays can pass a scheme that
 * opens a brand shop sub-category page.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.data.sharedpref.CategorySharedPref;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.ComponentTracking;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.GridMultiLineTextVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.RectangleVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.di.ViewGetModuleExtKt;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.common.handler.FlexibleGridContributor;
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint;
import com.telvilia.mobile.domain.travel.common.TravelEntryPoint;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

public class FlexibleGridView extends RelativeLayout {
    /**
     * Pixel width of one grid unit, set by computeColumnWidth. Like intervalPx, it must be
     * computed before toGridX or toGridSize is called.
     */
    private int columnWidth;
    private MixedProductGroupEntity productGroup;
    private ListItemEntity.ItemEventListener itemEventListener;
    /**
     * Gap between grid units in pixels, converted from the group's dp product interval.
     */
    private int intervalPx;
    /**
     * Resolved on first use in onItemClicked, where a null value is checked.
     */
    private final Lazy<FlexibleGridContributor> contributor = ViewGetModuleExtKt.injectLazy(this, FlexibleGridContributor.class);
    private final ReferrerStore referrerStore;

    public FlexibleGridView(Context context) {
        this(context, null);
    }

    public FlexibleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        referrerStore = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore();
    }

    /**
     * Only a non-empty square thumbnail URL makes the image load and become clickable; without
     * one, the image stays empty and taps do nothing. A border color is drawn as the view's
     * background and shows through 1 dp of padding on every side, giving a 1 dp frame.
     */
    private void bindThumbnail(ResourceAdapter resourceAdapter, ProductAdapter productAdapter, ImageView imageView, CommonListEntity commonListEntity) {
        if (StringUtil.isNotEmpty(resourceAdapter.getThumbnailSquareImageUrl())) {
            if (StringUtil.isNotEmpty(productGroup.getProductBorderColor())) {
                int borderWidth = Dp.toPx(getContext(), 1);
                imageView.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
                imageView.setBackgroundColor(WidgetUtil.parseColor(productGroup.getProductBorderColor()));
            }

            ImageVO imageVO = resourceAdapter.getThumbnailSquareImage();
            ImageLoader.getInstance().load(imageVO != null ? imageVO.getUrl() : null).isTrackingLatency(true).into(imageView);
            ClickHookDispatcher.setOnClickListener(imageView, clickedView -> onItemClicked(commonListEntity, productAdapter, resourceAdapter, clickedView));
        }
    }

    /**
     * Each entry is placed according to its position text, and entries with other values are
     * skipped. TOP entries stack downward, each offset by the measured heights of earlier TOP
     * entries. BOTTOM entries stack upward from the cell's bottom edge. Example: in a 716 px cell,
     * BOTTOM texts 40 and 30 px high sit at 676 and 646. FILL entries are sized to the whole cell
     * and centred.
     */
    private void addMultiLineTexts(int totalWidth, int totalHeight, List<GridMultiLineTextVO> gridMultiLineTextList, ViewGroup targetView) {
        if (gridMultiLineTextList == null)
            return;
        int topHeight = 0;
        int bottomHeight = totalHeight;
        for (GridMultiLineTextVO gridMultiLineTextVO : gridMultiLineTextList) {
            RelativeLayout.LayoutParams layoutParams;
            MultiLineTextView multiLineTextView;
            switch (gridMultiLineTextVO.getGridPosition()) {
                case "TOP":
                    multiLineTextView = new MultiLineTextView(getContext());
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, topHeight, 0, 0);
                    multiLineTextView.setLayoutParams(layoutParams);
                    multiLineTextView.setData(gridMultiLineTextVO.getMultiLineText());
                    topHeight += multiLineTextView.getMeasureHeight();
                    targetView.addView(multiLineTextView);
                    break;
                case "BOTTOM":
                    multiLineTextView = new MultiLineTextView(getContext());
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    multiLineTextView.setLayoutParams(layoutParams);
                    multiLineTextView.setData(gridMultiLineTextVO.getMultiLineText());
                    bottomHeight -= multiLineTextView.getMeasureHeight();
                    // The margin is set after setLayoutParams, but on the same params object, so
                    // it is still applied at layout.
                    layoutParams.setMargins(0, bottomHeight, 0, 0);
                    targetView.addView(multiLineTextView);
                    break;
                case "FILL":
                    multiLineTextView = new MultiLineTextView(getContext());
                    multiLineTextView.setData(gridMultiLineTextVO.getMultiLineText());
                    multiLineTextView.setContainerSize(totalWidth, totalHeight);
                    multiLineTextView.centerTextContainer();
                    multiLineTextView.setBrandShopSuCategorySchemeListener(new BrandShopSuCategorySchemeListener(targetView));
                    targetView.addView(multiLineTextView);
                    break;
            }
        }
    }

    /**
     * Opens the brand shop sub-category list from a scheme, passing the overlay's container as the
     * clicked view.
     */
    private static class BrandShopSuCategorySchemeListener implements OnBrandShopSuCategorySchemeListener {
        private View targetView;

        BrandShopSuCategorySchemeListener(View targetView) {
            this.targetView = targetView;
        }

        @Override
        public void scheme(String scheme) {
            Uri uri = Uri.parse(scheme);
            // imageUrl, brandName and category_id are URL-decoded after parsing, while title is
            // used as the query parser returns it.
            String logoUrl = UrlUtil.decode(uri.getQueryParameter("imageUrl"));
            String brandName = UrlUtil.decode(uri.getQueryParameter("brandName"));
            String subCategoryId = UrlUtil.decode(uri.getQueryParameter("category_id"));
            String titleName = uri.getQueryParameter("title");

            BrandShopProductListRemoteIntentBuilder.newBuilder()
                    .setPageType(BrandShopPageType.BRAND_SHOP_SUB_CATEGORY)
                    .setSubCategory(brandName, subCategoryId, logoUrl, titleName)
                    .setClickedView(targetView)
                    .start(targetView.getContext());
        }
    }

    /**
     * Start offset of grid unit n is n units plus the n gaps before it. Example: columnWidth 352
     * and intervalPx 12 give 0 for n=0 and 728 for n=2.
     */
    private int toGridX(int analogUnit) {
        if (analogUnit == 0)
            return 0;

        int intervalSpace = intervalPx * analogUnit;
        int baseMargin = analogUnit * columnWidth;

        return baseMargin + intervalSpace;
    }

    /**
     * Span of n units plus the n-1 gaps between them. Example: n=2 with columnWidth 352 and
     * intervalPx 12 gives 716. The zero check keeps a zero span from becoming -intervalPx.
     */
    private int toGridSize(int analogUnit) {
        if (analogUnit == 0) return 0;
        int intervalSpace = (analogUnit - 1) * intervalPx;
        int baseSize = analogUnit * columnWidth;

        return baseSize + intervalSpace;
    }

    /**
     * A ProductVitaminEntity logs the recommendation and lets the contributor act. It then opens
     * the product detail through the detail dispatcher when the entity has a division type, or
     * through the SDP intent builder otherwise. Any other entity opens the travel detail page by
     * product id.
     */
    private void onItemClicked(CommonListEntity commonListEntity, ProductAdapter productAdapter, ResourceAdapter resourceAdapter, View clickedView) {
        if (commonListEntity instanceof ProductVitaminEntity) {
            trackRecommendation(productAdapter, resourceAdapter, referrerStore);
            FlexibleGridContributor contributor = this.contributor.getValue();
            if (contributor != null)
                contributor.actionGrid((ProductVitaminEntity) commonListEntity);
            if (ListItemEntityUtil.hasDivisionType(commonListEntity)) {
                EntryPointAccessors.fromApplication(clickedView.getContext(), SdpEntryPoint.class).getProductDetailPageDispatcher()
                        .moveToDetailByEntity(getContext(), (ProductVitaminEntity) commonListEntity,
                                new ExtraDTO.Builder().withClickedView(clickedView).build());
            } else {
                EntryPointAccessors.fromApplication(getContext(), SdpEntryPoint.class).getSdpRemoteIntentBuilder().from((ProductVitaminEntity) commonListEntity)
                        .setClickedView(clickedView).start(getContext());
            }
        } else {
            EntryPointAccessors.fromApplication(getContext(), TravelEntryPoint.class).getCoupangDetailRemoteIntentBuilder()
                    .coupangSrl(productAdapter.getId()).start(getContext());
        }
    }

    /**
     * Usable width is the screen width minus the group's left and right margins and the gaps
     * between columns. Integer division drops any leftover pixels. Example: a 1080 px screen, no
     * margin, 3 columns and a 12 px gap give (1080 - 24) / 3 = 352.
     */
    private void computeColumnWidth() {
        int leftPadding = 0;
        int rightPadding = 0;
        if (productGroup.getMargin() != null) {
            leftPadding = Dp.toPx(getContext(), productGroup.getMargin().getLeft());
            rightPadding = Dp.toPx(getContext(), productGroup.getMargin().getRight());
        }
        int columnWidthCount = productGroup.getColumnCount();
        intervalPx = Dp.toPx(getContext(), productGroup.getProductInterval());
        int displayWidth = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext());
        int productWidth = displayWidth - leftPadding - rightPadding - ((columnWidthCount - 1) * intervalPx);
        columnWidth = productWidth / columnWidthCount;
    }

    private void trackRecommendation(ProductAdapter productAdapter, ResourceAdapter resourceAdapter, ReferrerStore referrerStore) {
        // Skipped when the resource has no recommendation event label. Otherwise the label,
        // product and item ids and the stored current category id are sent as a click event.
        if (StringUtil.isEmpty(resourceAdapter.getRecommendationEventLabel()))
            return;
        ComponentTracking componentTracking = new ComponentTracking();
        componentTracking.setEventType(ComponentTracking.EventType.CLICK);
        componentTracking.setName("recommendationInflow.pang");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("eventCategory", "PLP");
        paramMap.put("eventAction", "click");
        paramMap.put("eventLabel", resourceAdapter.getRecommendationEventLabel());
        paramMap.put("platform", "Android");
        paramMap.put("productID", productAdapter.getId());
        paramMap.put("itemID", productAdapter.getItemId());
        paramMap.put("categoryID", CategorySharedPref.getCurrentCategoryId());
        componentTracking.setParamMap(paramMap);
        ComponentLogFacade.logPopularShopClick(componentTracking, true);
    }


    public void setData(@NonNull MixedProductGroupEntity productGroup) {
        this.productGroup = productGroup;
        // The group is stored even when this early return is taken, but the earlier children,
        // margin and column width are then left as they were.
        if (CollectionUtil.isEmpty(productGroup.getRectangleList()) || CollectionUtil.isEmpty(productGroup.getEntityList()))
            return;
        // Must run before the loop because every toGridX and toGridSize call below depends on
        // columnWidth and intervalPx.
        computeColumnWidth();
        WidgetUtil.setMargin(this, productGroup.getMargin());
        // Clears views from an earlier call so repeated setData does not stack items.
        removeAllViews();
        // Only indexes present in both lists are drawn; extra rectangles or entities are ignored.
        for (int i = 0; i < productGroup.getRectangleList().size() && i <= productGroup.getEntityList().size() - 1; i++) {
            RectangleVO rectangleVO = productGroup.getRectangleList().get(i);
            CommonListEntity commonListEntity = productGroup.getEntityList().get(i);
            ProductAdapter productAdapter = new ProductAdapter(commonListEntity);
            ResourceAdapter resourceAdapter = new ResourceAdapter(commonListEntity);
            int width = toGridSize(rectangleVO.getWidth());
            int height = toGridSize(rectangleVO.getHeight());
            int xPos = toGridX(rectangleVO.getX());
            // The vertical position uses the same unit and gap as the columns, so a grid row is as
            // tall as a column is wide.
            int yPos = toGridX(rectangleVO.getY());
            View itemView = inflate(getContext(), R.layout.brandshop_view_item_flexible_grid, null);
            RelativeLayout multiLineTextContainer = itemView.findViewById(R.id.container);
            ImageView thumbnailView = itemView.findViewById(R.id.image);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            // Items are placed only by top and left margins, so overlapping rectangles give
            // overlapping views.
            layoutParams.setMargins(xPos, yPos, 0, 0);
            itemView.setLayoutParams(layoutParams);
            bindThumbnail(resourceAdapter, productAdapter, thumbnailView, commonListEntity);
            addMultiLineTexts(width, height, resourceAdapter.getGridMultiLineTextList(), multiLineTextContainer);
            // Every iteration sets the same group color: the parsed value with white as the
            // default passed to the parser, or white when no color is given.
            if (StringUtil.isNotEmpty(productGroup.getBackgroundColor())) {
                setBackgroundColor(WidgetUtil.parseColorOrDefault(productGroup.getBackgroundColor(), Color.WHITE));
            } else {
                setBackgroundColor(Color.WHITE);
            }
            addView(itemView);
        }

    }

    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    /**
     * Receives a scheme string from a filling text overlay; BrandShopSuCategorySchemeListener is
     * the implementation attached here.
     */
    public interface OnBrandShopSuCategorySchemeListener {
        void scheme(String scheme);
    }
}
