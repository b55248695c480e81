/*
 * Shows a horizontally scrolling strip of stamps, each with an optional image, title text and
 * styled tag, in a RecyclerView. initViews inflates the layout and attaches a horizontal
 * LinearLayoutManager plus a decoration that adds 8dp before the first item and after the last.
 * setStamps installs a fresh adapter, which hands the same click listener to every item view it
 * creates. setScrollToIndex then positions a chosen stamp relative to half the device width. Every
 * bind step sets visibility in both branches, because recycled holders may still show a previous
 * stamp's parts.
 */
package com.telvilia.mobile.domain.plp.widget;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.tti.LatencyManager;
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

    private RecyclerView recyclerView;
    private StampItemAdapter stampAdapter;
    /**
     * Kept as a field because scrolling to an index with an offset goes through the layout
     * manager, not the RecyclerView.
     */
    private LinearLayoutManager layoutManager;

    public PassportStampsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassportStampsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.plp_view_passport_stamp_list, this);

        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StampListDecoration());
    }

    /**
     * Each call replaces the adapter and rebinds all items. A null list shows nothing, because
     * getItemCount returns 0 for it.
     */
    public void setStamps(List<StampVO> stamps, View.OnClickListener clickListener) {
        stampAdapter = new StampItemAdapter(stamps, clickListener);
        recyclerView.setAdapter(stampAdapter);
    }

    public void setScrollToIndex(int index) {
        if (recyclerView != null) {
            // The offset is measured from the list's start edge, so the stamp's start edge lands
            // at mid-screen. For example, a 1080px-wide device gives an offset of 540.
            int displayMiddle = DeviceInfoSharedPref.getDeviceWidth() / 2;
            layoutManager.scrollToPositionWithOffset(index, displayMiddle);
        }
    }

    class StampItemAdapter extends RecyclerView.Adapter<StampViewHolder> {

        @Nullable
        private List<StampVO> stamps;
        private OnClickListener clickListener;

        StampItemAdapter(@Nullable List<StampVO> stamps, OnClickListener clickListener) {
            this.stamps = stamps;
            this.clickListener = clickListener;
        }

        /**
         * The image view is sized from the stamp's width and height in dp, converted to pixels,
         * before the load starts, so the view is laid out at its final size. A missing image hides
         * the view.
         */
        private void bindImage(@NonNull StampVO stamp, @NonNull StampViewHolder holder) {
            final ImageVO stampImgVo = stamp.getImage();
            if (stampImgVo == null) {
                holder.image.setVisibility(GONE);
            } else {
                ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
                layoutParams.width = Dp.toPixels(stampImgVo.getWidth(), getContext());
                layoutParams.height = Dp.toPixels(stampImgVo.getHeight(), getContext());
                holder.image.setLayoutParams(layoutParams);

                holder.image.setVisibility(VISIBLE);
                ImageLoader.getInstance()
                        .load(stampImgVo.getUrl(), true)
                        .into(holder.image,
                                LatencyManager.getInstance().createImageTracker(stampImgVo.getUrl(), holder.image));
            }
        }

        private void bindTitle(@NonNull StampVO stamp, @NonNull StampViewHolder holder) {

            // The title is a collection of parts turned into one styled text. An empty or missing
            // title hides the number text.
            if (CollectionUtil.isNotEmpty(stamp.getTitle())) {
                final CharSequence stampNumberSpanned = SpannedUtil.toSpanned(stamp.getTitle());
                holder.numberText.setText(stampNumberSpanned);
                holder.numberText.setVisibility(VISIBLE);
            } else {
                holder.numberText.setVisibility(GONE);
            }
        }

        /**
         * The tag is hidden when the tag or its title is missing. A present style sets the
         * background color (white if unparseable), and a border, when present, adds a stroke
         * (transparent if unparseable) and a corner radius, all converted from dp.
         */
        private void bindTag(@NonNull StampVO stamp, @NonNull StampViewHolder holder) {

            final TagVO stampTag = stamp.getTag();
            if (stampTag == null) {
                holder.tagText.setVisibility(GONE);
            } else {
                if (CollectionUtil.isNotEmpty(stampTag.getTitle())) {
                    final CharSequence tagSpanned = SpannedUtil.toSpanned(stampTag.getTitle());
                    holder.tagText.setText(tagSpanned);
                    holder.tagText.setVisibility(VISIBLE);
                    if (stampTag.getStyle() != null) {
                        final StyleVO tagStyle = stampTag.getStyle();

                        final int background = WidgetUtil.parseColor(tagStyle.getBackground(), Color.WHITE) ;
                        final GradientDrawable backgroundDrawable = new GradientDrawable();
                        backgroundDrawable.setColor(background);

                        if (tagStyle.getBorder() != null) {
                            final int strokeColor = WidgetUtil.parseColor(tagStyle.getBorder().getColor(), Color.TRANSPARENT);
                            backgroundDrawable.setStroke(Dp.toPixels(tagStyle.getBorder().getWidth(), getContext()), strokeColor);
                            backgroundDrawable.setCornerRadius(Dp.toPixels(tagStyle.getBorder().getRadius(), getContext()));
                        }

                        ViewCompat.setBackground(holder.tagText, backgroundDrawable);
                        // The tag height also comes from the style, in dp converted to pixels.
                        holder.tagText.getLayoutParams().height = Dp.toPixels(tagStyle.getHeight(), getContext());
                    }

                } else {
                    holder.tagText.setVisibility(GONE);
                }
            }
        }

        @Override
        public void onBindViewHolder(@NonNull StampViewHolder holder, int position) {
            // Guards against a null or empty list and a null entry. For a null entry the holder
            // keeps whatever it showed before.
            if (CollectionUtil.isNotEmpty(stamps) && stamps.get(position) != null) {
                final StampVO item = stamps.get(position);
                if (item != null) {
                    bindImage(item, holder);
                    bindTitle(item, holder);
                    bindTag(item, holder);
                }
            }
        }

        @NonNull
        @Override
        public StampViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent for correct layout params but not attached, because
            // RecyclerView adds the view itself.
            final View stampView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.plp_item_passport_stamp, parent, false);
            // Every item view shares one listener, which receives the clicked view rather than a
            // position.
            stampView.setOnClickListener(clickListener);
            return new StampViewHolder(stampView);
        }

        @Override
        public int getItemCount() {
            return CollectionUtil.isNotEmpty(stamps) ? stamps.size() : 0;
        }
    }

    class StampViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView numberText;
        TextView tagText;

        StampViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.stamp_image);
            numberText = view.findViewById(R.id.stamp_number_text);
            tagText = view.findViewById(R.id.stamp_tag_text);
        }
    }

    /**
     * Adds an 8dp left inset to the first item and an 8dp right inset to the last. Because of the
     * else-if, a list with a single item gets only the left inset; with 4 items, position 0 gets
     * left and position 3 gets right.
     */
    class StampListDecoration extends RecyclerView.ItemDecoration {
        /**
         * Retrieve any offsets for the given item. Each field of <code>outRect</code> specifies
         * the number of pixels that the item view should be inset by, similar to padding or margin.
         * The default implementation sets the bounds of outRect to 0 and returns.
         * <p>
         * <p>
         * If this ItemDecoration does not affect the positioning of item views, it should set
         * all four fields of <code>outRect</code> (left, top, right, bottom) to zero
         * before returning.
         * <p>
         * <p>
         * If you need to access Adapter for additional data, you can call
         * {@link RecyclerView#getChildAdapterPosition(View)} to get the adapter position of the
         * View.
         *
         * @param outRect Rect to receive the output.
         * @param view    The child view to decorate
         * @param parent  RecyclerView this ItemDecoration is decorating
         * @param state   The state of RecyclerView
         */
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            final int itemPosition = parent.getChildAdapterPosition(view);
            // Uses the state's item count, so the last-item check follows the adapter data current
            // for this layout pass.
            final int itemCount = state.getItemCount();

            if (itemPosition == 0) {
                outRect.left = Dp.toPixels(8, getContext());
            } else if (itemPosition == (itemCount - 1)) {
                outRect.right = Dp.toPixels(8, getContext());
            }
        }
    }
}
