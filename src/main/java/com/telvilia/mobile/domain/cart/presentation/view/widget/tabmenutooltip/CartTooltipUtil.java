/*
 * Builds and refreshes the contents of cart tooltip views. renderCutoffContent empties the cutoff
 * content container, then addFlowItems inflates one row per non-null header entry and binds its
 * title spans, background style, optional left and right images, margins, padding, click handling
 * and impression logging before adding it. A row click either calls the close listener, for a
 * CLOSE action with no scheme, or passes the scheme URI to the application's scheme handler, and
 * then logs the click. updateReminderTooltip hands binding to a ReminderBoundedLinearLayout
 * container, and getViewRectOnScreen gives a measured view's bounds in screen coordinates.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.tabmenutooltip;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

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

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.cart.CartToolTipVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.common.R;
import com.telvilia.mobile.domain.cart.presentation.view.widget.ReminderBoundedLinearLayout;
import com.telvilia.mobile.domain.cart.presentation.view.widget.tabmenutooltip.CartCutoffTooltip.OnCloseClickListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

public class CartTooltipUtil {
    /**
     * 컷오프 영역의 컨텐츠를 전부 추가하도록 한다.
     */
    static void renderCutoffContent(@NonNull final CartToolTipVO cartToolTipVO, @NonNull final View eventToolTipContainer, @Nullable final OnCloseClickListener closeListener) {
        // A container without the cutoff_content_container child is left untouched, and no rows
        // are built.
        final LinearLayout layout = eventToolTipContainer.findViewById(R.id.cutoff_content_container);
        if (layout == null) {
            return;
        }

        // Rows from an earlier render are removed first, so calling this again replaces the rows
        // instead of appending a second copy.
        layout.removeAllViews();

        // 상세 flow 영역
        addFlowItems(cartToolTipVO.getContents(), layout, closeListener);
    }

    static void updateReminderTooltip(@NonNull final CartToolTipVO cartToolTipVO, @NonNull final View eventToolTipContainer) {
        // Containers of any other type are ignored, so nothing is bound for them.
        if (eventToolTipContainer instanceof ReminderBoundedLinearLayout) {
            ((ReminderBoundedLinearLayout) eventToolTipContainer).bind(cartToolTipVO);
        }
    }

    private static void addFlowItems(final List<HeaderEntryVO> contents, final LinearLayout layout, @Nullable final OnCloseClickListener closeListener) {
        // A null or empty list leaves the already cleared layout empty.
        if (CollectionUtil.isEmpty(contents)) {
            return;
        }

        for (HeaderEntryVO headerEntryVO : contents) {
            if (headerEntryVO == null) {
                continue;
            }

            // Inflating with a null root drops the row root's XML layout params, which is why
            // wrap-content params are set explicitly further down before the row is added.
            final ConstraintLayout itemFlowItem = (ConstraintLayout) LayoutInflater.from(layout.getContext()).inflate(R.layout.cart_view_item_flow_item, null);

            TextView mTitleTv = itemFlowItem.findViewById(R.id.content);
            // Despite the field names, the left_drawable view receives the entry's getImage() and
            // the right_drawable view receives getRightImage().
            ImageView mRightImage = itemFlowItem.findViewById(R.id.left_drawable);
            ImageView mRightImageRight = itemFlowItem.findViewById(R.id.right_drawable);

            itemFlowItem.setVisibility(VISIBLE);

            //bind title
            setTitleText(mTitleTv, headerEntryVO.getTitle());

            //bind style
            StyleVO style = headerEntryVO.getStyle();
            if (style != null) {
                final Drawable drawable = WidgetUtil.createBackground(style, layout.getContext());
                if (drawable != null) {
                    itemFlowItem.setBackgroundDrawable(drawable);
                }
            }

            //bind left image
            ImageVO leftImage = headerEntryVO.getImage();
            if (leftImage != null) {
                // The image's width and height are in dp and are converted to pixels for the load
                // request size.
                ImageLoader.getInstance().load(leftImage.getUrl()).size(Dp.toPx(leftImage.getWidth(), layout.getContext())
                        , Dp.toPx(leftImage.getHeight(), layout.getContext())).into(mRightImage);

                mRightImage.setVisibility(VISIBLE);
            } else {
                mRightImage.setVisibility(GONE);
            }

            //bind Right image
            ImageVO rightImage = headerEntryVO.getRightImage();
            if (rightImage != null) {
                ImageLoader.getInstance().load(rightImage.getUrl()).size(Dp.toPx(rightImage.getWidth(), layout.getContext())
                        , Dp.toPx(rightImage.getHeight(), layout.getContext())).into(mRightImageRight);
                mRightImageRight.setVisibility(VISIBLE);
            } else {
                mRightImageRight.setVisibility(GONE);
            }

            //title left space
            if (headerEntryVO.getImageLeftPadding() > 0 && mTitleTv.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTitleTv.getLayoutParams();
                layoutParams.leftMargin = Dp.toPx(headerEntryVO.getImageLeftPadding(), layout.getContext());
                mTitleTv.setLayoutParams(layoutParams);
            }

            //right image right space
            if (headerEntryVO.getRightImageRightPadding() > 0 && mRightImageRight.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mRightImageRight.getLayoutParams();
                layoutParams.rightMargin = Dp.toPx(headerEntryVO.getRightImageRightPadding(), layout.getContext());
                mRightImageRight.setLayoutParams(layoutParams);
            }

            //scheme
            WidgetUtil.setClickConsumer(itemFlowItem, unused -> handleItemClick(headerEntryVO, closeListener, layout, unused));

            itemFlowItem.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            //style padding
            applyStylePadding(style, itemFlowItem);

            // An impression is logged for every row at render time, so each render call logs all
            // rows again.
            if (headerEntryVO.getLogging() != null) {
                ComponentLogFacade.logImpression(headerEntryVO.getLogging());
            }

            layout.addView(itemFlowItem);
        }
    }

    private static void handleItemClick(final HeaderEntryVO headerEntryVO, final OnCloseClickListener closeListener, final LinearLayout layout, final Object unused) {
        // CLOSE wins only when there is no scheme URI: an entry with an empty scheme and action
        // CLOSE calls the close listener, but one with both a scheme and CLOSE opens the scheme.
        if (StringUtil.isEmpty(headerEntryVO.getSchemeUri()) && StringUtil.isNotEmpty(headerEntryVO.getActionType()) && "CLOSE".equals(headerEntryVO.getActionType())) {
            if (closeListener != null) {
                closeListener.onCloseClick();
            }
        } else if (StringUtil.isNotEmpty(headerEntryVO.getSchemeUri())) {
            EntryPointAccessors.fromApplication(layout.getContext(), CommonModuleEntryPoint.class).getSchemeHandler()
                    .handleUrl(layout.getContext(), headerEntryVO.getSchemeUri());
        }

        // The click is logged on every path, including when neither a close nor a scheme action
        // was taken.
        ComponentLogFacade.logClick(headerEntryVO.getLogging());
    }

    private static void applyStylePadding(final StyleVO styleVO, final ConstraintLayout itemFlowItem) {
        // Without a style, the row keeps the padding from its inflated layout.
        if (styleVO == null) {
            return;
        }

        int topPadding = Dp.toPxForView(itemFlowItem, styleVO.getTopSpace());
        int bottomPadding = Dp.toPxForView(itemFlowItem, styleVO.getBottomSpace());
        int leftPadding = Dp.toPxForView(itemFlowItem, styleVO.getLeftSpace());
        int rightPadding = Dp.toPxForView(itemFlowItem, styleVO.getRightSpace());
        itemFlowItem.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    /**
     * The raw list comes from HeaderEntryVO.getTitle() and is turned into a SpannableString by
     * SpannedUtil.
     */
    private static void setTitleText(final TextView textView, final List pairTexts) {
        if (textView == null) {
            return;
        } else if (CollectionUtil.isEmpty(pairTexts)) {
            textView.setText("");
            textView.setVisibility(GONE);

            return;
        }

        final SpannableString spannedText = SpannedUtil.buildSpannable(textView.getContext(), pairTexts);

        // A non-empty list can still produce empty text, and the view is then hidden.
        if (StringUtil.isEmptyText(spannedText)) {
            textView.setVisibility(GONE);
        } else {
            textView.setText(spannedText);
            textView.setVisibility(VISIBLE);
        }
    }

    /**
     * 현재 View RectF 을 Screen 좌표로 반환한다.
     */
    static RectF getViewRectOnScreen(@NonNull final View view) {
        // getLocationOnScreen fills the top-left corner, and the size comes from the measured
        // dimensions, so the view must already be measured; location (10, 200) with a 100x40 size
        // gives RectF(10, 200, 110, 240).
        final int[] xy = new int[2];
        view.getLocationOnScreen(xy);

        return new RectF(xy[0], xy[1], xy[0] + view.getMeasuredWidth(), xy[1] + view.getMeasuredHeight());
    }
}
