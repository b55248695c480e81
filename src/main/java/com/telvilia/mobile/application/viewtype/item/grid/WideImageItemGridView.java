/*
 * A grid cell that inflates a wide-item layout, binds its child views with ButterKnife and renders
 * one list entity: title, price, delivery badge, rating, thumbnail and recommend button. When the
 * view is attached, it sizes the thumbnail to a square half the device width. It then walks up the
 * parent chain to find the enclosing DoubleGridView and hides that grid's divider, baseline and
 * background. setViewData, called through the GridItemView wrapper, hands off to bindItem.
 * bindItem wraps the entity in DisplayItemData and ResourceAdapter and fills each child view in
 * turn. The badge and rating setters hide their views first, so a reused view does not keep the
 * previous item's badge or rating.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.ImageInfoAdapter;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.grid.DoubleGridView;
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.widget.RecommendProductButtonLayout;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

public class WideImageItemGridView extends RelativeLayout implements GridItemView.GridItemViewWrapper {
    @BindView(R.id.grid_wide_item_main_image)
    ImageView thumbnailImage;

    @BindView(R.id.grid_wide_item_title)
    TextView infoTitle;

    @BindView(R.id.grid_wide_item_price)
    TextView itemPrice;

    @BindView(R.id.delivery_badge)
    ImageView deliveryBadge;

    @BindView(R.id.layout_rating)
    LinearLayout layoutRating;

    @BindView(R.id.rating_star_view)
    RatingStarView ratingStarView;

    @BindView(R.id.rating_count)
    TextView ratingCount;

    @BindView(R.id.recommend_button_layout)
    RecommendProductButtonLayout recommendButtonLayout;

    @BindView(R.id.text_cover_bg)
    View textCoverBg;

    /**
     * Found on the first attach and cached. It stays null when no ancestor is a DoubleGridView,
     * and then applyGridStyle does nothing.
     */
    private DoubleGridView doubleGridView;

    public WideImageItemGridView(Context context) {
        super(context);

        bindViews();
    }

    /**
     * Every constructor calls this. It inflates grid_wide_item with this view as root, so the
     * layout's children are added here, and then fills the annotated fields.
     */
    private void bindViews() {
        View view = inflate(getContext(), R.layout.grid_wide_item, this);
        ButterKnife.bind(this, view);
    }

    public WideImageItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        bindViews();
    }

    public WideImageItemGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bindViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Uses only the stored device width, not the parent, so it can run before the ancestor
        // search.
        resizeThumbnail();

        // DoubleGridView 참조 구하기
        ViewParent ownerView = getParent();
        // Because the loop also checks that doubleGridView is null, a later re-attach skips the
        // search and reuses the cached grid.
        while (ownerView != null && doubleGridView == null) {
            if (ownerView instanceof DoubleGridView) {
                doubleGridView = (DoubleGridView) ownerView;
                break;
            }
            ownerView = ownerView.getParent();
        }

        // Runs on every attach, so the grid's divider, baseline and background are hidden again
        // each time this cell is attached.
        applyGridStyle();
    }

    // WideImage type view에 default style 지정
    private void applyGridStyle() {
        // GridView divider 안보이게
        if (doubleGridView != null) {
            doubleGridView.setDividerLineVisibility(false);
            doubleGridView.setBottomBaselineVisibility(false);
            doubleGridView.setBackgroundColor(WidgetUtil.getColor(getResources(), android.R.color.transparent));
        }
    }

    // 썸네일을 기기 너비의 절반 크기 정사각형으로 맞춘다
    private void resizeThumbnail() {
        int deviceWidth = DeviceInfoSharedPref.getDeviceWidth();

        // If the width is not yet known (for example 0), the width minus 2dp is not positive, so
        // the layout params keep the sizes from the XML.
        if (deviceWidth - WidgetUtil.dpToPx(2) <= 0) {
            return;
        }

        // Integer division: a width of 1080 gives a 540x540 thumbnail, and 1081 also gives 540.
        int maxWidth = deviceWidth / 2;

        ViewGroup.LayoutParams thumbParams = thumbnailImage.getLayoutParams();
        thumbParams.width = maxWidth;
        thumbParams.height = maxWidth;
        // Setting the params again is what makes the view lay itself out with the new size.
        thumbnailImage.setLayoutParams(thumbParams);
    }

    @Override
    public void setViewData(ListItemEntity entity, int listPosition, ViewMode mode) {
        bindItem(entity, listPosition);
    }

    public void bindItem(ListItemEntity entity, int listPosition) {
        final DisplayItemData productEntity = new DisplayItemData(entity);
        final ResourceAdapter resourceAdapter = new ResourceAdapter(entity);

        setTitle(productEntity);
        setPriceInfo(productEntity);
        setDeliveryBadge(productEntity);
        setProductRatingInfo(productEntity);
        loadThumbnail(productEntity, resourceAdapter);

        // Odd positions pass true and even positions pass false. For example, 3 gives true and 4
        // gives false. In Java a negative odd position such as -1 also gives true, because -1 % 2
        // is -1.
        recommendButtonLayout.setItem(entity, (listPosition % 2) != 0);
    }

    private void setTitle(DisplayItemData item) {
        String productName = item.getProductName();

        // The cover background behind the text is shown or hidden together with the title, so it
        // never shows without a name.
        if (StringUtil.isNotEmpty(productName)) {
            infoTitle.setVisibility(View.VISIBLE);
            infoTitle.setText(productName);
            textCoverBg.setVisibility(VISIBLE);
        } else {
            infoTitle.setVisibility(View.GONE);
            textCoverBg.setVisibility(GONE);
        }
    }

    private void setPriceInfo(DisplayItemData item) {
        String salePrice = item.getSalePrice();
        String unitPrice = item.getUnitPrice();
        itemPrice.setText(buildPriceText(salePrice, unitPrice));
    }

    private CharSequence buildPriceText(String salePrice, String unitPrice) {
        SpannedUtil.SpannableBuilder spBuilder = new SpannedUtil.SpannableBuilder();
        // The sale price is bold at size 14 and the unit price is regular at size 12. Both use the
        // same color and are joined into one spanned text.
        spBuilder.append(salePrice, "#111111", true, 14);
        spBuilder.append(unitPrice, "#111111", false, 12);
        return spBuilder.build();
    }

    private void loadThumbnail(DisplayItemData item, final ResourceAdapter resourceAdapter) {
        final ImageVO imageVO = resourceAdapter.getThumbnailSquareImage();
        // The square thumbnail from the resource adapter is preferred when it has a URL. Otherwise
        // the item's plain thumbnail URL is loaded with the latency tracking listener. Both paths
        // show list_loadingimage while loading.
        if (imageVO != null && StringUtil.isNotEmpty(imageVO.getUrl())) {
            ImageLoader.getInstance().load(new ImageInfoAdapter(imageVO), this.thumbnailImage, R.drawable.list_loadingimage, false, true, new ImageDownLoadListener() {
                @Override
                public void onDownloadCompleted(String url, boolean done) {
                    // After the download, the view's current width and height are written back
                    // into the ImageVO, and its high-quality flag is cleared.
                    imageVO.setWidth(thumbnailImage.getWidth());
                    imageVO.setHeight(thumbnailImage.getHeight());
                    imageVO.setHighQuality(false);
                }
            });
        } else {
            String url = item.getThumbnailUrl();
            ImageLoader.getInstance().load(url, this.thumbnailImage, R.drawable.list_loadingimage, false, LatencyManager.getInstance().createImageDownLoadListener(url, thumbnailImage));
        }
    }

    private void setDeliveryBadge(DisplayItemData item) {
        // Hidden first, and shown only when a badge URL is present.
        deliveryBadge.setVisibility(GONE);

        String urlRdcBadge = item.getDeliveryBadgeUrl();
        if (StringUtil.isNotEmpty(urlRdcBadge)) {
            ImageLoader.getInstance().load(urlRdcBadge, deliveryBadge, 0, false);
            deliveryBadge.setVisibility(VISIBLE);
        }
    }

    private void setProductRatingInfo(DisplayItemData item) {
        // The rating row stays hidden unless the count text is non-empty. The average is read only
        // in that case.
        layoutRating.setVisibility(GONE);

        String countText = item.getRatingCount();
        if (StringUtil.isNotEmpty(countText)) {
            double rating = item.getRatingAverage();

            ratingStarView.setFill(rating)
                    .setType(RatingStarView.RatingType.PRODUCT_CLP)
                    .update();
            ratingCount.setText(countText);
            layoutRating.setVisibility(VISIBLE);
        }
    }
}
