/*
 * Declares the gift wrapping repository contract. It loads landing data from a JSON API path and
 * holds the current widget data list. It also holds three lists of option id strings: selected,
 * unselected and ineligible. From that held state it produces an options status string and
 * assembled post data.
 */
package com.telvilia.mobile.domain.checkout.data.repository.giftwrapping;

import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.dto.griftwrapping.GiftWrappingLandingBizDTO;
import com.telvilia.mobile.domain.checkout.dto.griftwrapping.GiftWrappingLandingParam;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GiftWrappingRepository extends Repository {
    @NotNull
    Single<GiftWrappingLandingBizDTO> landing(@NotNull String jsonApiPath, @NotNull GiftWrappingLandingParam giftWrappingLandingParam);

    @NotNull
    List<Data> getListData();

    void setListData(@NotNull List<Data> dataList);

    @NotNull
    List<String> getSelectedList();

    void setSelectedList(@NotNull List<String> selectedList);

    @NotNull
    List<String> getUnselectedList();

    void setUnselectedList(@NotNull List<String> unselectedList);

    @NotNull
    List<String> getIneligibleList();

    void setIneligibleList(@NotNull List<String> ineligibleList);

    @NotNull
    String assembleOptionsStatus();

    /**
     * The option id is nullable, so implementations must handle a call that carries no id.
     */
    void selectItem(boolean isSelected, @Nullable String giftOptionId);

    /**
     * Returns the assembled map as a Single rather than directly, so callers subscribe to get the
     * post data.
     */
    @NotNull
    Single<Map<?, ?>> assemblePostData(@NotNull Map<?, ?> postData);
}
