/*
 * Shows substitute products for one cart item and forwards the user's pick to the host activity.
 * newInstance packs the item's ids and image URL into the argument bundle; onCreate settles which
 * bundle to use, preferring the copy kept in saved state; onCreateView inflates the layout and
 * attaches the list adapter; onActivityCreated then asks the presenter to load substitutes for
 * those ids. The CartSubstituteView callbacks toggle the loading modal, fill the adapter with
 * items and delivery dates, and show an error panel with retry and web buttons. Callbacks that
 * touch the loading modal, status container or error stub need onCreateView to have run first,
 * since those fields are only set there.
 */
package com.telvilia.mobile.domain.cart.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.model.ModelFactory;
import com.telvilia.mobile.domain.cart.model.interactor.CartSubInteractorImpl;
import com.telvilia.mobile.domain.cart.presenter.CartSubstitutePresenter;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.vo.CartSubItemDTO;
import com.telvilia.mobile.domain.cart.widget.CartSubAdapter;
import com.telvilia.mobile.foundation.mvp.MvpFragment;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class CartSubstituteFragment extends MvpFragment<CartSubstituteView, CartSubstitutePresenter> implements CartSubstituteView {

    /**
     * Bundle keys shared by newInstance, sendArgumentsToPresenter and createPresenter;
     * KEY_ARGUMENTS holds the whole argument bundle inside saved state.
     */
    private static final String ARG_IMAGE_URL = "imageURL";
    private static final String ARG_CART_ITEM_ID = "cartItemId";
    private static final String ARG_ITEM_ID = "itemId";
    private static final String ARG_VENDOR_ITEM_ID = "vendorItemId";
    private static final String ARG_PRODUCT_ID = "productId";
    private static final String KEY_ARGUMENTS = "arguments";
    private View loadingModal;
    private RecyclerView listView;
    private View statusContainer;
    private ViewStub errorStub;
    @NonNull
    private final CartSubAdapter adapter = new CartSubAdapter();
    @Nullable
    private Bundle arguments;
    @Nullable
    private View errorView;


    private void sendArgumentsToPresenter() {
        if (null == arguments) {
            return;
        }
        // Any id missing from the bundle is read as 0 and passed on as such.
        final long cartItemId = arguments.getLong(ARG_CART_ITEM_ID, 0);
        final long itemId = arguments.getLong(ARG_ITEM_ID, 0);
        final long vendorItemId = arguments.getLong(ARG_VENDOR_ITEM_ID, 0);
        final long productId = arguments.getLong(ARG_PRODUCT_ID, 0);
        presenter.loadSubstitutes(cartItemId,itemId,vendorItemId,productId);
    }

    @NonNull
    public static CartSubstituteFragment newInstance(@NonNull final CartProductItem item) {
        CartSubstituteFragment fragment = new CartSubstituteFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_CART_ITEM_ID, item.cartItemId);
        bundle.putLong(ARG_ITEM_ID, item.itemId);
        bundle.putLong(ARG_VENDOR_ITEM_ID, item.vendorItemId);
        bundle.putLong(ARG_PRODUCT_ID, item.productId);
        ImageVO imageVO= item.image;
        // The image URL is only stored when the item has an image; createPresenter then reads
        // null.
        if (null != imageVO) {
            bundle.putString(ARG_IMAGE_URL, imageVO.getUrl());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showPlannedDeliveryDates(@Nullable Map<String, CartPddItem> pddItemMap) {
        adapter.setPddItemMap(pddItemMap);
    }

    @Override
    public void openWebLink() {
        // Opens the mobile web server address with a VIEW intent.
        final Uri uri = Uri.parse(NetworkSharedPref.getMobileWebServer());
        final Intent intent = new Intent("android.intent.action.VIEW", uri);
        Context context = getContext();
        // getContext is null once the fragment is detached, and the intent is then dropped.
        if (context != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void showErrorView() {
        statusContainer.setVisibility(View.VISIBLE);
        // ViewStub.inflate removes the stub from the hierarchy and cannot succeed a second time,
        // so its result is cached in errorView.
        if (null == errorView) {
            errorView = errorStub.inflate();
        }
        if (null != errorView) {
            errorView.setVisibility(View.VISIBLE);
            final View retryButton = errorView.findViewById(R.id.data_request_btn);
            CartUtil.bindThrottledClick(retryButton, new Consumer<Object>() {
                @Override
                public void accept(@Nullable Object object) {
                    presenter.refreshSubstitutes();
                }
            });
            final View webButton = errorView.findViewById(R.id.mobile_web_request_btn);
            CartUtil.bindThrottledClick(webButton, new Consumer<Object>() {
                @Override
                public void accept(@Nullable Object object) {
                    presenter.showEmptyState();
                }
            });
        }
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden modal takes no layout space.
        loadingModal.setVisibility(visible ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.onLogEnd();
        // Runs after onCreate has resolved the arguments field, so the load uses the saved-state
        // bundle when one exists.
        sendArgumentsToPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start from the fragment arguments; the saved copy below may replace them.
        arguments = getArguments();
        // Arguments saved before recreation take precedence
        if (null != savedInstanceState) {
            Bundle savedBundle = savedInstanceState.getBundle(KEY_ARGUMENTS);
            if (null != savedBundle) {
                arguments = savedBundle;
            }
        }
        presenter.onEmpty();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_cart_sub, container, false);
        loadingModal = rootView.findViewById(R.id.cart_loading_modal);
        listView = rootView.findViewById(R.id.cart_list_area);
        statusContainer = rootView.findViewById(R.id.cart_status_container);
        errorStub = rootView.findViewById(R.id.cart_error_stub);
        // Default LinearLayoutManager lays the substitutes out as a vertical list.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.reloadItems();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != arguments) {
            // Kept so onCreate can restore the same ids after the fragment is recreated.
            outState.putBundle(KEY_ARGUMENTS, arguments);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onLogStart();
    }

    @Override
    public void showDefaultError() {
        CartUtil.showMessageDialog(getActivity(), getString(com.telvilia.mobile.domain.cart.common.R.string.cart_popup_default_error));
    }

    @Override
    public void showSubstituteItems(@NonNull List<CartSubItemDTO> items, @Nullable Map<String, String> resultCodeMap) {
        // The presenter becomes the adapter's action listener before the items are set.
        adapter.setActionListener(presenter);
        adapter.setSubItems(items, resultCodeMap);
    }

    @Override
    public void selectCartItem(long cartItemId) {
        // instanceof is also false for a null activity, so a detached fragment or a host that is
        // not a CartActivityView ignores the selection.
        final FragmentActivity activity = getActivity();
        if (activity instanceof CartActivityView) {
            ((CartActivityView) activity).onSubstituteSelected(cartItemId);
        }
    }

    @NonNull
    @Override
    public CartSubstitutePresenter createPresenter() {
        String imageUrl = null;
        // This local reads getArguments directly, not the saved-state copy; imageUrl stays null
        // when there are no arguments or no image key.
        final Bundle arguments = getArguments();
        if (null != arguments) {
            imageUrl = arguments.getString(ARG_IMAGE_URL);
        }
        // The network module from ModuleManager backs the substitute interactor; logging uses a
        // separate interactor from ModelFactory.
        CoupangNetwork coupangNetwork = ModuleManager.get(CommonModule.NETWORK);
        return new CartSubstitutePresenter(imageUrl, new CartSubInteractorImpl(coupangNetwork), ModelFactory.createLoggingInteractor());
    }

    @Override
    public void hideStatusContainer() {
        statusContainer.setVisibility(View.GONE);
    }
}
