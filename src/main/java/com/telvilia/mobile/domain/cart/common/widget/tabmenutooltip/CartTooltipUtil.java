/*
 * Builds the content of the cart's cutoff tooltip. bindCutoffTooltip reads a CartToolTipVO and
 * binds its title into the primary text view through bindTitle, showing or hiding the close button
 * along with it. It then clears a LinearLayout and refills it with one inflated row per
 * HeaderEntryVO through addFlowItems. Each row gets a styled background and padding, optional left
 * and right images, and a title. Its click handler either calls the close listener or passes a
 * scheme URI to the shared SchemeHandler; impressions are logged at bind time and clicks on tap.
 * getWindowRect and getScreenRect turn a measured view into a RectF in window or screen
 * coordinates.
 */
package com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.cart.CartToolTipVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.common.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

/**
 * Static-only helper; the scheme handler holder below is its single piece of shared state.
 */
public class CartTooltipUtil {

    /**
     * get() is called only inside row click handlers, so the handler is fetched when a row with a
     * scheme URI is tapped, not when rows are bound.
     */
    @NonNull
    private static ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Inflates and appends one row per non-null entry, in list order, and skips null entries
     * without leaving a gap. Rows are appended, not replaced, so a caller that rebinds must clear
     * the container first, as bindCutoffTooltip does.
     */
    @SuppressLint("InflateParams")
    private static void addFlowItems(@NonNull List<HeaderEntryVO> flowItems,
                                     @NonNull final LinearLayout flowItemContainer,
                                     @Nullable final CartCutoffTooltip.OnCloseClickListener onCloseClickListener) {
        if (CollectionUtil.isEmpty(flowItems)) {
            return;
        }

        for (final HeaderEntryVO item : flowItems) {
            if (item == null) {
                continue;
            }

            // The row is inflated with a null root, hence the lint suppression, so the layout
            // root's own layout params are not applied; the MarginLayoutParams set further down
            // supply WRAP_CONTENT sizing instead.
            final ConstraintLayout entryView = (ConstraintLayout) LayoutInflater.from(flowItemContainer.getContext()).inflate(R.layout.cart_view_item_flow_item, null);
            final TextView titleTextView = entryView.findViewById(R.id.content);
            final ImageView leftImageView = entryView.findViewById(R.id.left_drawable);
            final ImageView rightImageView = entryView.findViewById(R.id.right_drawable);
            entryView.setVisibility(View.VISIBLE);
            bindTitle(titleTextView, item.getTitle());

            // The same style drives both the background here and the row padding that
            // applyStylePadding sets later; a null style keeps the layout's own background and
            // padding.
            StyleVO style = item.getStyle();
            if (style != null) {
                Drawable drawable = WidgetUtil.createBackgroundDrawable(style, flowItemContainer.getContext());
                if (drawable != null) {
                    entryView.setBackgroundDrawable(drawable);
                }
            }

            // Image width and height are in dp and are converted with Dp.toPixels for the resize;
            // with no image the view is set to GONE so it takes no space in the row.
            final ImageVO imageVO = item.getImage();
            if (imageVO != null) {
                ImageLoader.getInstance()
                        .load(imageVO.getUrl())
                        .resize(Dp.toPixels(imageVO.getWidth(), flowItemContainer.getContext()), Dp.toPixels(imageVO.getHeight(), flowItemContainer.getContext()))
                        .into(leftImageView);
                leftImageView.setVisibility(View.VISIBLE);
            } else {
                leftImageView.setVisibility(View.GONE);
            }

            final ImageVO rightImageVO = item.getRightImage();
            if (rightImageVO != null) {
                ImageLoader.getInstance()
                        .load(rightImageVO.getUrl())
                        .resize(Dp.toPixels(rightImageVO.getWidth(), flowItemContainer.getContext()), Dp.toPixels(rightImageVO.getHeight(), flowItemContainer.getContext()))
                        .into(rightImageView);
                rightImageView.setVisibility(View.VISIBLE);
            } else {
                rightImageView.setVisibility(View.GONE);
            }

            // A positive value becomes the title's left margin, converted from dp to pixels; zero
            // or a negative value leaves the layout's margin. The instanceof check skips the
            // change if the view carries other params.
            if (item.getImageLeftPadding() > 0 && titleTextView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) titleTextView.getLayoutParams();
                layoutParam.leftMargin = Dp.toPixels(item.getImageLeftPadding(), flowItemContainer.getContext());
                titleTextView.setLayoutParams(layoutParam);
            }

            // The right image's right margin follows the same rule: only a positive value is
            // applied, and only when the params are ConstraintLayout params.
            if (item.getRightImageRightPadding() > 0 && rightImageView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams layoutParam = (ConstraintLayout.LayoutParams) rightImageView.getLayoutParams();
                layoutParam.rightMargin = Dp.toPixels(item.getRightImageRightPadding(), flowItemContainer.getContext());
                rightImageView.setLayoutParams(layoutParam);
            }

            // A CLOSE action counts only when the entry has no scheme URI, so if both are set the
            // scheme URI wins and the close listener is not called. With neither set, the tap
            // triggers nothing but is still logged.
            WidgetUtil.setOnClickListener(entryView, v -> {
                if (StringUtil.isEmpty(item.getSchemeUri()) &&
                        StringUtil.isNotEmpty(item.getActionType()) &&
                        "CLOSE".equals(item.getActionType())) {

                    // CutoffTooltip 닫기
                    if (onCloseClickListener != null) {
                        onCloseClickListener.onCloseClick();
                    }

                } else if (StringUtil.isNotEmpty(item.getSchemeUri())) {
                    // 스키마 핸들링
                    schemeHandlerLazy.get()
                            .handle(flowItemContainer.getContext(), item.getSchemeUri());
                }

                // Runs after either branch, so every tap is logged, including one that matched no
                // action.
                ComponentLogFacade.logClick(item.getLogging());
            });
            // Sets the params inflation did not apply, because of the null root, so the row wraps
            // its content inside the LinearLayout.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            entryView.setLayoutParams(lp);

            applyStylePadding(style, entryView);

            // The impression is logged once per row each time rows are added, that is on every
            // bindCutoffTooltip call with contents.
            if (item.getLogging() != null) {
                ComponentLogFacade.logImpression(item.getLogging());
            }

            flowItemContainer.addView(entryView);
        }
    }

    /**
     * rootView must contain the primary text, close button and content container ids. If the
     * contents are empty or any of those three views is missing, the method returns before
     * changing any view.
     */
    static void bindCutoffTooltip(@NonNull CartToolTipVO tooltipVO, @NonNull View rootView,
                                  @Nullable CartCutoffTooltip.OnCloseClickListener onCloseClickListener) {
        final List<HeaderEntryVO> contentsList = tooltipVO.getContents();

        if (CollectionUtil.isEmpty(contentsList)) {
            return;
        }

        final TextView primaryTextView = rootView.findViewById(R.id.cutoff_primary_text);
        final View closeBtn = rootView.findViewById(R.id.cutoff_close);
        final LinearLayout contentContainer = rootView.findViewById(R.id.cutoff_content_container);

        if (primaryTextView == null || closeBtn == null || contentContainer == null) {
            return;
        }

        final List<TextAttributeVO> titleList = tooltipVO.getTitle();

        // The close button is shown and hidden together with the title, so a tooltip without a
        // title has no close button in this view.
        if (CollectionUtil.isNotEmpty(titleList)) {
            closeBtn.setVisibility(View.VISIBLE);
            primaryTextView.setVisibility(View.VISIBLE);
            bindTitle(primaryTextView, titleList);
        } else {
            closeBtn.setVisibility(View.GONE);
            primaryTextView.setVisibility(View.GONE);
        }

        // Clearing first keeps a rebind from stacking new rows under the old ones.
        if ((contentContainer.getChildCount() > 0)) {
            contentContainer.removeAllViews();
        }
        addFlowItems(contentsList, contentContainer, onCloseClickListener);
    }

    /**
     * Uses the measured size, so call it after the view has been measured; before that, width and
     * height are 0. Example: a view at window position (10, 20) measured 100 by 50 gives RectF(10,
     * 20, 110, 70).
     */
    static RectF getWindowRect(@NonNull View view) {
        int[] locations = new int[2];
        view.getLocationInWindow(locations);
        return new RectF(locations[0], locations[1], locations[0] + view.getMeasuredWidth(), locations[1] + view.getMeasuredHeight());
    }

    /**
     * Same arithmetic as getWindowRect, but with screen coordinates, which also include the
     * window's own offset on the screen.
     */
    static RectF getScreenRect(@NonNull View view) {
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        return new RectF(locations[0], locations[1], locations[0] + view.getMeasuredWidth(), locations[1] + view.getMeasuredHeight());
    }

    /**
     * Converts the style's four space values from dp to pixels and replaces all four padding
     * values with them; a null style leaves the padding unchanged.
     */
    private static void applyStylePadding(@Nullable StyleVO style, @NonNull View targetView) {
        if (style == null) {
            return;
        }

        int paddingLeft = Dp.toPixelsFor(targetView, style.getLeftSpace());
        int paddingTop = Dp.toPixelsFor(targetView, style.getTopSpace());
        int paddingRight = Dp.toPixelsFor(targetView, style.getRightSpace());
        int paddingBottom = Dp.toPixelsFor(targetView, style.getBottomSpace());

        targetView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * A null view is ignored. A null or empty list clears the text and hides the view. A non-empty
     * list that renders to empty text hides the view but leaves the previous text set.
     */
    private static void bindTitle(@Nullable TextView titleTextView, @Nullable List<TextAttributeVO> title) {
        if (titleTextView == null) {
            return;
        }

        if (CollectionUtil.isEmpty(title)) {
            titleTextView.setText("");
            titleTextView.setVisibility(View.GONE);
            return;
        }

        SpannableString spannable = SpannedUtil.toSpannable(title);
        if (StringUtil.isEmptyText(spannable)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(spannable);
            titleTextView.setVisibility(View.VISIBLE);
        }
    }
}
