/*
 * Declares the asynchronous requests behind a bundle set screen: selecting an item, loading an
 * option list, asking for a restock alert, changing quantity and reloading the set list. Each
 * request method takes its own nullable callback interface, nested below. A callback reports a
 * parsed response on success, or a possibly null Throwable on failure. The item-select and list
 * callbacks also carry back the clicked item or a list position, so a caller can match a response
 * to the request that produced it.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleOptionListVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductPostDTO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarInfoVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpRestockVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BundleSetInteractor {

    /**
     * Both methods of the select callback take a list item, so the caller can tie either outcome
     * to the clickItem it passed here.
     */
    void requestBundleSetSelect(
            @NotNull String params,
            @Nullable BundleProductPostDTO body,
            @NotNull BundleSetListItem.BundleListItemVO clickItem,
            @Nullable BundleSetItemSelectCallback callback
    );

    void requestBundleSetOptionList(
            @NotNull String url,
            @Nullable BundleProductPostDTO postBody,
            @Nullable BundleSetOptionListCallback callback
    );

    void requestBundleSetOptionRestock(
            @NotNull String url,
            @Nullable BundleSetOptionOosRestockCallback callback
    );

    void requestBundleSetQuantityChange(@NotNull String url, @Nullable BundleProductPostDTO postBody, @Nullable BundleSetQuantityChangeCallback callback);

    /**
     * The position argument has no counterpart in the request body, but BundleSetListCallback's
     * success method takes an int position, which lets a caller route the result back to a list
     * slot.
     */
    void requestBundleSetList(
            @NotNull String url,
            @Nullable BundleProductPostDTO postBody,
            int position,
            @Nullable BundleSetListCallback callback
    );

    interface BundleSetQuantityChangeCallback {
        void onBundleSetQuantityChangeSuccess(@NotNull BundleSetHandleBarInfoVO quantityInfo);
        void onBundleSetQuantityChangeFail(@Nullable Throwable throwable);
    }

    interface BundleSetOptionListCallback {
        void onBundleSetOptionListSuccess(@NotNull BundleOptionListVO option);
        void onBundleSetOptionListFail(@Nullable Throwable throwable);
    }

    interface BundleSetItemSelectCallback {
        void onBundleSetItemSelectSuccess(@NotNull BundleSetVO bundleSet, @NotNull BundleSetListItem.BundleListItemVO newSetItem);
        void onBundleSetItemsSelectFail(@Nullable Throwable throwable, @NotNull BundleSetListItem.BundleListItemVO setItem);
    }

    interface BundleSetListCallback {
        void onBundleSetListSuccess(@NotNull BundleSetVO bundleSet, int position);
        void onBundleSetListFail(@Nullable Throwable throwable);
    }

    interface BundleSetOptionOosRestockCallback {
        void onBundleSetOptionOosRestockSuccess(@NotNull SdpRestockVO sdpRestock);
        void onBundleSetOptionOosRestockFail(@Nullable Throwable throwable);
    }
}
