/*
 * Binds one experience product into a simpler card: image, name, bold price followed by the
 * regular_price_won string, and a subtitle shown or hidden by the inherited enabled flag. The
 * price layout is hidden entirely when there is no positive price. Row clicks go to
 * AdventureItemClickListener, which is read at click time. bind ignores objects other than
 * AdventurerProductVO, including the subtitle update.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.review.dto.AdventurerProductVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.text.DecimalFormat;

public class CoupangAdventureViewHolder extends ReviewViewHolder {
    public interface AdventureItemClickListener {
        void onAdventurerProductItemClick(AdventurerProductVO productVO);
    }

    private ViewGroup productItemLayout;
    private ImageView productImage;
    private TextView subTitleView;
    private TextView productNameView;
    private TextView regularPriceView;
    private ViewGroup productPriceLayout;
    private AdventureItemClickListener clickListener;
    private Context context;

    public CoupangAdventureViewHolder(View itemView) {
        super(itemView);
        // The constructor calls initViews itself, then keeps the context used for the price label
        // string.
        initViews(itemView);
        this.context = itemView.getContext();
    }

    private void bindProduct(final AdventurerProductVO product) {
        productNameView.setText(product.getProductName());

        // A zero or negative price hides the whole price layout rather than showing a dash.
        boolean hasProductPrice = product.getPrice() > 0;
        if (hasProductPrice) {
            // The label always follows the number here, whatever the language. Example: 25000
            // becomes a bold 25,000 followed by the label, and Html.fromHtml renders the bold.
            String strPirce = "<b>" + new DecimalFormat("###,###,###").format(product.getPrice())
                    + "</b>" + context.getString(R.string.regular_price_won);
            regularPriceView.setText(Html.fromHtml(strPirce));
            productPriceLayout.setVisibility(View.VISIBLE);
        } else {
            productPriceLayout.setVisibility(View.GONE);
        }

        // Re-registered on every bind so the captured product matches the current row.
        ClickHookDispatcher.setOnClickListener(productItemLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onAdventurerProductItemClick(product);
                }
            }
        });
    }

    private void loadProductImage(String productUrl) {
        // A null or empty URL leaves whatever image the view already shows.
        if (StringUtil.isEmpty(productUrl)) {
            return;
        }

        ImageLoader.newRequester().load(productUrl).placeholder(R.drawable.no_image_hc)
                .into(productImage, LatencyManager.create().wrapListenerWithoutPage(productUrl, productImage));
    }

    /**
     * enabled is read only at bind, so a later change shows up on the next bind.
     */
    private void updateSubTitleVisibility() {
        if(enabled) {
            subTitleView.setVisibility(View.VISIBLE);
        } else {
            subTitleView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews(View view) {
        productItemLayout = view.findViewById(com.telvilia.mobile.domain.review.R.id.product_item_layout);
        productImage = view.findViewById(com.telvilia.mobile.domain.review.R.id.product_image);
        subTitleView = view.findViewById(com.telvilia.mobile.domain.review.R.id.sub_title_text);
        productNameView = view.findViewById(com.telvilia.mobile.domain.review.R.id.product_name);
        regularPriceView = view.findViewById(com.telvilia.mobile.domain.review.R.id.regular_price);
        // The cast requires the price layout to be a LinearLayout, though the field is typed as
        // ViewGroup.
        productPriceLayout = (LinearLayout) view.findViewById(com.telvilia.mobile.domain.review.R.id.product_price_layout);
    }

    @Override
    public void bind(Object object) {
        if (object instanceof AdventurerProductVO) {
            updateSubTitleVisibility();
            final AdventurerProductVO product = (AdventurerProductVO) object;

            loadProductImage(product.getItemImagePath());
            bindProduct(product);
        }
    }

    public void setClickListener(AdventureItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
