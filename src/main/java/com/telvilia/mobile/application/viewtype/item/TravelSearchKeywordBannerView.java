/*
 * Renders a configurable search banner inside an inflated layout: an optional background colour or
 * downloaded image, an image container pinned to the left or right edge, and a column of
 * single-line text views beside or instead of it. bindView first calls bindContent, which chooses
 * visibility from the three has* checks and sets layout rules and margins on the containers. Only
 * if that returns true does bindView fill the image and rebuild the text views. Sizes and margins
 * from the entity are in dp and go through Dp.toPx. The constructors inflate the layout and bind
 * the view fields, so the binding methods use those fields without null checks.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity.BgImageHolder;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity.HorizontalAlign;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity.ImageItem;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity.VerticalAlign;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TravelSearchKeywordBannerView extends RelativeLayout implements IViewHolder<TravelSearchKeywordBannerEntity> {

    /**
     * Filled by ButterKnife.bind in initView. layoutContainer carries the background, bindContent
     * positions imageContainer and textContainer, and textInnerContainer holds the per-item text
     * views.
     */
    @BindView(R.id.layout_container) RelativeLayout layoutContainer;
    @BindView(R.id.image_container) RelativeLayout imageContainer;
    @BindView(R.id.text_container) LinearLayout textContainer;
    @BindView(R.id.text_inner_container) LinearLayout textInnerContainer;
    @BindView(R.id.banner_image) ImageView bannerImage;

    public TravelSearchKeywordBannerView(Context context) {
        super(context);
        initView();
    }

    public TravelSearchKeywordBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflates the banner layout with this view as parent and root, then binds the annotated
     * fields to the inflated children.
     */
    private void initView() {
        final View view = inflate(getContext(), R.layout.item_travel_search_keyword_banner_list, this);
        ButterKnife.bind(this, view);
    }

    /**
     * True when a background holder exists and its colour and URL are not both empty.
     */
    private boolean hasBackground(TravelSearchKeywordBannerEntity data) {
        return data.getBgImage() != null && !StringUtil.isAllEmpty(data.getBgImage().getColor(), data.getBgImage().getUrl());
    }

    /**
     * Requires an image holder whose item carries an ImageVO; an item without one counts as no
     * image.
     */
    private boolean hasImage(TravelSearchKeywordBannerEntity data) {
        return data.getImage() != null && data.getImage().getItem().getImage() != null;
    }

    /**
     * Text counts only when the holder has at least one item.
     */
    private boolean hasText(TravelSearchKeywordBannerEntity data) {
        return data.getText() != null && CollectionUtil.isNotEmpty(data.getText().getItems());
    }

    /**
     * Lays out the containers and returns whether bindView should go on to bind the image and
     * texts. It returns false, with the view hidden, when there is no background, image or text.
     * It also returns false for a centred image, where the view stays visible but is left
     * unfilled. A background-only banner returns true with both containers hidden.
     */
    private boolean bindContent(TravelSearchKeywordBannerEntity data) {
        boolean hasBackground = hasBackground(data);
        boolean hasImage = hasImage(data);
        boolean hasText = hasText(data);
        //데이터가 모두 비어 있으면 숨긴다
        if (!hasBackground && !hasImage && !hasText) {
            setVisibility(GONE);
            return false;
        } else {
            setVisibility(VISIBLE);
        }

        // Runs before the container checks so that a background-only banner still gets its colour
        // or image.
        applyBackground(data, hasBackground);

        if (!hasImage && !hasText) {
            imageContainer.setVisibility(GONE);
            textContainer.setVisibility(GONE);
            return true;
        }
        if (hasImage) {
            HorizontalAlign imageHorizontalLayout = data.getImage().getHalign();
            switch (imageHorizontalLayout) {
                case LEFT:
                case RIGHT:
                    RelativeLayout.LayoutParams imageContainerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // -1 is RelativeLayout.TRUE. LEFT pins the container to the parent's left edge
                    // and RIGHT pins it to the right edge.
                    imageContainerLayoutParams.addRule(data.getImage().getHalign() == HorizontalAlign.LEFT ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT, -1);
                    applyMargin(imageContainerLayoutParams, data.getImage().getMargin());
                    applyVerticalRule(imageContainerLayoutParams, data.getImage().getValign());
                    imageContainer.setLayoutParams(imageContainerLayoutParams);

                    if (hasText) {
                        // The text fills the remaining width on the opposite side: RIGHT_OF the
                        // image when the image is left-aligned, LEFT_OF it when right-aligned, so
                        // the two sit side by side.
                        LayoutParams textContainerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        textContainerLayoutParams.addRule(data.getImage().getHalign() == HorizontalAlign.LEFT ? RIGHT_OF : LEFT_OF, R.id.image_container);
                        applyMargin(textContainerLayoutParams, data.getText().getMargin());
                        applyHorizontalAlign(textContainer, data.getText().getHalign());
                        applyVerticalAlign(textContainer, data.getText().getValign());
                        textContainer.setLayoutParams(textContainerLayoutParams);
                    }
                    break;
                case CENTER:
                    // A centred image is not laid out here; returning false makes bindView skip
                    // both image and text binding.
                    return false;
                default:
                    break;
            }
        } else {
            // Text without an image spans the full width with only its margin applied; the text
            // holder's own alignment is not used on this path.
            RelativeLayout.LayoutParams textContainerLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            applyMargin(textContainerLayoutParams, data.getText().getMargin());
            textContainer.setLayoutParams(textContainerLayoutParams);
        }
        return true;
    }

    /**
     * Resets to white on every call so a background from an earlier bind does not linger. It then
     * applies the URL image if one is present, otherwise the colour.
     */
    private void applyBackground(TravelSearchKeywordBannerEntity data, boolean enabled) {
        layoutContainer.setBackgroundColor(Color.WHITE);
        if (!enabled) {
            return;
        }
        BgImageHolder bgImageHolder = data.getBgImage();
        if (bgImageHolder != null) {
            if (StringUtil.isNotEmpty(bgImageHolder.getUrl())) {
                // The download is asynchronous. The bitmap replaces the white background when it
                // arrives, and a null bitmap leaves the white in place.
                ImageLoader.getInstance().load(bgImageHolder.getUrl()).asBitmap().download(new ImageDownLoadBitmapListener() {
                    @Override
                    public void onDownloadCompleted(Bitmap bitmap) {
                        if (bitmap == null) {
                            return;
                        }
                        CompatUtils.setBackground(layoutContainer, new BitmapDrawable(getResources(), bitmap));
                    }
                });
            } else if (StringUtil.isNotEmpty(bgImageHolder.getColor())) {
                layoutContainer.setBackgroundColor(WidgetUtil.parseColor(bgImageHolder.getColor()));
            }
        }
    }

    /**
     * Sizes bannerImage either to full width with a height scaled from the item's width and
     * height, or to the item's width and height taken as dp. It then loads the URL, showing a
     * placeholder until the image arrives. In the fixed case, a 100 x 40 dp item on a density-3
     * screen becomes 300 x 120 px.
     */
    private void bindImage(TravelSearchKeywordBannerEntity.ImageHolder imageHolder) {
        if (imageHolder == null) {
            return;
        }

        ImageItem item = imageHolder.getItem();
        ImageVO image = item.getImage();
        if (image != null) {
            if (item.isAdjustDevice()) {
                RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, WidgetUtil.getScaledHeight(getContext(), item.getWidth(), item.getHeight()));
                bannerImage.setLayoutParams(imageLayoutParams);
            } else {
                RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(Dp.toPx(getContext(), item.getWidth()), Dp.toPx(getContext(), item.getHeight()));
                bannerImage.setLayoutParams(imageLayoutParams);
            }
            ImageLoader.getInstance().loadImage(image.getUrl(), true)
                    .placeholder(R.drawable.plan_list_imgframe)
                    .into(bannerImage, null);
        }
    }

    private void bindTexts(Context context, TravelSearchKeywordBannerEntity.TextHolder textHolder) {
        // Cleared before the null check, so an entity without text also removes the text views
        // left by an earlier bind.
        textInnerContainer.removeAllViews();
        if (textHolder == null || CollectionUtil.isEmpty(textHolder.getItems())) {
            return;
        }

        for (TravelSearchKeywordBannerEntity.TextItem textItem : textHolder.getItems()) {
            // Each item gets its own single-line, end-ellipsized text view. LEFT gravity is the
            // default, and the item's own horizontal alignment may replace it.
            CoupangTextView textView = new CoupangTextView(context);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.LEFT);
            applyHorizontalAlign(textView, textItem.getHalign());

            LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            applyMargin(textLayoutParams, textItem.getMargin());
            textView.setLayoutParams(textLayoutParams);

            // An item with no text pieces still adds an empty view, which keeps its margin in the
            // column.
            if (CollectionUtil.isNotEmpty(textItem.getTexts())) {
                textView.setText(SpannedUtil.toSpanned(textItem.getTexts()));
            }
            textInnerContainer.addView(textView);
        }
    }

    /**
     * Left empty: the next bindView resets the background and rebuilds the text views itself.
     */
    @Override
    public void unbindView(TravelSearchKeywordBannerEntity data) {
    }

    /**
     * A null entity leaves the view unchanged. Any exception thrown while binding, for example
     * from a missing nested field, is caught and handed to L.logException instead of reaching the
     * caller. This can leave the banner partly bound.
     */
    @Override
    public void bindView(TravelSearchKeywordBannerEntity data, @Nullable ViewEventSender viewEventSender) {
        if (data == null) {
            return;
        }
        try {
            if (!bindContent(data)) {
                return;
            }
            bindImage(data.getImage());
            bindTexts(getContext(), data.getText());
        } catch (Exception e) {
            L.logException(getContext(), e);
        }
    }

    /**
     * Sets gravity only on a LinearLayout or TextView; other view types and a null align are
     * ignored.
     */
    private void applyHorizontalAlign(View view, HorizontalAlign align) {
        if (view == null || align == null) {
            return;
        }

        switch (align) {
            case LEFT:
                if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setGravity(Gravity.LEFT);
                } else if (view instanceof TextView) {
                    ((TextView) view).setGravity(Gravity.LEFT);
                }
                break;
            case CENTER:
                if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setGravity(Gravity.CENTER_HORIZONTAL);
                } else if (view instanceof TextView) {
                    ((TextView) view).setGravity(Gravity.CENTER_HORIZONTAL);
                }
                break;
            case RIGHT:
                if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setGravity(Gravity.RIGHT);
                } else if (view instanceof TextView) {
                    ((TextView) view).setGravity(Gravity.RIGHT);
                }
                break;
        }
    }

    /**
     * Same pattern as applyHorizontalAlign, mapping TOP, CENTER and BOTTOM to the matching
     * vertical gravity.
     */
    private void applyVerticalAlign(View view, VerticalAlign align) {
        if (view == null || align == null) {
            return;
        }

        switch (align) {
            case TOP:
                if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setGravity(Gravity.TOP);
                } else if (view instanceof TextView) {
                    ((TextView) view).setGravity(Gravity.TOP);
                }
                break;
            case CENTER:
                if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setGravity(Gravity.CENTER_VERTICAL);
                } else if (view instanceof TextView) {
                    ((TextView) view).setGravity(Gravity.CENTER_VERTICAL);
                }
                break;
            case BOTTOM:
                if (view instanceof LinearLayout) {
                    ((LinearLayout) view).setGravity(Gravity.BOTTOM);
                } else if (view instanceof TextView) {
                    ((TextView) view).setGravity(Gravity.BOTTOM);
                }
                break;
        }
    }

    /**
     * Adds exactly one parent-relative vertical rule. With no align, the container gets no
     * vertical rule and sits at RelativeLayout's default top.
     */
    private void applyVerticalRule(RelativeLayout.LayoutParams layoutParams, VerticalAlign align) {
        if (layoutParams == null || align == null) {
            return;
        }
        switch (align) {
            case TOP:
                layoutParams.addRule(ALIGN_PARENT_TOP, -1);
                break;
            case CENTER:
                layoutParams.addRule(CENTER_VERTICAL, -1);
                break;
            case BOTTOM:
                layoutParams.addRule(ALIGN_PARENT_BOTTOM, -1);
                break;
        }
    }

    /**
     * Converts each dp side to pixels and overwrites all four margins. A null margin leaves the
     * params' existing margins, which are zero for freshly created params.
     */
    private void applyMargin(MarginLayoutParams layoutParams, MarginVO margin) {
        if (layoutParams == null || margin == null) {
            return;
        }
        layoutParams.leftMargin = Dp.toPx(getContext(), margin.getLeft());
        layoutParams.topMargin = Dp.toPx(getContext(), margin.getTop());
        layoutParams.rightMargin = Dp.toPx(getContext(), margin.getRight());
        layoutParams.bottomMargin = Dp.toPx(getContext(), margin.getBottom());
    }

}
