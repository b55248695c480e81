/*
 * Presents an SDPProduct through the ProductAdapter interface, formatting prices and counts with
 * NumberUtil patterns. Unlike the DDP adapter, it always appends ~ to the sales and subscription
 * price texts, uses the unit price as the bundle description, and reports the product as vitamin.
 * Getters not overridden here keep ProductAdapter's behaviour.
 */
package com.telvilia.mobile.domain.wish.widget;

import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.wish.common.dto.SDPProduct;
import com.telvilia.mobile.domain.wish.common.dto.WishProductType;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class WishSDPProductAdapter extends ProductAdapter {

    private SDPProduct product;

    @Override
    public String getBundleDescription() {
        // The unit price string fills the bundle description slot.
        return product.unitPrice;
    }

    @Override
    public String getId() {
        // The item product id identifies this product.
        return String.valueOf(product.itemProductId);
    }

    @Override
    public String getName() {
        return product.title;
    }

    @Override
    public String getSalesCountText() {
        // A count below 1 gives an empty string, while 42 gives 42개 구매중.
        return product.salesCount < 1 ? "" : NumberUtil.format(product.salesCount, "#,###개 구매중");
    }

    @Override
    public String getSalesPrice() {
        return NumberUtil.format(product.salesPrice, "#,###");
    }

    @Override
    public String getSalesPriceText() {
        // Always tilde-suffixed, so 9900 would read 9,900원~ as a starting price.
        return NumberUtil.format(product.salesPrice, "#,###원~");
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
        // Built from salesPrice with no flag check, unlike the DDP version.
        return  NumberUtil.format(product.salesPrice, "#,###원~");
    }

    @Override
    public double getSubscribeDiscountRate() {
        return product.subscribeDiscountRate;
    }

    @Override
    public String getSubscribeSalesName() {
        // The label text comes from the application context obtained through ModuleManager, and is
        // empty when the product is not subscribable.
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
        return NumberUtil.format(product.subscribeSalesPrice, "#,###원~");
    }

    @Override
    public long getSubscribeSalesPriceToInt() {
        return product.subscribeSalesPrice;
    }

    @Override
    public String getViewType() {
        return WishProductType.SDP.getViewType();
    }

    @Override
    public boolean isSoldOut() {
        // Only the exact string SOLDOUT marks the item as sold out; a null dimmedReason gives
        // false.
        return "SOLDOUT".equals(product.dimmedReason);
    }

    @Override
    public boolean isSubscribable() {
        return product.subscribable;
    }

    @Override
    public boolean isProductVitamin() { return true; }

    @Override
    public boolean shouldHideSubscriptionDiscountRate() {
        return product.showAvailableSubscribeText;
    }
}
