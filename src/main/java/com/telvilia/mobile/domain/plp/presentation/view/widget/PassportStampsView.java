/*
 * Shows stamps as a horizontal scrolling list, each item with an optional image, number text and
 * styled tag. setStamps builds a new adapter from the given list and click listener, and the
 * listener is attached to each item view when it is created. setScrollToIndex moves an item to an
 * offset of half the screen width. A decoration adds an 8dp gap before the first item and after
 * the last.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.dto.StampVO;
import com.telvilia.mobile.domain.plp.dto.TagVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class PassportStampsView extends LinearLayout {
    /**
     * Kept so setScrollToIndex can scroll with an offset.
     */
    private LinearLayoutManager layoutManager;
    private StampItemAdapter adapter;

    private RecyclerView recyclerView;

    public PassportStampsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassportStampsView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Runs from the constructor, so the list and its decoration exist before setStamps.
     */
    private void initViews() {
        inflate(getContext(), R.layout.plp_view_passport_stamp_list, this);
        recyclerView = findViewById(R.id.recycler_view);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StampListDecoration());
    }

    /**
     * Each call swaps in a new adapter, so the list is rebound from its start; an empty list shows
     * no items.
     */
    public void setStamps(List stamps, View.OnClickListener onStampItemClickListener) {
        this.adapter = new StampItemAdapter(stamps, onStampItemClickListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Puts the item at index half a screen width from the list start: on a 1080px screen the
     * offset is 540px.
     */
    public void setScrollToIndex(int index) {
        if (recyclerView != null) {
            int margin = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()) / 2;
            layoutManager.scrollToPositionWithOffset(index, margin);
        }

    }

    class StampViewHolder extends RecyclerView.ViewHolder {
        ImageView stampImage;
        TextView numberText;
        TextView tagText;

        StampViewHolder(View itemView) {
            super(itemView);

            stampImage = itemView.findViewById(R.id.stamp_image);
            numberText = itemView.findViewById(R.id.stamp_number_text);
            tagText = itemView.findViewById(R.id.stamp_tag_text);
        }
    }

    class StampItemAdapter extends RecyclerView.Adapter<StampViewHolder> {
        private List stamps;
        private View.OnClickListener clickListener;

        StampItemAdapter(List stamps, View.OnClickListener clickListener) {
            this.stamps = stamps;
            this.clickListener = clickListener;
        }

        /**
         * The image view is sized from the dp width and height before loading; with no image it is
         * hidden, so a recycled row drops an earlier image.
         */
        private void bindImage(StampVO stampVO, StampViewHolder viewHolder) {
            ImageVO image = stampVO.getImage();

            if (image != null) {

                ViewGroup.LayoutParams imageLp = viewHolder.stampImage.getLayoutParams();
                imageLp.width = Dp.toPixel(image.getWidth(), getContext());
                imageLp.height = Dp.toPixel(image.getHeight(), getContext());
                viewHolder.stampImage.setLayoutParams(imageLp);
                viewHolder.stampImage.setVisibility(View.VISIBLE);

                ImageLoader.newRequester()
                        .load(image.getUrl(), true)
                        .into(viewHolder.stampImage, LatencyManager.create().wrapListenerWithoutPage(
                                image.getUrl(), viewHolder.stampImage));
            } else {
                viewHolder.stampImage.setVisibility(View.GONE);
            }

        }

        /**
         * Title markup is turned into styled text; with no title the number text is hidden.
         */
        private void bindTitle(StampVO stampVO, StampViewHolder viewHolder) {
            if (CollectionUtil.isNotEmpty(stampVO.getTitle())) {
                viewHolder.numberText.setText(SpannedUtil.toSpanned(getContext(),
                        stampVO.getTitle()));
                viewHolder.numberText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.numberText.setVisibility(View.GONE);
            }
        }

        /**
         * With no tag the text is hidden; a tag without a title changes nothing, and a style
         * builds a new background drawable each bind.
         */
        private void bindTag(StampVO stampVO, StampViewHolder viewHolder) {
            TagVO tag = stampVO.getTag();
            if (tag != null) {
                if (CollectionUtil.isNotEmpty(tag.getTitle())) {
                    viewHolder.tagText.setText(SpannedUtil.toSpanned(getContext(),
                            tag.getTitle()));
                    viewHolder.tagText.setVisibility(View.VISIBLE);

                    if (tag.getStyle() != null) {
                        StyleVO tagStyle = tag.getStyle();
                        // Unparsable colors fall back: white fill, transparent border.
                        int backgroundColor = WidgetUtil.parseColor(tagStyle.getBackground(), Color.WHITE);
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setColor(backgroundColor);
                        if (tagStyle.getBorder() != null) {
                            int color = WidgetUtil.parseColor(tagStyle.getBorder().getColor(), Color.TRANSPARENT);
                            drawable.setStroke(Dp.toPixel(tagStyle.getBorder().getWidth(), getContext()), color);
                            drawable.setCornerRadius(Dp.toPixel(tagStyle.getBorder().getRadius(), getContext()));
                        }
                        ViewCompat.setBackground(viewHolder.tagText, drawable);
                        // Tag height comes from the style in dp, converted to pixels.
                        viewHolder.tagText.getLayoutParams().height = (Dp.toPixel(tagStyle.getHeight(), getContext()));
                    }
                }
            } else {
                viewHolder.tagText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBindViewHolder(StampViewHolder holder, int position) {
            // Empty lists and null entries leave the holder as it was.
            if (!CollectionUtil.isNotEmpty(stamps) || stamps.get(position) == null) {
                return;
            }

            StampVO stamp = (StampVO) stamps.get(position);

            if (stamp != null) {
                bindImage(stamp, holder);
                bindTitle(stamp, holder);
                bindTag(stamp, holder);
            }
        }

        @Override
        public StampViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.plp_item_passport_stamp, parent,
                    false);
            // One listener is shared by all items and receives only the clicked view, not its
            // position.
            ClickHookDispatcher.setOnClickListener(itemView, clickListener);
            return new StampViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            // Zero items for an empty list.
            return CollectionUtil.isNotEmpty(stamps) ? stamps.size() : 0;
        }
    }

    class StampListDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Only the first and last positions get the 8dp outer gap; with one item only the left
            // gap applies, because the first branch wins.
            int i = parent.getChildAdapterPosition(view);
            int size = state.getItemCount();

            if (i == 0) {
                outRect.left = Dp.toPixel(8, PassportStampsView.this.getContext());
            } else if (i == --size) {
                outRect.right = Dp.toPixel(8, PassportStampsView.this.getContext());
            }
        }
    }
}
