/*
 * Describes what a sectioned cart list adapter exposes. It maps a section index plus an in-section
 * position to an adapter position and reports view and bundle types. It also sends change
 * notifications scoped to a section or a range. Setup takes a non-null repository model, a
 * nullable Chronometer and a nullable CartActionListener, through which item views report events.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository;
import com.telvilia.mobile.domain.cart.dto.CartFillTabVO;
import com.telvilia.mobile.domain.cart.dto.CartSection;

/**
 * CartListAdapter 와 관련된 공통 기능을 정의하는 인터페이스
 */
public interface CartListAdapterInterface {

    @NonNull
    CommonViewType getCommonViewType(@NonNull final RecyclerView.ViewHolder viewHolder);

    /**
     * Takes the same section index and position pair that CartActionListener callbacks such as
     * onCheckItem and onDeleteItem report.
     */
    int getAdapterPosition(final int sectionIndex, final int position);

    @NonNull
    CartSection.BundleType getProductSectionBundleType(final int sectionIndex);

    void updateSectionContent(final int sectionIndex);

    void notifyLoadNewCartPageModel();

    void notifyAllSectionsDataSetChanged();

    void showLoadingFooter(final boolean showLoadingFooter);

    void notifySectionItemChanged(final int sectionIndex, final int position, @Nullable final Object payload);

    void notifyLoadingSection(final int sectionIndex, final int firstPosition, final int lastPosition);

    void notifySectionItemRemoved(final int sectionIndex, final int position);

    void updateFillTabViewHolder(@Nullable final CartFillTabVO fillTabVO);

    void setCartPageModel(@NonNull final ICartListAdapterRepository cartPageModel);

    void setChronometer(@Nullable final Chronometer chronometer);

    void setListener(@Nullable final CartActionListener listener);

    void updateFillTabSelectedPosition(@NonNull final CartSection.BundleType bundleType);
}
