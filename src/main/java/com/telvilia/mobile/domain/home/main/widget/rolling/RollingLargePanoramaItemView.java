/*
 * Renders one product card for a rolling panorama pager, inside a layout inflated into this view.
 * The layout is inflated once and its child views are cached in fields. bindItem sizes the card
 * from the group entity and fills it from the product at the given index. It then routes taps on
 * the image or the info area to an optional listener. Both taps report the same index.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.widget.BadgeType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class RollingLargePanoramaItemView extends RelativeLayout {
    private RollingItemClickListener clickListener;
    private ImageView imageView;
    private RelativeLayout bodyInfoLayout;
    private TextView titleView;
    private TextView salePriceView;
    private TextView originalPriceView;
    private TextView shippingTextView;
    private TextView salesCountView;

    public RollingLargePanoramaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RollingLargePanoramaItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The listener is stored before inflation, but nothing reads it until a click, so the order of
     * these two calls does not matter.
     */
    public RollingLargePanoramaItemView(Context context, RollingItemClickListener l) {
        super(context);
        setRollingItemClickListener(l);
        initViews();
    }

    public void setRollingItemClickListener(RollingItemClickListener l) {
        this.clickListener = l;
    }

    /**
     * Passing this as the root attaches the inflated layout to this view. The lookups below
     * therefore search this view's own subtree, and they run once per instance.
     */
    private void initViews() {
        View rollingItemLayout = inflate(getContext(), R.layout.category_home_rolling_panorama_view_item, this);
        imageView = (ImageView) rollingItemLayout.findViewById(R.id.rolling_view_body_img);
        bodyInfoLayout = (RelativeLayout) rollingItemLayout.findViewById(R.id.rolling_view_body_info_layout);
        titleView = (TextView) rollingItemLayout.findViewById(R.id.product_title);
        salePriceView = (TextView) rollingItemLayout.findViewById(R.id.sale_price);
        originalPriceView = (TextView) rollingItemLayout.findViewById(R.id.original_price);
        shippingTextView = (TextView) rollingItemLayout.findViewById(R.id.shipping_text);
        salesCountView = (TextView) rollingItemLayout.findViewById(R.id.sale_count);
    }

    /**
     * The parent's LayoutParams object is changed in place and set on this view, so both views
     * share one params instance. The total height is the image height plus the info-area
     * dimension: an image height of 300 px and an info dimension of 120 px give 420 px.
     */
    public void bindItem(ViewGroup parent, final MixedProductGroupEntity dto, final int position) {
        int width = RollingImagePagerAdapter.getItemWidth(dto, getContext());
        int height = RollingImagePagerAdapter.getItemHeight(dto, getContext());
        final ViewGroup.LayoutParams params = parent.getLayoutParams();
        params.width = width;
        params.height = (int) (height + getContext().getResources().getDimension(R.dimen.category_home_rolling_panorama_view_info_height));
        this.setLayoutParams(params);
        ViewGroup.LayoutParams imageViewParams = imageView.getLayoutParams();
        // The image alone gets the bare image height, which leaves the extra height computed above
        // for the info area below it.
        imageViewParams.height = height;
        imageView.setLayoutParams(imageViewParams);
        List<ListItemEntity> entityList = dto.getProductEntities();
        // Sizing has already been applied when an out-of-range index returns here. In that case
        // the earlier text, image and click listeners stay as they were.
        if (CollectionUtil.isIndexOutOfBounds(entityList, position)) {
            return;
        }
        bindProduct(entityList.get(position));
        imageView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                notifyItemClick(position, v);
            }
        });
        bodyInfoLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                notifyItemClick(position, v);
            }
        });
    }

    /**
     * A click with no listener set is silently dropped.
     */
    private void notifyItemClick(int position, View v) {
        if (this.clickListener != null) {
            this.clickListener.onItemClick(position, v);
        }
    }

    /**
     * The title and content description are only written for a non-empty name, so a reused view
     * keeps its previous title when the name is empty.
     */
    private void bindProduct(ListItemEntity entity) {
        ProductAdapter product = new ProductAdapter(entity);
        ResourceAdapter resourceAdapter = new ResourceAdapter(entity);
        if (StringUtil.isNotEmpty(product.getName())) {
            titleView.setText(product.getName());
            imageView.setContentDescription(product.getName());
        }
        setImage(resourceAdapter);
        setPrice(product);
        setSaleCount(product);
        // The shipping badge is read from the badge map by type and cast. A missing entry reaches
        // setShippingText as null, which hides the shipping line.
        setShippingText((ImageVO) resourceAdapter.getBadgeMap().get(BadgeType.SHIPPINGTYPE));
    }

    private void setPrice(ProductAdapter product) {
        StringBuilder text = new StringBuilder();
        // The sale price is shown as the raw value followed by a suffix string resource, with no
        // grouping applied.
        text.append(product.getSalesPrice()).append(getContext().getString(com.telvilia.mobile.commonui.R.string.coupang_list_text02));
        salePriceView.setText(text.toString());
        // Any value above -1 is shown, including 0. The price is formatted with the given grouping
        // pattern, and flag 16 (strike-through) is OR-ed into the existing paint flags.
        if (product.getOriginalPrice() > -1) {
            originalPriceView.setText(NumberUtil.format(product.getOriginalPrice(), "#,###\uc6d0"));
            originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | 16);
            originalPriceView.setVisibility(0);
        } else {
            originalPriceView.setVisibility(8);
        }
    }

    /**
     * The sales-count line is visible only when its text is non-empty, and is set to GONE
     * otherwise.
     */
    private void setSaleCount(ProductAdapter product) {
        if (StringUtil.isNotEmpty(product.getSalesCountText())) {
            salesCountView.setVisibility(0);
            salesCountView.setText(product.getSalesCountText());
            return;
        }
        salesCountView.setVisibility(8);
    }

    private void setShippingText(ImageVO shippingText) {
        // A one-row badge uses its text. A two-row badge joins its prefix and postfix with no
        // separator between them.
        StringBuilder sb = new StringBuilder();
        if (shippingText != null && shippingText.isOneRow()) {
            sb.append(shippingText.getText());
        } else if (shippingText != null && shippingText.isTwoRows()) {
            sb.append(shippingText.getPrefix());
            sb.append(shippingText.getPostfix());
        }
        // An empty result, from a null badge or one that is neither one-row nor two-row, hides the
        // view instead of showing blank text.
        if (sb.length() <= 0) {
            shippingTextView.setVisibility(8);
            return;
        }
        shippingTextView.setText(sb.toString());
        shippingTextView.setVisibility(0);
    }

    /**
     * A null adapter leaves the image untouched. The latency listener is created for the same URL
     * that is being loaded.
     */
    private void setImage(ResourceAdapter resourceAdapter) {
        if (resourceAdapter != null) {
            if (StringUtil.isNotEmpty(resourceAdapter.getThumbnailPanoramaImageUrl())) {
                ImageLoader.getInstance().loadImage(resourceAdapter.getThumbnailPanoramaImageUrl(), imageView, 0, true, LatencyManager.getInstance().createImageLatencyListener(resourceAdapter.getThumbnailPanoramaImageUrl(), imageView));
                // The panorama image is preferred and is stretched with FIT_XY to fill the sized
                // image view.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setVisibility(0);
            } else if (StringUtil.isNotEmpty(resourceAdapter.getThumbnailSquareImageUrl())) {
                ImageLoader.getInstance().loadImage(resourceAdapter.getThumbnailSquareImageUrl(), imageView, 0, true, LatencyManager.getInstance().createImageLatencyListener(resourceAdapter.getThumbnailSquareImageUrl(), imageView));
                // The square image is the fallback and uses FIT_CENTER, so it keeps its aspect
                // ratio inside the wider frame. With neither URL, the image is hidden.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setVisibility(0);
            } else {
                imageView.setVisibility(8);
            }
        }
    }
}
