/*
 * Binds an adventurer product row: image, name, price, remaining coupon count, and an experience
 * button whose label and enabled state depend on the product and on an optional adventurer status.
 * The constructor looks up the child views and keeps the context. bindData then loads the image,
 * fills the product text and finally decides the button state. The status must be set through
 * setAdventurerStatus before bindData for it to count, and with no status no coupon is treated as
 * issued. Taps on the row and on the button go to the optional listener, which is read at tap
 * time.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.model.dto.AdventurerProductVO;
import com.telvilia.mobile.domain.review.model.dto.AdventurerStatusVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.text.DecimalFormat;

public class AdventurerProductViewHolder extends ReviewViewHolder {
    private ViewGroup productItemLayout;
    private ImageView productImage;
    private TextView productNameText;
    private TextView regularPriceText;
    private TextView restCouponCountText;
    private TextView experienceProductText;

    /**
     * Null means no status, and every check on it below then treats the coupon as not issued.
     */
    private AdventurerStatusVO adventurerStatus;
    private Context context;
    @Nullable
    private ProductItemClickListener clickListener;

    /**
     * Row taps report the product. Button taps report the adventurer product id as a string plus
     * whether a coupon was already issued.
     */
    public interface ProductItemClickListener {
        void onProductClick(AdventurerProductVO adventurerProduct);
        void onExperienceClick(String adventurerProductId, boolean issuedCoupon);
    }

    public AdventurerProductViewHolder(View root) {
        super(root);
        bindViews(root);
        context = root.getContext();
    }

    /**
     * The cases are checked in this order: already experienced, then price, then remaining
     * coupons. For example, a priced product with max 10 and 10 issued has 0 left, so it gets the
     * sold-out-coupon label and a disabled button.
     */
    private void bindExperienceButton(AdventurerProductVO product) {
        boolean couponIssued = (adventurerStatus != null) && adventurerStatus.isCouponIssuedAlready();
        // A row counts as experienced only when a coupon was issued and the status points at this
        // very product. A coupon issued for another product falls through to the branches below.
        boolean isExperienced = (adventurerStatus != null) && couponIssued && (product.getProductId() == adventurerStatus.getProductId());

        if (isExperienced) {
            experienceProductText.setText(context.getString(R.string.experienced_product));
            bindExperienceClick(true, couponIssued, product);
        } else {
            // A zero or negative price is checked before the coupon count, so such a product shows
            // as temporarily sold out even when coupons remain.
            if (product.getPrice() <= 0) {
                experienceProductText.setText(context.getString(R.string.idp_temporarily_sold_out));
                bindExperienceClick(false, couponIssued, product);
            } else {
                int couponCount = getRemainingCouponCount(product);

                // Only exactly zero counts as sold out, so a negative remainder reaches the
                // free-experience branch.
                if (couponCount == 0) {
                    experienceProductText.setText(context.getString(R.string.sold_out_coupon_product));
                    bindExperienceClick(false, couponIssued, product);
                } else {
                    experienceProductText.setText(context.getString(R.string.experience_for_free));
                    // The free label is shown in both cases, but the button is enabled only when
                    // no coupon has been issued yet.
                    if (couponIssued) {
                        bindExperienceClick(false, couponIssued, product);
                    } else {
                        bindExperienceClick(true, couponIssued, product);
                    }
                }
            }
        }
    }

    private void bindProductInfo(final AdventurerProductVO product) {
        productNameText.setText(product.getProductName());

        String priceText;
        // For example, price 12900 formats as "12,900", is wrapped in bold and then followed by
        // the regular-price suffix; zero or less shows a dash.
        if (product.getPrice() > 0) {
            priceText = "<b>" + (new DecimalFormat("###,###,###")).format(product.getPrice()) + "</b>" + context.getString(R.string.regular_price_won);
        } else {
            priceText = "-";
        }
        regularPriceText.setText(Html.fromHtml(priceText));

        // Each bind sets a new listener that replaces the previous one, so a recycled row reports
        // the product it now shows.
        productItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onProductClick(product);
                }
            }
        });

        int couponCount = getRemainingCouponCount(product);
        // For example, max 10 with 7 issued gives 3, which is filled into the rest_coupon format.
        // A negative count passes null instead of text.
        String remainCouponText = couponCount >= 0 ? String.format(context.getString(R.string.rest_coupon), String.valueOf(couponCount)) : null;
        WidgetUtil.setTextAndVisibility(restCouponCountText, remainCouponText);
    }

    /**
     * An empty path returns before any load, leaving the image view untouched.
     */
    private void loadProductImage(String productImageUrl) {
        if (StringUtil.isEmpty(productImageUrl)) {
            return;
        }

        // The placeholder shows until loading finishes, and the listener from LatencyManager is
        // given both the url and the target view.
        ImageLoader.getInstance().load(productImageUrl).placeholder(R.drawable.no_image_hc).into(productImage, LatencyManager.getInstance().createImageLoadListener(productImageUrl, productImage));
    }

    public void setAdventurerStatus(AdventurerStatusVO adventurerStatus) {
        this.adventurerStatus = adventurerStatus;
    }

    public void setClickListener(@Nullable ProductItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Remaining coupons are the maximum minus the issued count, with no clamping. For example, 5
     * issued against a max of 3 gives -2.
     */
    private int getRemainingCouponCount(AdventurerProductVO product) {
        return product.getMaxIssueCount() - product.getIssueCount();
    }

    /**
     * The couponIssued value is captured by the click listener and passed to onExperienceClick
     * unchanged.
     */
    private void bindExperienceClick(boolean isEnabled, boolean couponIssued, final AdventurerProductVO product) {
        if (isEnabled) {
            experienceProductText.setEnabled(true);
            experienceProductText.setClickable(true);
            experienceProductText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The adventurer product id is turned into a string before it is passed
                        // on.
                        clickListener.onExperienceClick(String.valueOf(product.getAdventurerProductId()), couponIssued);
                    }
                }
            });
        } else {
            experienceProductText.setEnabled(false);
            experienceProductText.setOnClickListener(null);
        }
    }

    @Override
    protected void bindViews(View root) {
        productItemLayout = (ViewGroup) root.findViewById(com.telvilia.mobile.domain.review.R.id.product_item_layout);
        productImage = (ImageView) root.findViewById(com.telvilia.mobile.domain.review.R.id.product_image);
        productNameText = (TextView) root.findViewById(com.telvilia.mobile.domain.review.R.id.product_name);
        regularPriceText = (TextView) root.findViewById(com.telvilia.mobile.domain.review.R.id.regular_price);
        restCouponCountText = (TextView) root.findViewById(com.telvilia.mobile.domain.review.R.id.rest_coupon_count);
        experienceProductText = (TextView) root.findViewById(com.telvilia.mobile.domain.review.R.id.experience_product);
    }

    @Override
    public void bindData(Object data) {
        if (data == null) {
            return;
        }

        AdventurerProductVO product = (AdventurerProductVO) data;
        loadProductImage(product.getItemImagePath());
        bindProductInfo(product);
        bindExperienceButton(product);
    }
}
