/*
 * Declares four events for listeners of attribute groups: a see-more request with its title and
 * count, two link clicks, and a detail change carrying the new detail, optional new items, a
 * selected position and a direct-link flag. DefaultImpls adds a static helper that fills omitted
 * onDetailAttributeChanged arguments from a bit mask.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributePageVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 단말속성 콜백
 */
public interface BundleAttributeGroupCallback {
    void onGroupSeeMoreClicked(int groupPosition, @NotNull String groupTitle, int totalCount);

    void onOptionInfoClicked(@NotNull String linkUrl);

    /**
     * groupPosition is a long here, while onGroupSeeMoreClicked takes an int.
     */
    void onDetailAttributeChanged(long groupPosition,
                                  @NotNull SdpAttributeDetailVO newDetailData,
                                  @Nullable List<AttributePageVO> newItems,
                                  int selectedPosition,
                                  boolean isDirectLink);

    void onDataDetailClicked(@NotNull String linkUrl, @NotNull ActionInfo actionInfo);

    public static final class DefaultImpls {

        // Calls onDetailAttributeChanged, substituting defaults for the arguments flagged in mask.
        public static void onDetailAttributeChangedWithDefaults(BundleAttributeGroupCallback callback,
                                                                long groupPosition,
                                                                SdpAttributeDetailVO newDetailData,
                                                                List newItems,
                                                                int selectedPosition,
                                                                boolean isDirectLink,
                                                                int mask,
                                                                Object handler) {
            // A non-null handler throws before the callback is reached, so nothing is delivered.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onDetailAttributeChanged");
            }
            // Only bits 4, 8 and 0x10 are read; groupPosition and newDetailData always pass
            // through. Example: mask 0x0C sends null items and position -1 but keeps isDirectLink;
            // mask 0x10 alone forces isDirectLink to false.
            callback.onDetailAttributeChanged(groupPosition, newDetailData,
                    (mask & 4) != 0 ? null : newItems,
                    (mask & 8) != 0 ? -1 : selectedPosition,
                    (mask & 0x10) != 0 ? false : isDirectLink);
        }
    }
}
