/*
 * Presents a DDPProduct through the ProductAdapter interface: each getter reads one product field,
 * narrows some numeric values with casts, and turns prices and sales counts into display text
 * through NumberUtil format patterns. Plain, currency-suffixed and tilde-suffixed versions of the
 * same price are offered separately, and the subscription label comes from the application context
 * fetched through ModuleManager.
 */
package com.telvilia.mobile.domain.wish.widget;

import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.wish.common.dto.DDPProduct;
import com.telvilia.mobile.domain.wish.common.dto.WishProductType;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class WishDDPProductAdapter extends ProductAdapter {

    private DDPProduct product;

    @Override
    public int getDiscountRate() {
        return (int) product.discountRate;
    }

    @Override
    public String getBundleDescription() {
        return product.bundleDescription;
    }

    @Override
    public String getDescription() {
        return product.description;
    }

    @Override
    public String getId() {
        // The package id, not an item id, identifies this product.
        return String.valueOf(product.packageId);
    }

    @Override
    public String getName() {
        return product.title;
    }

    @Override
    public int getOriginalPrice() {
        return (int) product.originalPrice;
    }

    @Override
    public String getOriginalPriceText() {
        // The pattern groups thousands with commas and appends 원, so an original price of 12500
        // would read 12,500원.
        return NumberUtil.format(product.originalPrice, "#,###원");
    }

    @Override
    public String getPricePrefix() {
        return product.discountName;
    }

    @Override
    public String getSalesCountText() {
        // A count below 1 yields an empty string rather than a zero purchase label, while 1500
        // gives 1,500개 구매중.
        return product.salesCount < 1 ? "" : NumberUtil.format(product.salesCount, "#,###개 구매중");
    }

    @Override
    public String getSalesPrice() {
        return NumberUtil.format(product.salesPrice, "#,###");
    }

    @Override
    public String getSalesPriceText() {
        return NumberUtil.format(product.salesPrice, "#,###원");
    }

    @Override
    public long getSalesPriceToInt() {
        return product.salesPrice;
    }

    @Override
    public long getSoldCount() {
        return product.salesCount;
    }

    @Override
    public String getSubscribeCoupangPriceText() {
        // The trailing ~ marks the sales price as a starting price when the flag is set. This text
        // is built from salesPrice, not subscribeSalesPrice.
        return product.shouldShowTildaForSubscribe
                ? NumberUtil.format(product.salesPrice, "#,###원~")
                : NumberUtil.format(product.salesPrice, "#,###원");
    }

    @Override
    public double getSubscribeDiscountRate() {
        return product.subscribeDiscountRate;
    }

    @Override
    public String getSubscribeSalesName() {
        // Returns an empty string for a product that is not subscribable.
        return product.subscribable
                ? ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getString(R.string.subscription)
                : "";
    }

    @Override
    public String getSubscribeSalesPrice() {
        return NumberUtil.format(product.subscribeSalesPrice, "#,###");
    }

    @Override
    public String getSubscribeSalesPriceText() {
        return NumberUtil.format(product.subscribeSalesPrice, "#,###원");
    }

    @Override
    public long getSubscribeSalesPriceToInt() {
        return product.subscribeSalesPrice;
    }

    @Override
    public String getViewType() {
        return WishProductType.DDP.getViewType();
    }

    @Override
    public boolean isSoldOut() {
        // Case-sensitive exact match, so a null or any other dimmedReason counts as not sold out.
        return "SOLDOUT".equals(product.dimmedReason);
    }

    @Override
    public boolean isSubscribable() {
        return product.subscribable;
    }

    @Override
    public boolean isProductVitamin() {
        // Fixed at false here, whereas the SDP adapter returns true.
        return false;
    }

    @Override
    public boolean shouldHideSubscriptionDiscountRate() {
        return product.showAvailableSubscribeText;
    }
}
