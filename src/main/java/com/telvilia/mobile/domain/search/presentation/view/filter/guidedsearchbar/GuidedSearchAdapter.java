/*
 * Feeds a list of GuideVO items into a RecyclerView and picks one of three holder classes from the
 * ordinal of each guide's view type. setGuides replaces the whole list, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills chip or text holders. Each clickable
 * item gets a wrapper listener that tags the clicked view with its GuideVO and forwards to the one
 * listener given through setItemClickListener, so that listener should be set before binding.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.search.GuideVO;
import com.telvilia.mobile.common.dto.search.enums.guided.GuidedViewType;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ColorUtilKt;
import com.telvilia.mobile.rds.parts.Chip;

import java.util.List;

@IgnoreInGeneratedCoverageReport
public class GuidedSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose elements are cast to GuideVO on read; while it is null, getItemCount reports
     * 0.
     */
    private List guides;
    private View.OnClickListener itemClickListener;

    /**
     * Keeps the caller's list reference rather than a copy, and signals a full data change so
     * every visible holder rebinds.
     */
    void setGuides(final List list) {
        guides = list;

        notifyDataSetChanged();
    }

    /**
     * A holder whose class does not match its type is left unbound. Only TEXT_BUTTON items get a
     * click listener, so plain TEXT items never report clicks.
     */
    void bindGuideHolder(final RecyclerView.ViewHolder holder, int itemViewType, GuideVO guide) {
        if (itemViewType == GuidedViewType.TEXT_BUTTON.ordinal()) {
            if (holder instanceof GuidedSearchTextButtonViewHolder) {
                final GuidedSearchTextButtonViewHolder vhGuideButton = (GuidedSearchTextButtonViewHolder) holder;
                vhGuideButton.bindGuideButton(guide);
                final OnClickListener listener = new OnClickListener(holder, guide, itemClickListener);
                ClickHookDispatcher.setOnClickListener(holder.itemView, listener);
            }

        } else if (itemViewType == GuidedViewType.TEXT.ordinal() && holder instanceof GuidedSearchTextHolder) {
            GuidedSearchTextHolder vhGuideText = (GuidedSearchTextHolder) holder;
            vhGuideText.bindGuideText(guide);
        }
    }

    /**
     * Bounds-checked lookup for the bar's scroll logic, which can pass -1 for "no position"; it
     * returns null instead of throwing.
     */
    public GuideVO getGuide(int index) {
        if (CollectionUtil.isIndexOutOfRange(guides, index)) {
            return null;
        }

        return (GuideVO) guides.get(index);
    }

    boolean isTextViewType(int viewType) {
        return viewType == GuidedViewType.TEXT.ordinal() || viewType == GuidedViewType.TEXT_BUTTON.ordinal();
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isNotEmpty(guides) ? CollectionUtil.size(guides) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The enum ordinal doubles as the RecyclerView view type, so onCreateViewHolder and the
        // bind methods compare against the same ordinals.
        return ((GuideVO) guides.get(position)).getViewType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuideVO guide = (GuideVO) guides.get(position);

        if (guide == null) {
            return;
        }
        int itemViewType = getItemViewType(position);
        if (isTextViewType(itemViewType)) {
            bindGuideHolder(holder, itemViewType, guide);
        } else {
            if (!(holder instanceof GuideHolder)) {
                return;
            }
            GuideHolder guideHolder = (GuideHolder) holder;

            // Only the chip layout has this view; the see-more footer layout leaves it null and
            // skips this block.
            if (guideHolder.rdsChip != null) {
                guideHolder.rdsChip.setText(guide.getLabel());
                guideHolder.rdsChip
                        .setTextSingleColor(parseColor(guide.getTextColor()));
                int backgroundColor = parseColor(guide.getBackgroundColor());
                guideHolder.rdsChip.setBackgroundColors(backgroundColor, backgroundColor);

                // Last position is tested before first. With one guide, position 0 equals size - 1
                // and gets the last-item text. With three guides, 0 gets the first-item text, 2
                // gets the last-item text, and 1 gets the bare label.
                String contentDescription = (position == (guides.size() - 1))
                        ? guideHolder.rdsChip.getContext().getString(
                        R.string.search_guided_content_description_last_item,
                        guide.getLabel())
                        : (position == 0)
                                ? guideHolder.rdsChip.getContext().getString(
                                R.string.search_guided_content_description_first_item,
                                guide.getLabel()) : guide.getLabel();
                guideHolder.rdsChip.setContentDescription(contentDescription);
                View.OnClickListener listener = new OnClickListener(holder, guide, itemClickListener);
                ClickHookDispatcher.setOnClickListener(holder.itemView, listener);
            }
            // Only the footer layout has this button; its click carries the footer's own guide as
            // the tag.
            if (guideHolder.seeMoreFooterButton != null) {
                ClickHookDispatcher.setOnClickListener(
                        guideHolder.seeMoreFooterButton,
                        new OnClickListener(holder, guide, itemClickListener));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // RDS_DEFAULT and CHIP share the chip layout; any type not listed here gets the see-more
        // footer layout.
        if (viewType == GuidedViewType.RDS_DEFAULT.ordinal() || viewType == GuidedViewType.CHIP.ordinal()) {
            return new GuideHolder(inflater.inflate(R.layout.item_guided_search_rds, parent, false));

        } else if (viewType == GuidedViewType.TEXT.ordinal()) {
            return new GuidedSearchTextHolder(inflater.inflate(R.layout.item_guided_search_text, parent, false));
        } else if (viewType == GuidedViewType.TEXT_BUTTON.ordinal()) {
            return new GuidedSearchTextButtonViewHolder(inflater.inflate(R.layout.item_guided_search_text_button, parent, false));
        } else {
            return new GuideHolder(
                    inflater.inflate(R.layout.item_guided_search_see_more_footer, parent, false));

        }
    }

    class GuideHolder extends RecyclerView.ViewHolder {

        View seeMoreFooterButton;
        ViewGroup seeMoreContainer;
        Chip rdsChip;

        GuideHolder(View itemView) {
            super(itemView);
            seeMoreFooterButton =
                    itemView.findViewById(R.id.guided_search_see_more_footer_button);
            seeMoreContainer = (ViewGroup) itemView.findViewById(R.id.guided_search_see_more_container);
            rdsChip = itemView.findViewById(R.id.guided_search_text_rds);

        }
    }

    /**
     * A null color becomes 0, a fully transparent ARGB int; otherwise the string is parsed with
     * "#000000" as the fallback.
     */
    private int parseColor(final String color) {
        if (color == null) {
            return 0;
        }
        return ColorUtilKt.parseColorOrDefault(color, "#000000");
    }


    private class OnClickListener implements View.OnClickListener {
        private RecyclerView.ViewHolder holder;
        GuideVO guide;
        private View.OnClickListener listener;

        public OnClickListener(final RecyclerView.ViewHolder vh, GuideVO guide,
                               final View.OnClickListener listener) {
            this.holder = vh;
            this.guide = guide;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Drops clicks on a holder that no longer has an adapter position, such as one being
            // removed during a data change.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            if (listener == null) {
                return;
            }
            // The tag must be set before forwarding, since the bar's listener reads the guide back
            // from v.getTag().
            v.setTag(guide);
            listener.onClick(v);
        }
    }
}
