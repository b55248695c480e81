/*
 * Renders a banner as a card whose container holds a vertical stack of styled text lines and image
 * labels pinned to named positions, with an optional underline. bindView clears the container,
 * applies a background and margin, adds the text and then the labels, and logs an impression. The
 * container, each text line and each label may carry a scheme link. A tap logs the click, may
 * forward a click event to the item listener, and opens the link through openScheme. openScheme
 * sends brandShopSubCategory links to an optional listener and all other links to the shared
 * scheme handler.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.LabelVO;
import com.telvilia.mobile.common.dto.widget.SizeVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;
import java.util.Map;

public class MultiLineTextView extends LinearLayout implements IViewHolder<BannerEntity> {
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.under_line)
    View underLine;

    /**
     * Wraps the handler looked up through CommonModule.SCHEME_HANDLER; get() is called only in
     * openScheme, when a tapped link is not routed to the sub-category listener.
     */
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    /**
     * Optional; while null, brandShopSubCategory links go to the scheme handler like any other
     * link.
     */
    private FlexibleGridView.OnBrandShopSuCategorySchemeListener brandShopSuCategorySchemeListener;

    /**
     * Assigned at the start of each bind; addTextViews reads line spacing and logging data from
     * it, so it must be set before the text views are built.
     */
    private BannerEntity banner;
    private ListItemEntity.ItemEventListener itemEventListener;
    /**
     * Replaced by each addTextViews call and left unchanged when a banner has no text;
     * centerContainer dereferences it, so call that only after a bind that added text.
     */
    private LinearLayout textContainer;

    public MultiLineTextView(Context context) {
        super(context);
        initView();
    }

    public MultiLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MultiLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view itself and binds container and underLine; every
     * constructor runs it, so both fields are set before any bind.
     */
    private void initView() {
        View view = inflate(getContext(), R.layout.item_multi_line_text, this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(BannerEntity data) {

    }

    @Override
    public void bindView(final BannerEntity banner, ViewEventSender eventSender) {

        // A null banner returns before anything is touched, so the view keeps whatever the
        // previous bind showed.
        if (banner == null) {
            return;
        }

        this.banner = banner;

        // Drops the text stack and labels of an earlier bind so rebinding a reused view does not
        // pile them up.
        container.removeAllViews();

        itemEventListener = banner.getItemEventListener();

        // A solid color takes precedence; the gradient applies only when no color string is set.
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if (StringUtil.isNotEmpty(banner.getBackgroundColor())) {
            container.setBackgroundColor(Color.parseColor(banner.getBackgroundColor()));
        } else if (CollectionUtil.isNotEmpty(banner.getGradientColorList())) {
            setGradientBackground(banner.getGradientColorList(), container);
        }

        WidgetUtil.setMargin(container, banner.getMargin());

        // Text goes in before labels, so the labels, added later to the RelativeLayout, draw over
        // the text.
        if (CollectionUtil.isNotEmpty(banner.getTextList())) {
            addTextViews(banner.getTextList());
        }

        if (CollectionUtil.isNotEmptyMap(banner.getButtonMap())) {
            addLabelViews(banner.getButtonMap());
        }

        underLine.setVisibility(banner.isUnderLine() ? View.VISIBLE : View.GONE);

        ComponentLogFacade.logImpression(banner.getComponentTrackingList(), true);

        // Only a non-empty URL that SchemeUtil accepts makes the whole container tappable.
        if (isSchemeUrl(banner.getUrl())) {
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ComponentLogFacade.logClick(banner.getComponentTrackingList(), true);

                    sendItemClickEvent(v, banner.getLoggingVO());
                    openScheme(banner.getUrl());
                }
            });
        }
    }

    /**
     * Width and height are pixel sizes passed straight to LinearLayout params for the container.
     */
    public void setContainerSize(int width, int height) {
        container.setLayoutParams(new LayoutParams(width, height));
    }

    public void centerContainer() {
        ((RelativeLayout.LayoutParams) textContainer.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    public void setBrandShopSuCategorySchemeListener(FlexibleGridView.OnBrandShopSuCategorySchemeListener brandShopSuCategorySchemeListener) {
        this.brandShopSuCategorySchemeListener = brandShopSuCategorySchemeListener;
    }

    /**
     * Builds one full-width, wrap-height vertical LinearLayout with one text view per attribute,
     * in list order, and adds it to the container.
     */
    private void addTextViews(final List<TextAttributeVO> textList) {
        textContainer = new LinearLayout(getContext());
        textContainer.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textContainer.setLayoutParams(lp);

        for (int i = 0; i < textList.size(); i++) {
            final TextAttributeVO attribute = textList.get(i);

            CoupangTextView textView = new CoupangTextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(SpannedUtil.toSpanned(attribute));
            // Every line but the first gets a left padding of lineSpacing pixels; with lineSpacing
            // 8 and three lines the left paddings are 0, 8 and 8.
            int lineSpacing = banner.getLineSpacing();
            int paddingLeft = i == 0 ? 0 : lineSpacing;
            textView.setPadding(paddingLeft, 0, 0, 0);
            textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            // Shadow of radius 1 offset one pixel downward, in the attribute's color.
            if (StringUtil.isNotEmpty(attribute.getShadowColor())) {
                textView.setShadowLayer(1, 0, 1, Color.parseColor(attribute.getShadowColor()));
            }

            // Click tracking comes from the attribute, while the click event carries the banner's
            // logging data.
            if (isSchemeUrl(attribute.getHelpUrl())) {
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComponentLogFacade.logClick(attribute.getComponentTrackingList(), true);

                        sendItemClickEvent(v, banner.getLoggingVO());
                        openScheme(attribute.getHelpUrl());
                    }
                });
            }

            textContainer.addView(textView);
        }
        container.addView(textContainer);
    }

    /**
     * Null or empty strings are rejected before SchemeUtil validates the scheme.
     */
    private boolean isSchemeUrl(String url) {
        return StringUtil.isNotEmpty(url) && SchemeUtil.isValidScheme(url);
    }

    /**
     * A brandShopSubCategory link goes to the listener only when one is set; otherwise it falls
     * back to the scheme handler.
     */
    private void openScheme(String url) {
        if (SchemeUtil.isSchemeOf(url, "brandShopSubCategory") &&
                brandShopSuCategorySchemeListener != null) {
            brandShopSuCategorySchemeListener.onSchemeReceived(url);
        } else {
            schemeHandler.get().handleScheme(getContext(), url);
        }
    }

    /**
     * Adds one ImageView per map entry in the map's iteration order; each key names where the
     * label sits in the container.
     */
    private void addLabelViews(final Map<String, LabelVO> buttonMap) {
        for (Map.Entry<String, LabelVO> entry : buttonMap.entrySet()) {
            final LabelVO label = entry.getValue();
            SizeVO sizeVO = label.getLabelSize();
            ImageView imageView = new ImageView(getContext());
            // Without a size, no params are set, so addView gives the RelativeLayout's default
            // wrap-content params and the key's position rule is never applied.
            if (sizeVO != null) {
                // A missing dimension becomes 0 dp.
                int width = sizeVO.getWidth() == null ? 0 : sizeVO.getWidth().intValue();
                int height = sizeVO.getHeight() == null ? 0 : sizeVO.getHeight().intValue();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WidgetUtil.dpToPx(width), WidgetUtil.dpToPx(height));
                applyLabelPosition(params, entry.getKey());
                imageView.setLayoutParams(params);
            }

            String url = label.getBackgroundImage();
            ImageLoader.getInstance().loadImage(url, imageView, 0);

            if (isSchemeUrl(label.getLink())) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ComponentLogFacade.logClick(label.getComponentTrackingList(), true);

                        // Unlike text lines, a label sends its own logging data with the click
                        // event.
                        sendItemClickEvent(v, label.getLogging());
                        openScheme(label.getLink());
                    }
                });
            }

            container.addView(imageView);
        }
    }

    /**
     * Only a listener that is a CategoryProductListAdapterEventListener receives click events; any
     * other listener, or null, gets nothing.
     */
    private void sendItemClickEvent(View view, LoggingVO vo) {
        if (itemEventListener instanceof CategoryProductListAdapterEventListener) {
            itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, view, vo);
        }
    }

    /**
     * Unset alignments fall back to RelativeLayout's top-left default, so TOP means top and
     * horizontally centred, and an unknown key leaves the label at top-left. A null key throws
     * NullPointerException from the string switch.
     */
    private void applyLabelPosition(RelativeLayout.LayoutParams params, String key) {
        switch (key) {
            case "LEFT_TOP":
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case "TOP":
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case "RIGHT_TOP":
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case "RIGHT":
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case "RIGHT_BOTTOM":
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case "BOTTOM":
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case "LEFT_BOTTOM":
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case "LEFT":
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case "CENTER":
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            default:
                break;
        }
    }

    /**
     * Colors run top to bottom in list order, so with two entries the first is at the top edge;
     * any unparseable entry throws before the drawable is built.
     */
    private void setGradientBackground(List<String> gradientColorList, View target) {
        int[] colors = new int[gradientColorList.size()];
        for (int i = 0; i < gradientColorList.size(); i++) {
            colors[i] = Color.parseColor(gradientColorList.get(i));
        }
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setCornerRadius(0f);
        // setBackground exists from Jelly Bean (API 16) on; older releases need
        // setBackgroundDrawable.
        if (VersionUtils.isJellyBeanOrHigher()) {
            target.setBackground(gradientDrawable);
        } else {
            target.setBackgroundDrawable(gradientDrawable);
        }
    }

    /**
     * Width spec 0 is UNSPECIFIED mode with size 0, and (1 << 29) - 1 is 536,870,911 px under
     * AT_MOST, so the returned height is the content's natural height. This runs a full measure
     * pass and overwrites the view's measured size.
     */
    public int getMeasureHeight() {
        // measure with the largest height a measure spec can carry
        int specSize = MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST);
        measure(0, specSize);
        return getMeasuredHeight();
    }
}
