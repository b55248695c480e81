/*
 * Binds one experience product into a row: product image, name, formatted price, remaining coupon
 * count, and an experience button whose label and enabled state depend on price, stock and the
 * shared adventurer status. bind loads the image, then fills the product info, then sets the
 * button state. The language and status fields are read during bind, so setLanguage and
 * setAdventurerStatus must be called before bind. The click listener is read only when a click
 * happens, so it can be set at any time. Row and button clicks are dropped while no listener is
 * set.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.abtest.ReviewABTest;
import com.telvilia.mobile.domain.review.dto.AdventurerProductVO;
import com.telvilia.mobile.domain.review.dto.AdventurerStatusVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.i18n.locale.CoupangLanguage;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class AdventurerProductViewHolder extends ReviewViewHolder {

    /**
     * Receives the two kinds of click. onExperienceProductClick gets the adventurer product id,
     * not the product id, turned into a string, plus whether the user already holds a coupon.
     */
    public interface ProductItemClickListener {
        void onExperienceProductClick(String productId, boolean isCouponIssued);
        void onAdventurerProductItemClick(AdventurerProductVO productVO);
    }

    private ImageView productImage;
    private TextView productNameView;
    private TextView regularPriceView;
    private TextView restCouponCountView;
    private TextView experienceButton;
    private ViewGroup productItemLayout;

    private Context context;
    /**
     * Status shared across rows. When it is null, isCouponIssued is false, so every row with a
     * price and coupons left gets an enabled free-experience button.
     */
    private AdventurerStatusVO adventurerStatus;
    private ProductItemClickListener clickListener;
    private CoupangLanguage language;

    /**
     * The constructor calls initViews itself before storing the context that the label and price
     * strings are read from.
     */
    public AdventurerProductViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);
        this.context = itemView.getContext();
    }

    /**
     * Subtracts issued coupons from the maximum: max 10 with 7 issued gives 3. The result goes
     * negative when more coupons were issued than the maximum. bindProductInfo hides the count for
     * negative values, and bindExperienceState treats only exactly zero as sold out.
     */
    private int getRemainingCount(AdventurerProductVO productVO) {
        return (productVO.getMaxIssueCount() - productVO.getIssueCount());
    }

    /**
     * When enabled, installs a listener that reports the adventurer product id and the
     * isCouponIssued value captured at bind time. When disabled, clears the listener so a recycled
     * row keeps no handler from its previous product.
     */
    private void setExperienceButtonAction(boolean isEnable, final boolean isCouponIssued, final AdventurerProductVO productVO) {
        if (isEnable) {
            experienceButton.setEnabled(true);
            experienceButton.setClickable(true);
            ClickHookDispatcher.setOnClickListener(experienceButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onExperienceProductClick(String.valueOf(productVO.getAdventurerProductId()), isCouponIssued);
                    }
                }
            });
        } else {
            experienceButton.setEnabled(isEnable);
            ClickHookDispatcher.setOnClickListener(experienceButton, null);
        }
    }

    /**
     * Checks run in priority order and the first match wins. The product the user already got a
     * coupon for shows "experienced" and stays clickable. Next, a zero or negative price shows
     * temporarily sold out. Next, zero remaining coupons shows coupon sold out. Otherwise the
     * button shows free experience, enabled only if no coupon was issued yet. Example: coupon
     * issued for product 5; a row for product 8 with price 12000 and 3 left shows free experience,
     * disabled.
     */
    private void bindExperienceState(AdventurerProductVO productVO) {
        boolean isCouponIssued = (adventurerStatus != null && adventurerStatus.isCouponIssuedAlready());
        // The match uses getProductId, while the click reports getAdventurerProductId.
        if (adventurerStatus != null && isCouponIssued && productVO.getProductId() == adventurerStatus.getProductId()) {
            experienceButton.setText(context.getString(R.string.experienced_product));
            setExperienceButtonAction(true, isCouponIssued, productVO);
            return;
        }

        if (productVO.getPrice() <= 0) {
            experienceButton.setText(context.getString(R.string.idp_temporarily_sold_out));
            setExperienceButtonAction(false, isCouponIssued, productVO);
            return;
        }

        if (getRemainingCount(productVO) == 0) {
            experienceButton.setText(context.getString(R.string.sold_out_coupon_product));
            setExperienceButtonAction(false, isCouponIssued, productVO);
            return;
        }

        experienceButton.setText(context.getString(R.string.experience_for_free));
        if (isCouponIssued) {
            setExperienceButtonAction(false, isCouponIssued, productVO);
        } else {
            setExperienceButtonAction(true, isCouponIssued, productVO);
        }
    }

    /**
     * Sets the name, the price text, the row click and the remaining-count text.
     */
    private void bindProductInfo(AdventurerProductVO productVO) {
        productNameView.setText(productVO.getProductName());

        final String html;
        if (productVO.getPrice() > 0) {
            final NumberFormat decimalFormat = new DecimalFormat("###,###,###");
            // English, and Traditional Chinese when the parity test is on, put the
            // regular_price_won string before the bold number. Every other language puts it after.
            // Example: price 1234567 formats as 1,234,567 inside bold tags.
            html = (language == CoupangLanguage.ENGLISH || (ReviewABTest.isVineParityEnabled() && language == CoupangLanguage.CHINESE_TRADITIONAL)) ?
                    context.getString(R.string.regular_price_won) + "<b>" + decimalFormat.format(productVO.getPrice()) + "</b>" :
                    "<b>" + decimalFormat.format(productVO.getPrice()) + "</b>" + context.getString(R.string.regular_price_won);
        } else {
            // A zero or negative price shows a dash instead of a number.
            html = "-";
        }
        regularPriceView.setText(Html.fromHtml(html));

        // The listener is re-registered on every bind so the captured productVO belongs to the
        // product currently in this recycled row.
        ClickHookDispatcher.setOnClickListener(productItemLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAdventurerProductItemClick(productVO);
                }
            }
        });

        int restCount = getRemainingCount(productVO);
        String countStr = null;
        // A negative count leaves countStr null for setTextOrHide. Zero and above are put into the
        // rest_coupon format, so 3 becomes "3" in its placeholder.
        if (restCount >= 0) {
            countStr = String.format(context.getString(R.string.rest_coupon), String.valueOf(restCount));
        }
        WidgetUtil.setTextOrHide(restCouponCountView, countStr);
    }

    /**
     * A null or empty URL skips the load, leaving whatever image the view already shows.
     */
    private void loadProductImage(String productUrl) {
        if (!StringUtil.isEmpty(productUrl)) {
            ImageLoader.newRequester().load(productUrl).placeholder(R.drawable.no_image_hc)
                    .into(productImage, LatencyManager.create().wrapListenerWithoutPage(productUrl, productImage));
        }
    }

    @Override
    protected void initViews(View view) {
        productItemLayout = view.findViewById(com.telvilia.mobile.domain.review.R.id.product_item_layout);
        productImage = view.findViewById(com.telvilia.mobile.domain.review.R.id.product_image);
        productNameView = view.findViewById(com.telvilia.mobile.domain.review.R.id.product_name);
        regularPriceView = view.findViewById(com.telvilia.mobile.domain.review.R.id.regular_price);
        restCouponCountView = view.findViewById(com.telvilia.mobile.domain.review.R.id.rest_coupon_count);
        experienceButton = view.findViewById(com.telvilia.mobile.domain.review.R.id.experience_product);
    }

    @Override
    public void bind(Object object) {
        // A null item is skipped. Any other non-AdventurerProductVO object would throw
        // ClassCastException at the cast below.
        if (object == null) {
            return;
        }
        final AdventurerProductVO productVO = (AdventurerProductVO) object;

        loadProductImage(productVO.getItemImagePath());
        bindProductInfo(productVO);
        bindExperienceState(productVO);
    }

    public void setAdventurerStatus(AdventurerStatusVO adventurerStatus) {
        this.adventurerStatus = adventurerStatus;
    }

    public void setLanguage(CoupangLanguage language) {
        this.language = language;
    }

    public void setClickListener(ProductItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
