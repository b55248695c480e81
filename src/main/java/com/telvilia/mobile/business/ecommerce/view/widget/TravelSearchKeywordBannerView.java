/*
 * Renders a travel search keyword banner built from up to three optional parts: a background
 * (image URL or color), a side image, and lines of styled text. setData first runs bindLayout,
 * which decides visibility, applies the background and places the image and text containers with
 * RelativeLayout rules and margins from the entity. Only when bindLayout returns true are the
 * image and texts bound. The background bitmap is loaded asynchronously. Any exception thrown
 * while binding is caught in setData and passed to L.c, so the view may stay partly bound.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.business.ecommerce.R;
import com.telvilia.mobile.common.dto.search.TravelSearchKeywordBannerEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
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

public class TravelSearchKeywordBannerView extends RelativeLayout
        implements IViewHolder<TravelSearchKeywordBannerEntity> {

    /**
     * Views from the inflated layout, looked up once in initViews; the text container is placed
     * beside imageContainer by its id.
     */
    RelativeLayout containerLayout;
    RelativeLayout imageContainer;
    LinearLayout textContainer;
    LinearLayout textInnerContainer;
    ImageView bannerImage;

    public TravelSearchKeywordBannerView(Context context) {
        super(context);
        initViews();
    }

    public TravelSearchKeywordBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflated with this view as the root, so the views found below are children of this
        // banner.
        View view = inflate(getContext(), R.layout.item_travel_search_keyword_banner_list, this);
        containerLayout = (RelativeLayout) view.findViewById(R.id.layout_container);
        imageContainer = (RelativeLayout) view.findViewById(R.id.image_container);
        textContainer = (LinearLayout) view.findViewById(R.id.text_container);
        textInnerContainer = (LinearLayout) view.findViewById(R.id.text_inner_container);
        bannerImage = (ImageView) view.findViewById(R.id.banner_image);
    }

    /**
     * Returns false when no further binding should happen: there is no part at all, or the image
     * alignment is CENTER. Returns true otherwise, including the background-only case where both
     * containers are hidden.
     */
    private boolean bindLayout(TravelSearchKeywordBannerEntity entity) {
        boolean existBgImage = hasBgImage(entity);
        boolean existImage = hasImage(entity);
        boolean existText = hasText(entity);
        // With no background, image or text, the whole banner is hidden.
        if (!existBgImage && !existImage && !existText) {
            setVisibility(GONE);
            return false;
        }

        setVisibility(VISIBLE);

        // The background is applied before the content checks, so a background-only banner still
        // shows it.
        applyBackground(entity, existBgImage);

        if (!existImage && !existText) {
            imageContainer.setVisibility(GONE);
            textContainer.setVisibility(GONE);
            return true;
        }

        if (existImage) {
            switch (entity.getImage().getHalign()) {
                case LEFT:
                case RIGHT: {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // LEFT pins the image container to the parent's left edge and RIGHT to its
                    // right edge, with its vertical rule added from the image's valign.
                    params.addRule(entity.getImage().getHalign() == TravelSearchKeywordBannerEntity.HorizontalAlign.LEFT ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                    applyMargin(params, entity.getImage().getMargin());
                    applyVerticalRule(params, entity.getImage().getValign());
                    imageContainer.setLayoutParams(params);

                    if (existText) {
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // Text fills the width on the far side of the image: right of it when the
                        // image is on the left, left of it when the image is on the right.
                        params2.addRule(entity.getImage().getHalign() == TravelSearchKeywordBannerEntity.HorizontalAlign.LEFT ? RelativeLayout.RIGHT_OF : RelativeLayout.LEFT_OF, R.id.image_container);
                        applyMargin(params2, entity.getText().getMargin());
                        applyHorizontalAlign(textContainer, entity.getText().getHalign());
                        applyVerticalAlign(textContainer, entity.getText().getValign());
                        textContainer.setLayoutParams(params2);
                    }
                    break;
                }
                // A centered image gets no layout here. The view is already visible with its
                // background, but returning false makes setData skip binding the image and text.
                case CENTER:
                    return false;
            }
        } else {
            // Text only: full width, positioned by its margins alone.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            applyMargin(params2, entity.getText().getMargin());
            textContainer.setLayoutParams(params2);
        }
        return true;
    }

    private void applyBackground(TravelSearchKeywordBannerEntity entity, boolean existBgImage) {
        // White is set first on every bind, so an earlier bitmap or color is replaced. It stays
        // white when no background is given or the download returns a null bitmap.
        containerLayout.setBackgroundColor(Color.WHITE);
        if (!existBgImage) {
            return;
        }

        TravelSearchKeywordBannerEntity.BgImageHolder bgImageHolder = entity.getBgImage();
        if (bgImageHolder != null) {
            if (StringUtil.t(bgImageHolder.getUrl())) {
                // The URL takes precedence: the color is used only when StringUtil.t rejects the
                // URL. The bitmap arrives later through the callback and is then handed to
                // CompatUtils.b with the container.
                ImageLoader.c().load(bgImageHolder.getUrl()).asBitmap().into(new ImageDownLoadBitmapListener() {
                    @Override
                    public void onDownloadCompleted(Bitmap bitmap) {
                        if (bitmap == null) {
                            return;
                        }
                        CompatUtils.b(containerLayout, new BitmapDrawable(getResources(), bitmap));
                    }
                });
            } else if (StringUtil.t(bgImageHolder.getColor())) {
                containerLayout.setBackgroundColor(WidgetUtil.H(bgImageHolder.getColor()));
            }
        }
    }

    private void bindImage(TravelSearchKeywordBannerEntity.ImageHolder image) {
        if (image == null) {
            return;
        }
        TravelSearchKeywordBannerEntity.ImageItem imageItem = image.getItem();
        ImageVO url = imageItem.getImage();
        if (url != null) {
            // With adjustDevice, the width matches the parent and the height comes from
            // WidgetUtil.b given the item's width and height. Otherwise both sides pass through
            // Dp.c.
            if (imageItem.isAdjustDevice()) {
                bannerImage.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, WidgetUtil.b(getContext(), imageItem.getWidth(), imageItem.getHeight())));
            } else {
                bannerImage.setLayoutParams(new RelativeLayout.LayoutParams(
                        Dp.c(getContext(), imageItem.getWidth()), Dp.c(getContext(), imageItem.getHeight())));
            }
            // The placeholder drawable shows in bannerImage until the URL has loaded.
            ImageLoader.c().load(url.getUrl(), true).placeholder(R.drawable.plan_list_imgframe).into(bannerImage, null);
        }
    }

    private void bindTexts(Context context, TravelSearchKeywordBannerEntity.TextHolder textHolder) {
        // Cleared before the empty check, so a rebind with no text items leaves no stale lines.
        textInnerContainer.removeAllViews();
        if (textHolder == null || CollectionUtil.j(textHolder.getItems())) {
            return;
        }

        // One view per item, limited to a single line and ellipsized at the end. LEFT gravity is
        // the default, which applyHorizontalAlign replaces when the item has an alignment.
        for (TravelSearchKeywordBannerEntity.TextItem item : textHolder.getItems()) {
            CoupangTextView textView = new CoupangTextView(context);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.LEFT);
            applyHorizontalAlign(textView, item.getHalign());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            applyMargin(params, item.getMargin());
            textView.setLayoutParams(params);

            // An item without texts still adds an empty line that keeps its margins.
            if (CollectionUtil.p(item.getTexts())) {
                textView.setText(SpannedUtil.x(getContext(), item.getTexts()));
            }
            textInnerContainer.addView(textView);
        }
    }

    private boolean hasBgImage(TravelSearchKeywordBannerEntity entity) {
        // True only when the holder exists and StringUtil.k returns false for its color and URL.
        return entity.getBgImage() != null && !StringUtil.k(entity.getBgImage().getColor(), entity.getBgImage().getUrl());
    }

    private boolean hasImage(TravelSearchKeywordBannerEntity entity) {
        // Checks the nested item's image, so a holder whose item has no image counts as no image.
        return entity.getImage() != null && entity.getImage().getItem().getImage() != null;
    }

    private boolean hasText(TravelSearchKeywordBannerEntity entity) {
        return entity.getText() != null && CollectionUtil.p(entity.getText().getItems());
    }

    /**
     * Sets vertical gravity only on a LinearLayout or a TextView, testing LinearLayout first. Any
     * other view, or a null argument, is left unchanged.
     */
    private void applyVerticalAlign(View view, TravelSearchKeywordBannerEntity.VerticalAlign valign) {
        if (view == null || valign == null) {
            return;
        }

        switch (valign) {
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
     * Same dispatch for horizontal gravity; CENTER maps to CENTER_HORIZONTAL. Views that are
     * neither LinearLayout nor TextView, and null arguments, are ignored.
     */
    private void applyHorizontalAlign(View view, TravelSearchKeywordBannerEntity.HorizontalAlign halign) {
        if (view == null || halign == null) {
            return;
        }

        switch (halign) {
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
     * Adds one RelativeLayout rule for the image container's vertical position; a null alignment
     * adds none and leaves RelativeLayout's default top placement.
     */
    private void applyVerticalRule(RelativeLayout.LayoutParams params, TravelSearchKeywordBannerEntity.VerticalAlign valign) {
        if (params == null || valign == null) {
            return;
        }

        switch (valign) {
            case TOP:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                break;
            case CENTER:
                params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                break;
            case BOTTOM:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                break;
        }
    }

    /**
     * Overwrites all four sides, each passed through Dp.c; a null MarginVO leaves the params'
     * existing margins.
     */
    private void applyMargin(ViewGroup.MarginLayoutParams layoutParams, MarginVO margin) {
        if (layoutParams == null || margin == null) {
            return;
        }

        layoutParams.leftMargin = Dp.c(getContext(), margin.getLeft());
        layoutParams.topMargin = Dp.c(getContext(), margin.getTop());
        layoutParams.rightMargin = Dp.c(getContext(), margin.getRight());
        layoutParams.bottomMargin = Dp.c(getContext(), margin.getBottom());
    }

    @Override
    public void adjustStyle(TravelSearchKeywordBannerEntity viewModel) {

    }

    @Override
    public void setData(@Nullable TravelSearchKeywordBannerEntity viewModel) {
        // A null entity leaves the view exactly as it was.
        if (viewModel == null) {
            return;
        }
        try {
            // bindLayout has already set visibility and the background, so its false result only
            // skips the image and text.
            if (!bindLayout(viewModel)) {
                return;
            }
            bindImage(viewModel.getImage());
            bindTexts(getContext(), viewModel.getText());
        } catch (Exception e) {
            L.c(getContext(), e);
        }
    }
}
