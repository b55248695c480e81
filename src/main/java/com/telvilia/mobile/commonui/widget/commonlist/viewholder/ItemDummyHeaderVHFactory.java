/*
 * Creates a blank header view whose height is read from the supplied provider at each bind. When
 * the flag is set, the view is painted white at creation.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.R;

public class ItemDummyHeaderVHFactory implements CommonViewHolderFactory<CommonListEntity> {

    /**
     * Queried on every bind, so the header picks up height changes whenever rows are rebound.
     */
    private final TargetViewHeightProvider heightProvider;
    private final boolean isWhiteBackground;

    @Override
    public CommonViewHolder createViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        return new ItemDummyHeaderViewHolder(view);
    }

    public interface TargetViewHeightProvider {
        int getTargetViewHeight();
    }

    public ItemDummyHeaderVHFactory(final TargetViewHeightProvider targetViewHeightProvider, final boolean isWhiteBackground) {
        this.heightProvider = targetViewHeightProvider;
        this.isWhiteBackground = isWhiteBackground;
    }

    /**
     * Non-static inner class, so it can read the factory's provider and background flag.
     */
    private final class ItemDummyHeaderViewHolder extends CommonViewHolder<CommonListEntity> {

        @Override
        protected void bindItem(final CommonListEntity item) {
            // Replaces the layout params on each bind with full width and the provider's current
            // height. For example, a provider returning 120 yields a MATCH_PARENT x 120 view.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightProvider.getTargetViewHeight()));
        }

        private ItemDummyHeaderViewHolder(final View itemView) {
            super(itemView);
            if (isWhiteBackground) {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.rds_white));
            }
        }
    }
}
