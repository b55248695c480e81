/*
 * Binds a product card for the adventure list: an image, a name, a price block, and a subtitle
 * shown only when the holder is selected. The constructor looks up the child views and keeps the
 * context. bindData then sets the subtitle, loads the image and fills in the name, the price and
 * the tap target, in that order. Taps on the card go to the optional listener along with the bound
 * product. Data that isn't an AdventurerProductVO is ignored.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.model.dto.AdventurerProductVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.text.DecimalFormat;

public class CoupangAdventureViewHolder extends ReviewViewHolder {
    private ViewGroup productItemLayout;
    private ViewGroup productPriceLayout;
    private ImageView productImage;
    private TextView subTitleText;
    private TextView productNameText;
    private TextView regularPriceText;

    private Context context;
    /**
     * The listener is read at tap time, so it may be set after binding; while it is null, taps do
     * nothing.
     */
    private AdventureItemClickListener clickListener;

    public interface AdventureItemClickListener {
        void onProductClick(AdventurerProductVO product);
    }

    public CoupangAdventureViewHolder(View root) {
        super(root);
        bindViews(root);
        context = root.getContext();
    }

    private void bindProductInfo(final AdventurerProductVO product) {
        productNameText.setText(product.getProductName());

        // For example, price 12900 becomes a bold "12,900" followed by the regular-price suffix.
        // Zero or less hides the whole price block instead of showing any text.
        if (product.getPrice() > 0) {
            String priceText = "<b>" + (new DecimalFormat("###,###,###")).format(product.getPrice()) + "</b>" + context.getString(R.string.regular_price_won);
            regularPriceText.setText(Html.fromHtml(priceText));
            productPriceLayout.setVisibility(View.VISIBLE);
        } else {
            productPriceLayout.setVisibility(View.GONE);
        }

        // Each bind replaces the listener, so a recycled card reports the product it now shows.
        productItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onProductClick(product);
                }
            }
        });
    }

    private void loadProductImage(String productImageUrl) {
        // An empty path skips loading and leaves the image view untouched.
        if (StringUtil.isEmpty(productImageUrl)) {
            return;
        }

        ImageLoader.getInstance().load(productImageUrl).placeholder(R.drawable.no_image_hc).into(productImage, LatencyManager.getInstance().createImageLoadListener(productImageUrl, productImage));
    }

    public void setClickListener(AdventureItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The inherited selected flag is read only at bind time and is not watched afterwards, so a
     * later change shows up only on the next bind.
     */
    private void bindSubTitle() {
        if (selected) {
            subTitleText.setVisibility(View.VISIBLE);
        } else {
            subTitleText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindViews(View root) {
        productItemLayout = (ViewGroup) root.findViewById(com.telvilia.mobile.domain.review.R.id.product_item_layout);
        productImage = (ImageView) root.findViewById(com.telvilia.mobile.domain.review.R.id.product_image);
        subTitleText = (TextView) root.findViewById(com.telvilia.mobile.domain.review.R.id.sub_title_text);
        productNameText = (TextView) root.findViewById(com.telvilia.mobile.domain.review.R.id.product_name);
        regularPriceText = (TextView) root.findViewById(com.telvilia.mobile.domain.review.R.id.regular_price);
        // The view is looked up as a LinearLayout and kept as a ViewGroup, so the cast passes only
        // if the id refers to a LinearLayout.
        productPriceLayout = (LinearLayout) root.findViewById(com.telvilia.mobile.domain.review.R.id.product_price_layout);
    }

    @Override
    public void bindData(Object data) {
        if (data instanceof AdventurerProductVO) {
            bindSubTitle();
            final AdventurerProductVO product = (AdventurerProductVO) data;
            loadProductImage(product.getItemImagePath());
            bindProductInfo(product);
        }
    }
}
