/*
 * Binds one coupon section of the cart into a recycled row: a title, an expiry line, an optional
 * link arrow, a horizontal strip of products and a stack of coupon rows with checkboxes. The
 * constructor looks up the views once and wires the product list to its own layout manager and
 * adapter. Each bind then refills them from a CartCouponSection. User actions go back through the
 * shared CartCouponClickListener: link taps, coupon toggles with their section position, and a
 * call when product scrolling comes to rest.
 */
package com.telvilia.mobile.domain.cart.widget.cartcouponbar;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CartCouponSection;
import com.telvilia.mobile.domain.cart.widget.cartcouponbar.vo.CouponItemVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class CartCouponVH extends SimpleCartCouponVH {

    private TextView titleView;
    private TextView expiryDateView;
    private ImageView arrowView;
    private RecyclerView productScrollView;
    private LinearLayout couponContainer;
    private View touchArea;
    private CartCouponProductListAdapter productAdapter;
    private LinearLayoutManager layoutManager;

    CartCouponVH(View v, CartCouponClickListener listener) {
        super(v, listener);
        titleView = v.findViewById(R.id.promotion_title);
        expiryDateView = v.findViewById(R.id.expiry_date);
        arrowView = v.findViewById(R.id.arrow);
        productScrollView = v.findViewById(R.id.product_scroll_view);
        couponContainer = v.findViewById(R.id.coupon_container);
        touchArea = v.findViewById(R.id.touch_area);

        if (layoutManager == null) {
            // Children that arrive without their own RecyclerView layout params get match-parent
            // width and wrap-content height instead of the manager's default.
            layoutManager = new LinearLayoutManager(productScrollView.getContext()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
        }
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (productAdapter == null) {
            productAdapter = new CartCouponProductListAdapter(listener);
        }
        productScrollView.setLayoutManager(layoutManager);
        productScrollView.setAdapter(productAdapter);
    }

    @Override
    public void bind(CartCouponSection data, SimpleCartCouponVH viewHolder, int section) {
        // Coupon rows are inflated anew on every bind, so the container is cleared first; without
        // this, rows from the section bound earlier would stay above the new ones.
        couponContainer.removeAllViews();
        // Caps the title at the device width less 47 dp; e.g. on a 1080-pixel-wide screen where 47
        // dp comes to 141 px, the title may be at most 939 px wide.
        titleView.setMaxWidth(DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(47));
        SdpTextUtil.setText(titleView, data.getTitle());

        SdpTextUtil.setText(expiryDateView, data.getExpiryDate());

        // A null or empty link hides the arrow and disables the touch area, so only sections with
        // a link react to taps.
        if (StringUtil.isNotEmpty(data.getLink())) {
            arrowView.setVisibility(View.VISIBLE);
            touchArea.setEnabled(true);

            // The lambda captures this bind's data, so a tap reports the link and group id of the
            // section now shown.
            CartUtil.setClickListener(touchArea, o -> onLinkClicked(data, o));
        } else {
            arrowView.setVisibility(View.GONE);
            touchArea.setEnabled(false);
        }

        if (CollectionUtil.isNotEmpty(data.getProductList())) {
            productAdapter.setSourceKey(data.groupId);
            productAdapter.setProducts(data.getProductList());
            productAdapter.notifyDataSetChanged();
            productScrollView.setVisibility(View.VISIBLE);

            // notifies the listener once product scrolling has stopped
            productScrollView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only the move to SCROLL_STATE_IDLE calls onMoreClick; dragging and settling
                    // are ignored, and a null listener makes scrolling silent.
                    if (listener != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        listener.onMoreClick();
                    }
                }
            });
        }
        else {
            productScrollView.setVisibility(View.GONE);
        }

        List<CouponItemVO> couponList = data.getCouponList();
        if (CollectionUtil.isNotEmpty(couponList)) {
            for (CouponItemVO item : couponList) {
                // The row is inflated with attachToRoot false so it takes the container's layout
                // params, and is added by hand at the end of the loop.
                View couponView = LayoutInflater.from(couponContainer.getContext()).inflate(R.layout.coupon_item, couponContainer, false);
                CheckBox couponCheckBox = couponView.findViewById(R.id.select_button);
                TextView couponPriceView = couponView.findViewById(R.id.coupon_price);
                TextView couponConditionView = couponView.findViewById(R.id.coupon_condition);
                TextView lackingPriceView = couponView.findViewById(R.id.lacking_price);

                SdpTextUtil.setText(couponPriceView, item.getDiscountDescription());
                SdpTextUtil.setText(couponConditionView, item.getCouponDescription());
                SdpTextUtil.setText(lackingPriceView, item.getConditionDescription());

                // Only an available coupon gets an enabled checkbox whose checked state mirrors
                // isApplied, plus a click handler. An unavailable coupon's checkbox is disabled
                // and keeps the checked state of the freshly inflated layout.
                if (item.isAvailable()) {
                    couponCheckBox.setEnabled(true);
                    if (item.isApplied()) {
                        couponCheckBox.setChecked(true);
                    }
                    else {
                        couponCheckBox.setChecked(false);
                    }

                    CartUtil.setClickListener(couponCheckBox, s -> onCouponChecked(item, couponCheckBox, section, s));
                }
                else {
                    couponCheckBox.setEnabled(false);
                }

                couponContainer.addView(couponView);
            }
        }
    }

    /**
     * Forwards the section's link and group id; with no listener the tap does nothing.
     */
    private void onLinkClicked(CartCouponSection data, Object o) throws Exception {
        if (listener != null) {
            listener.onLinkClick(data.getLink(), data.groupId);
        }
    }

    private void onCouponChecked(CouponItemVO couponItem, CheckBox couponCheckBox, int sectionPosition, String s) throws Exception {
        if (listener != null) {
            // The item's applied flag takes the checkbox's checked state when the handler runs,
            // then the listener learns which coupon changed in which section; with a null listener
            // the item is left as it was.
            couponItem.setApplied(couponCheckBox.isChecked());
            listener.onCouponClick(couponItem, sectionPosition);
        }
    }
}
