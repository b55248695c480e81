/*
 * Feeds a horizontal list of guide chips plus a see-more footer from a list of guide records. Each
 * record's view type picks the layout, and chip rows get their label and colors. Every click is
 * wrapped so the guide is stored as the clicked view's tag before the one shared listener set by
 * the owner is called.
 */
package com.telvilia.mobile.domain.search.filter.guidedfilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.search.GuideVO;
import com.telvilia.mobile.common.dto.search.enums.guided.GuidedViewType;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ColorUtilKt;
import com.telvilia.mobile.rds.parts.Chip;

import java.util.List;

public class GuidedSearchAdapter extends RecyclerView.Adapter<GuidedSearchAdapter.GuideHolder> {
    /**
     * Held by reference, not copied; setGuides replaces it, and it is null before the first call.
     */
    private List<GuideVO> guides;
    private View.OnClickListener itemClickListener;

    class GuideHolder extends RecyclerView.ViewHolder {
        View footerButton;
        /**
         * Present only in the chip layout; footer rows leave it null, just as chip rows leave
         * footerButton null.
         */
        @Nullable
        Chip chip;

        GuideHolder(View itemView) {
            super(itemView);
            footerButton = itemView.findViewById(R.id.guided_search_see_more_footer_button);
            chip = itemView.findViewById(R.id.guided_search_text_rds);
        }

    }

    @Nullable
    public GuideVO getGuide(int position) {
        // Positions that CollectionUtil reports as invalid give null instead of an exception.
        if (CollectionUtil.isInvalidIndex(guides, position)) {
            return null;
        }
        return guides.get(position);
    }

    private int parseColor(@Nullable String color) {
        // A missing color becomes 0, a fully transparent color int; anything else goes to
        // ColorUtilKt.parseColor with "#000000" as its second argument.
        return (color == null) ? 0 : ColorUtilKt.parseColor(color, "#000000");
    }

    @Override
    public void onBindViewHolder(@NonNull GuideHolder holder, int position) {
        GuideVO guideVO = guides.get(position);
        if (holder.chip != null) {
            holder.chip.setText(guideVO.getLabel());
            holder.chip.setTextSingleColor(parseColor(guideVO.getTextColor()));
            int backgroundColor = parseColor(guideVO.getBackgroundColor());
            // The same color is passed for both background arguments.
            holder.chip.setSingleColorBackground(backgroundColor, backgroundColor);
            // Chip rows take clicks on the whole item, and footer rows only on the footer button.
            holder.itemView.setOnClickListener(new OnClickListener(holder, guideVO, itemClickListener));
        }
        if (holder.footerButton != null) {
            holder.footerButton.setOnClickListener(new OnClickListener(holder, guideVO, itemClickListener));
        }
    }

    @NonNull
    @Override
    public GuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types are the GuidedViewType ordinals from getItemViewType; RDS_DEFAULT builds a
        // chip row and every other type builds the see-more footer.
        if (viewType == GuidedViewType.RDS_DEFAULT.ordinal()) {
            return new GuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guided_search_rds, parent, false));
        } else {
            return new GuideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guided_search_see_more_footer, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report zero items.
        return CollectionUtil.isNotEmpty(guides) ? CollectionUtil.size(guides) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return guides.get(position).getViewType().ordinal();
    }

    void setGuides(List<GuideVO> guides) {
        this.guides = guides;
        // A full refresh, since nothing is diffed against the old list.
        notifyDataSetChanged();
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class OnClickListener implements View.OnClickListener {
        private GuideHolder holder;
        private View.OnClickListener listener;
        GuideVO guide;

        public OnClickListener(GuideHolder holder, GuideVO guide, View.OnClickListener listener) {
            this.holder = holder;
            this.guide = guide;
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            // A holder that has been removed or not yet laid out has no adapter position, so the
            // tap is dropped.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                // The tag carries the guide to the shared listener, which reads it back from the
                // view.
                view.setTag(guide);
                listener.onClick(view);
            }
        }
    }

}
