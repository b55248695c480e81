/*
 * Renders a banner entity as a column of styled text lines with image labels pinned around it, all
 * inside an inflated RelativeLayout container, and routes taps to the contributor, click logging
 * and URL handling. setData clears the container, applies a solid or gradient background and
 * padding, then builds the text column and the labels, so each call rebuilds the children from
 * scratch. Each tappable piece (the whole container, one text line, one label) gets a listener
 * only if its URL passes isValidLink. Each click passes data to the lazily injected contributor,
 * logs the click, then hands the URL to handleScheme.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.LabelVO;
import com.telvilia.mobile.common.dto.widget.SizeVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.di.ViewGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.common.handler.MultiLineTextContributor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/**
 * Component - 브랜드샵 다중 라인 텍스트
 */
public class MultiLineTextView extends LinearLayout implements IViewHolder<BannerEntity> {

    /**
     * Resolved on the first getValue() inside a click handler, not at construction; every caller
     * null-checks the result before using it.
     */
    private final Lazy<MultiLineTextContributor>  contributorLazy= ViewGetModuleExtKt.injectLazy(this,MultiLineTextContributor.class);

    private RelativeLayout container;
    /**
     * Created only by addTextViews, so it stays null until setData has run with a non-empty text
     * list; centerTextContainer reads its layout params and must come after that.
     */
    private LinearLayout textContainer;
    private View underLine;

    private ListItemEntity.ItemEventListener itemEventListener;
    private FlexibleGridView.OnBrandShopSuCategorySchemeListener subCategoryListener;
    private final SchemeHandler schemeHandler;

    /**
     * Kept so addTextViews can read the line spacing, and so a text line's click handler can copy
     * the logging data when it is tapped.
     */
    private BannerEntity banner;


    public MultiLineTextView(Context context) {
        this(context, null);
    }

    public MultiLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The scheme handler is fetched eagerly from the Hilt application entry point into a final
        // field, while the contributor above is resolved lazily.
        CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);
        schemeHandler = commonModuleEntryPoint.getSchemeHandler();
        initView();
    }

    @Override
    public void setData(@Nullable final BannerEntity entity) {
        // A null entity leaves the previous children, background and listeners as they were.
        if (entity == null) {
            return;
        }

        this.banner = entity;

        // Clearing first stops a rebind from stacking a second text column and a second set of
        // labels on top of the old ones.
        container.removeAllViews();
        itemEventListener = entity.getItemEventListener();

        // A solid color wins over the gradient list; if neither is set, the container keeps
        // whatever background it already had.
        if (StringUtil.isNotEmpty(entity.getBackgroundColor())) {
            container.setBackgroundColor(WidgetUtil.parseColor(entity.getBackgroundColor()));
        } else if (CollectionUtil.isNotEmpty(entity.getGradientColorList())) {
            applyGradientBackground(entity.getGradientColorList(), container);
        }


        WidgetUtil.setPaddingFromVo(container, entity.getMargin());


        // The text column is added before the labels, so the labels are drawn over the text where
        // they overlap.
        if (CollectionUtil.isNotEmpty(entity.getTextList())) {
            addTextViews(entity.getTextList());
        }
        if (CollectionUtil.isMapNotEmpty(entity.getButtonMap())) {
            addLabelImages(entity.getButtonMap());
        }

        underLine.setVisibility(entity.isUnderLine() ? View.VISIBLE : View.GONE);

        // Exposure logging runs on every setData with a non-null entity, so a rebind logs again.
        ComponentLogFacade.logPopularShopExposures(entity.getComponentTrackingList(), true);

        // The container becomes tappable only for a valid banner URL; the click gives the whole
        // entity to actionBanner, logs, then routes the URL.
        if (isValidLink(entity.getUrl())) {
            ClickHookDispatcher.setOnClickListener(container, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MultiLineTextContributor value = contributorLazy.getValue();
                    if (value != null) {
                        value.actionBanner(entity);
                    }
                    ComponentLogFacade.logPopularShopClicks(entity.getComponentTrackingList(), true);
                    handleScheme(entity.getUrl());
                }
            });
        }
    }

    @Override
    public void adjustStyle(final BannerEntity entity) {
        // noop
    }

    public int getMeasureHeight() {
        // A width spec of 0 means UNSPECIFIED, and the height is AT_MOST 536,870,911 px, so the
        // result is the content's natural height rather than a bound set by the parent.
        measure(0, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, MeasureSpec.AT_MOST));
        return getMeasuredHeight();
    }

    public void centerTextContainer() {
        // The rule is added to the existing params object and no requestLayout is issued, so it
        // takes effect on the next layout pass.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textContainer.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    public void setContainerSize(int width, int height) {
        // LayoutParams here resolves to LinearLayout.LayoutParams, inherited by this class; width
        // and height are in pixels.
        container.setLayoutParams(new LayoutParams(width, height));
    }

    /**
     * Builds a vertical LinearLayout with one text view per attribute, in list order, and adds it
     * to the container as a full-width, content-height child.
     */
    private void addTextViews(List<TextAttributeVO> textList) {
        textContainer = new LinearLayout(getContext());
        textContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textContainer.setLayoutParams(params);

        for (int i = 0; i < textList.size(); i++) {
            final TextAttributeVO attribute = textList.get(i);
            CoupangTextView singleTextView = new CoupangTextView(getContext());
            singleTextView.setGravity(Gravity.CENTER_VERTICAL);
            singleTextView.setText(SpannedUtil.toSpannableFromAttribute(getContext(), attribute));
            // The spacing is used as left padding, not as a vertical gap: with lineSpacing 8, the
            // first line starts at 0 and every later line starts 8 px in.
            int leftPadding = i == 0 ? 0 : banner.getLineSpacing();
            singleTextView.setPadding(leftPadding, 0, 0, 0);
            singleTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            if (StringUtil.isNotEmpty(attribute.getShadowColor())) {
                // Shadow with radius 1, no horizontal offset and a 1 px downward offset.
                singleTextView.setShadowLayer(1, 0, 1, WidgetUtil.parseColor(attribute.getShadowColor()));
            }

            if (isValidLink(attribute.getHelpUrl())) {
                ClickHookDispatcher.setOnClickListener(singleTextView, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Wraps only the tapped attribute in a new single-line entity, so
                        // actionText sees that line alone; banner is read when the tap happens, so
                        // after a rebind the logging data comes from the newer entity.
                        BannerEntity entity = new BannerEntity();
                        List<TextAttributeVO> attributeList = new ArrayList<>();
                        attributeList.add(attribute);
                        entity.setTextList(attributeList);
                        entity.setLogging(banner.getLoggingVO());
                        MultiLineTextContributor value = contributorLazy.getValue();
                        if (value != null) {
                            value.actionText(entity);
                        }
                        ComponentLogFacade.logPopularShopClicks(attribute.getComponentTrackingList(), true);
                        handleScheme(attribute.getHelpUrl());
                    }
                });
            }

            textContainer.addView(singleTextView);
        }
        container.addView(textContainer);
    }


    /**
     * Each map entry becomes one ImageView; the entry's key selects its alignment rule and its
     * value supplies size, image and link.
     */
    private void addLabelImages(final Map<String, LabelVO> buttonMap) {
        for (Map.Entry<String, LabelVO> entry : buttonMap.entrySet()) {
            final LabelVO label = entry.getValue();
            final SizeVO labelSize = label.getLabelSize();
            ImageView labelView = new ImageView(getContext());
            if (labelSize != null) {
                // A missing width or height becomes 0 dp before conversion to pixels; a label with
                // no size object gets no params here, so the container gives it default
                // wrap-content params and no alignment rule.
                int width = labelSize.getWidth() == null ? 0 : labelSize.getWidth();
                int height = labelSize.getHeight() == null ? 0 : labelSize.getHeight();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        Dp.convertToPixels(getContext(), Integer.valueOf(width)),
                        Dp.convertToPixels(getContext(), Integer.valueOf(height)));
                applyAlignmentRule(layoutParams, entry.getKey());
                labelView.setLayoutParams(layoutParams);
            }

            String backgroundImage = label.getBackgroundImage();
            // The image is loaded whether or not the label has a valid link.
            ImageLoader.newRequester()
                    .load(backgroundImage)
                    .into(labelView);
            if (isValidLink(label.getLink())) {
                ClickHookDispatcher.setOnClickListener(labelView, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Packs only this entry into a fresh one-item map, so actionImageButton
                        // sees just the tapped label.
                        BannerEntity entity = new BannerEntity();
                        Map<String, LabelVO> map = new HashMap<>();
                        map.put(entry.getKey(), entry.getValue());
                        entity.setButtonMap(map);
                        MultiLineTextContributor value = contributorLazy.getValue();
                        if (value != null) {
                            value.actionImageButton(entity);
                        }
                        ComponentLogFacade.logPopularShopClicks(label.getComponentTrackingList(), true);
                        handleScheme(label.getLink());
                    }
                });
            }
            container.addView(labelView);
        }
    }


    /**
     * The top-row modes set only a horizontal rule and rely on RelativeLayout's default top
     * placement; an unknown key adds no rule, leaving the view at the top left.
     */
    private void applyAlignmentRule(RelativeLayout.LayoutParams layoutParams, String alignMode) {
        switch (alignMode) {
            case "LEFT_TOP":
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;

            case "TOP":
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;

            case "RIGHT_TOP":
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;

            case "LEFT":
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;

            case "CENTER":
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;

            case "RIGHT":
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;

            case "LEFT_BOTTOM":
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;

            case "BOTTOM":
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;

            case "RIGHT_BOTTOM":
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            default:
                break;
        }
    }


    private void initView() {
        // Inflating with this as the root attaches the layout's views to this LinearLayout; the
        // view with id container must be a RelativeLayout, or the cast throws.
        View view = View.inflate(getContext(), R.layout.brandshop_view_item_multi_line_text, this);
        container = (RelativeLayout) view.findViewById(R.id.container);
        underLine = view.findViewById(R.id.under_line);
    }

    private void handleScheme(String url) {
        // A URL with the brandShopSubCategory host goes to the listener and stops there; if no
        // listener is set, it falls through to the shared scheme handler like any other URL.
        if (SchemeUtil.isCoupangSchemeHostUrl(url, "brandShopSubCategory")) {
            if (subCategoryListener != null) {
                subCategoryListener.scheme(url);
                return;
            }
        }

        schemeHandler.handleUrl(getContext(), url);
    }

    private boolean isValidLink(String url) {
        // A URL that is empty or fails the app-scheme check gets no click listener, so that piece
        // stays inert.
        return StringUtil.isNotEmpty(url) && SchemeUtil.isCoupangSchemeUrl(url);
    }


    private void applyGradientBackground(List<String> gradientColorList, View view) {
        // Colors are parsed in list order and drawn from top to bottom; a zero corner radius keeps
        // the corners square.
        int[] colors = new int[gradientColorList.size()];
        for (int i = 0; i < gradientColorList.size(); i++) {
            colors[i] = WidgetUtil.parseColor(gradientColorList.get(i));
        }
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradient.setCornerRadius(0f);
        view.setBackground(gradient);
    }

    /**
     * Read only when a tap happens, so it can be set before or after setData.
     */
    public void setBrandShopSuCategorySchemeListener(FlexibleGridView.OnBrandShopSuCategorySchemeListener listener) {
        this.subCategoryListener = listener;
    }
}
