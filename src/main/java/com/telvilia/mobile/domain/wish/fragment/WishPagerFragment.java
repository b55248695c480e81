/*
 * Hosts the wish list screen as two tabs over a ViewPager: product wishes on page 0 and brand shop
 * wishes on page 1. Tab clicks move the pager, page changes update which tab is selected, and
 * child fragments can push item counts into the tab labels through updateTabCount. Between
 * onResume and onPause the fragment listens for wish events and sends add-to-cart requests through
 * the WishHandlerImpl created in onActivityCreated. A successful response updates the cart data
 * store and badge count and plays the cart animation; any other result code opens an error dialog
 * that closes the activity when dismissed.
 */
package com.telvilia.mobile.domain.wish.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentActivityEventSender;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.list.ItemFragment;
import com.telvilia.mobile.commonui.badge.BadgeSharedPref;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.cart.common.widget.DetailCartAnimationView;
import com.telvilia.mobile.domain.wish.util.WishHandlerImpl;
import com.telvilia.mobile.domain.wish.util.WishRxEvent;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import io.reactivex.disposables.Disposable;

import java.util.Locale;

public class WishPagerFragment extends ItemFragment<ListItemEntity> {
    private TextView productListTab;
    private TextView brandListTab;
    private ViewPager contentPager;

    private DetailCartAnimationView cartAnimationView;

    public static WishPagerFragment newInstance() {
        return new WishPagerFragment();
    }

    private WishHandlerImpl wishHandler;
    private Disposable rxSubscription;

    /**
     * The shared content stub is replaced with the wish page layout, which supplies the tab, pager
     * and cart view ids looked up in initContentView.
     */
    @Override
    protected void inflateContentLayout(LayoutInflater inflater, View view) {
        ViewStub contentStub = (ViewStub) view.findViewById(R.id.content_view_multi_fragment);
        contentStub.setLayoutResource(com.telvilia.mobile.domain.wish.R.layout.fragment_wish_page);
        contentStub.inflate();
    }

    @Override
    protected View createHeaderView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected void initContentView(LayoutInflater inflater, View view) {
        productListTab = (TextView) view.findViewById(com.telvilia.mobile.domain.wish.R.id.product_list_tab);
        if (productListTab != null) productListTab.setOnClickListener(this::onProductTabClick);

        brandListTab = (TextView) view.findViewById(com.telvilia.mobile.domain.wish.R.id.brand_list_tab);
        if (brandListTab != null) brandListTab.setOnClickListener(this::onBrandTabClick);

        contentPager = (ViewPager) view.findViewById(com.telvilia.mobile.domain.wish.R.id.dibs_list_pager);
        cartAnimationView = (DetailCartAnimationView) view.findViewById(com.telvilia.mobile.domain.wish.R.id.cart_view);

        // The product tab is selected here to match the pager's starting page 0, because the page
        // listener added in setupPager reacts to page changes.
        productListTab.setSelected(true);

        setupPager();
    }

    private void onProductTabClick(View view) {
        contentPager.setCurrentItem(0);
    }

    private void onBrandTabClick(View view) {
        contentPager.setCurrentItem(1);
    }

    /**
     * The cart popup is restyled and brought to the front so the animation draws above the pager
     * content.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        wishHandler = new WishHandlerImpl();

        cartAnimationView.getPurchasePopUpLayout().setBackgroundResource(R.drawable.rectangle_5);
        cartAnimationView.getPurchasePopUpLayout().setPadding(WidgetUtil.dpToPx(20), 0, WidgetUtil.dpToPx(20), WidgetUtil.dpToPx(24));
        cartAnimationView.bringToFront();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Subscribing on every resume and disposing on every pause limits wish event handling to while
     * the fragment is in the foreground.
     */
    @Override
    public void onResume() {
        subscribeEvents();
        super.onResume();
    }

    @Override
    public void onPause() {
        unsubscribeEvents();
        // Stopping the animation here ends any cart animation still running when the fragment is
        // paused.
        cartAnimationView.stopCartAnimation();
        super.onPause();
    }

    @Override
    public void requestData(boolean isFirstLoad, INetworkRequestSteps step) {
        super.requestData(isFirstLoad, step);
    }

    /**
     * The child fragment manager owns the two page fragments because they are nested inside this
     * fragment.
     */
    private void setupPager() {
        WishPagerFragment.WishPagerAdapter adapter = new WishPagerFragment.WishPagerAdapter(getChildFragmentManager());
        contentPager.setAdapter(adapter);
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 change the tab selection; other positions are ignored,
                // matching the adapter's count of 2.
                switch (position) {
                    case 0:
                        productListTab.setSelected(true);
                        brandListTab.setSelected(false);
                        break;
                    case 1:
                        productListTab.setSelected(false);
                        brandListTab.setSelected(true);
                        break;
                }
            }
        });
    }

    /**
     * Returns early without an activity because getResources needs the fragment to be attached.
     * The fragment's type chooses the tab, so a count of 12 from a ProductWishListFragment is
     * formatted into the product tab's string with the default locale.
     */
    public void updateTabCount(Fragment fragment, int count) {
        if (fragment == null || getActivity() == null) {
            return;
        }
        if (fragment instanceof ProductWishListFragment) {
            productListTab.setText(String.format(Locale.getDefault(),
                    getResources()
                            .getString(com.telvilia.mobile.domain.wish.R.string.wish_list_tab_name_product_with_count),
                    count));
        }
        if (fragment instanceof BrandShopWishListFragment) {
            brandListTab.setText(String.format(Locale.getDefault(),
                    getResources()
                            .getString(com.telvilia.mobile.domain.wish.R.string.wish_list_tab_name_brand_with_count),
                    count));
        }
    }

    /**
     * The disposable is kept so unsubscribeEvents can end this subscription.
     */
    private void subscribeEvents() {
        this.rxSubscription = WishRxEvent.subscribe(this::onWishEvent);
    }

    private void unsubscribeEvents() {
        // Disposing only a live subscription means a repeated call does nothing.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
    }

    private void onWishEvent(WishRxEvent event) {
        // Only ADD_CART events are acted on, and their data is cast to ListItemEntity before being
        // sent to the handler.
        if (event.type == WishRxEvent.EventType.ADD_CART) {
            wishHandler.addToCart((ListItemEntity) event.data, addCartCallback);
        }
    }

    /**
     * The count sent to the host activity is read back from BadgeSharedPref, so onSuccess must
     * store the new count before calling this.
     */
    private void refreshCartCount(){
        cartAnimationView.playCartAnimation();

        if(getActivity() instanceof MultiFragmentActivityEventSender){
            ((MultiFragmentActivityEventSender)getActivity()).sendEvent(MultiFragmentEvent.UPDATE_CART_COUNT, BadgeSharedPref.getCartCount());
        }
    }

    public HttpResponseCallback<JsonAddCartVO> addCartCallback = new HttpResponseCallback<JsonAddCartVO>() {
        @Override
        public void onFailure(HttpRequest httpRequest) {

        }

        @Override
        public void onSuccess(JsonAddCartVO netData) {
            // Only this result code is treated as success; every other code leads to the error
            // dialog with the server message.
            if ("RET0000".equals(netData.getrCode())) {
                try {
                    // Other response data types are ignored without any update or animation.
                    if (netData.getRdata() instanceof CartResponseDTO) {
                        CartResponseDTO rdata = (CartResponseDTO) netData.getRdata();
                        CartDataStore dataStore = ModuleManager.get(CartModule.CART_MODEL_FACTORY).getCartDataStore();
                        // The session id, badge count and changed flag are stored before
                        // refreshCartCount, which reads the count back and notifies the activity.
                        dataStore.setSid(rdata.getSid());
                        BadgeSharedPref.setCartCount(rdata.getCartItemCount());
                        dataStore.setCartChanged(true);
                        refreshCartCount();
                    }
                } catch (final Exception e) {
                    // Any exception while applying the response is logged and not rethrown, so the
                    // UI update is skipped.
                    L.error(getActivity(), e.getMessage(), e);
                }
            } else {
                showErrorDialog(netData.getrMessage());
            }
        }
    };

    /**
     * Nothing is shown while the activity is finishing.
     */
    private void showErrorDialog(String errorMessage) {
        if (getActivity().isFinishing()) {
            return;
        }

        // Dismissing the dialog finishes the host activity.
        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getActivity().finish();
            }
        };

        // An empty server message falls back to the generic data failure string.
        if (StringUtil.isEmpty(errorMessage)) {
            errorMessage = getResources().getString(R.string.msg_data_fail);
        }

        // The dialog has no title and a single confirm button; the other button and listener slots
        // are left null.
        final CommonDialog commonDialog = CommonDialog.createDialog(getActivity(),
                null,
                errorMessage,
                getString(R.string.str_identify),
                null,
                null,
                null,
                onDismissListener);
        commonDialog.show();
    }

    /**
     * A FragmentPagerAdapter keeps created pages in the fragment manager, so getItem is called
     * only when the manager does not already hold the page for that position.
     */
    private static class WishPagerAdapter extends FragmentPagerAdapter {
        public WishPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            switch (position) {
                case 0:
                    return ProductWishListFragment.newInstance();
                case 1:
                    return BrandShopWishListFragment.newInstance();
                default:
                    // Positions beyond 1 return an empty Fragment.
                    return new Fragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
