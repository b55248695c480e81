/*
 * Turns actions, each an integer type code plus a string map of parameters, into calls on
 * OfferListView: title bar setup, opening URLs or links, an image viewer, member or guest offers,
 * and adding an item to the cart. For the cart it shows progress, then sends the request through
 * CartService when CommonABTest enables it, otherwise through the interactor with itself as
 * callback. Each success path hides progress, and only the interactor path hands the new sid to
 * CartHandler.
 */
package com.telvilia.mobile.domain.sdp.offerlist;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.cart.common.service.CartService;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class OfferListPresenter extends MvpBasePresenter<OfferListView> implements OfferListInteractor.AddCartCallback {
    @NonNull
    private final OfferListInteractor interactor;
    @NonNull
    private final ResourceWrapper resourceWrapper;
    @NonNull
    private final CartHandler cartHandler;
    @NonNull
    private final DeviceUser deviceUser;

    public OfferListPresenter(@NonNull OfferListInteractor interactor,
                              @NonNull DeviceUser deviceUser,
                              @NonNull ResourceWrapper resourceWrapper,
                              @NonNull CartHandler cartHandler) {
        this.interactor = interactor;
        this.deviceUser = deviceUser;
        this.resourceWrapper = resourceWrapper;
        this.cartHandler = cartHandler;
    }

    /**
     * Called by the interactor on success; it hides the progress that handleAction turned on.
     */
    @Override
    public void onAddCartResult(CartResponseDTO cartResponseDTO) {
        getView().setProgressVisible(false);
        cartHandler.updateSid(cartResponseDTO.getSid());
    }

    private void onCartRequestDone(CartResponseDTO response) throws Exception {
        getView().setProgressVisible(false);
    }

    /**
     * Codes other than 1, 2, 5, 6, 7 and 8 match no branch and do nothing.
     */
    @SuppressLint("CheckResult")
    public void handleAction(int type, @NonNull StringMap code) {
        // The title is set only when non-empty, yet the title bar is shown and the title made
        // visible either way; url is opened afterwards only when non-empty.
        if (type == 5) {
            String title = code.get("title");

            if (StringUtil.isNotEmpty(title)) {
                getView().setTitle(title);
            }
            getView().showTitleBar();
            getView().setTitleVisible(true);

            String url = code.get("url");

            if (StringUtil.isNotEmpty(url)) {
                getView().openUrl(url);
            }

        } else if (type == 2) {
            getView().setProgressVisible(true);

            if (CommonABTest.isCartServiceEnabled()) {
                String productId = code.get("productId");
                String vendorItemId = code.get("vendorItemId");
                CartService.addToCart(productId, CartService.createDefaultCartRequestParams(productId, vendorItemId)).t(cartResponseDTO -> {
                            onCartRequestDone(
                                    cartResponseDTO);
                }, throwable -> {
                    // Do nothing.
                });
            } else {
                interactor.addToCart(code.get("productId"), code.get("vendorItemId"), this);
            }
        } else if (type == 6) {
            // imageList and thumbnailUrlList must be JSON string arrays and imageIndex a decimal
            // integer: imageList '["a","b"]' with imageIndex "1" passes index 1 of that list. A
            // non-numeric imageIndex makes Integer.parseInt throw NumberFormatException.
            Gson gson = new Gson();
            Type stringArrayType = new TypeToken<List<String>>() {
            }.getType();
            List<String> fullSizeList = gson.fromJson(code.get("imageList"), stringArrayType);
            List<String> thumbnailList = gson.fromJson(code.get("thumbnailUrlList"), stringArrayType);
            int currentIndex = Integer.parseInt(code.get("imageIndex"));

            getView().showImageViewer(fullSizeList, thumbnailList, currentIndex);
        } else if (type == 7) {
            getView().openLink(code.get("title"), code.get("url"));
        } else if (type == 8) {
            // The whole parameter map goes to the view, and login state is read at the moment of
            // the action.
            if (deviceUser.isLoggedIn()) {
                getView().showMemberOffer(code);
            } else {
                getView().showGuestOffer(code);
            }
        } else if (type == 1) {
            // Uses the same url check as type 5 but leaves the title bar untouched.
            String url = code.get("url");

            if (StringUtil.isNotEmpty(url)) {
                getView().openUrl(url);
            }
        }
    }
}
