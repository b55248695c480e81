/*
 * Builds the tappable entry chips shown in the live handle bar from HeaderEntryVO data, and
 * provides static helpers for measuring views and repositioning them. createFlowLayout wraps one
 * view per non-null entry in a FlowLayoutV2. Each of those views comes from createItemView, which
 * inflates the item layout and binds the title, badge, left and right images, style-driven
 * background, size and padding, and a click handler. Clicks go through onItemClicked, which
 * prefers the entry's scheme URI over the caller's listener. The scheme handler is a single static
 * ModuleLazy shared by every call and is resolved only when a click needs it.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.rds.TagUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.util.LiveTextUtil;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.Tag;

import java.util.List;

public class LiveHandleBarUtil {
    /**
     * Shared by every item this class builds; getModule() is reached only from onItemClicked, when
     * an entry with a scheme URI is tapped.
     */
    private static ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public static FlowLayoutV2 createFlowLayout(List<HeaderEntryVO> entries, Context context, boolean isParentSoldout, final View.OnClickListener onClickListener) {
        // A null or empty list returns null rather than an empty layout, so callers must
        // null-check the result before adding it to a parent.
        if (CollectionUtil.isEmpty(entries)) {
            return null;
        }

        FlowLayoutV2 flowLayoutV2 = new FlowLayoutV2(context);
        // The first spacing argument is 8dp converted to pixels for this context, and the second
        // is 0.
        flowLayoutV2.setSpacing(Dp.toPixels(8, context), 0);

        for (final HeaderEntryVO vo : entries) {
            // Null entries are skipped, so the child count can be smaller than entries.size().
            if (vo == null) {
                continue;
            }

            flowLayoutV2.addView(createItemView(context, isParentSoldout, vo, onClickListener));
        }

        return flowLayoutV2;
    }

    public static ViewGroup createItemView(final Context context, boolean isParentSoldout,
                                           final HeaderEntryVO vo, final View.OnClickListener onClickListener) {
        // Inflating with a null root discards the root element's XML layout params; the
        // FlowLayoutV2 supplies params when the view is added.
        final ConstraintLayout item = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.live_view_item_flow_layout, null);

        TextView textContent = item.findViewById(R.id.content);
        TextView alignTextContent = item.findViewById(R.id.alignContent);
        ImageView leftImage = item.findViewById(R.id.left_drawable);
        ImageView rightImage = item.findViewById(R.id.right_drawable);
        final Tag leftTag = item.findViewById(R.id.left_badge);

        // A sold-out parent dims the text and both images to 40% opacity; the background and the
        // left badge stay fully opaque.
        textContent.setAlpha(isParentSoldout ? 0.4f : 1f);
        leftImage.setAlpha(isParentSoldout ? 0.4f : 1f);
        rightImage.setAlpha(isParentSoldout ? 0.4f : 1f);

        item.setVisibility(View.VISIBLE);
        // Stores the entry on the view, so a listener that receives the item view can read the
        // entry back with getTag().
        item.setTag(vo);
        LiveTextUtil.setAttributedTextDefault(textContent, vo.getTitle());
        // The same title is bound to a second text view; alignToContent uses that view,
        // alignContent, as the vertical anchor for TOP-aligned images.
        alignTextContent.setText(LiveTextUtil.buildSpannable(context, vo.getTitle()));

        TagUtil.bindBadge(leftTag, vo.getLeftTag());

        StyleVO style = vo.getStyle();
        if (style != null) {
            Drawable background = WidgetUtil.createBackgroundDrawable(style, context);

            if (background != null) {
                item.setBackgroundDrawable(background);
            }

            // A minimum size is applied only when both dimensions are positive. For example, width
            // 60 with height 0 leaves the layout's own sizing untouched.
            if (style.getHeight() > 0 && style.getWidth() > 0) {
                item.setMinimumWidth(Dp.convertToPixels(context, style.getWidth()));
                item.setMinimumHeight(Dp.convertToPixels(context, style.getHeight()));
            }
            // A row count of 0 or 1 keeps whatever maxLines the inflated layout defines.
            if (style.getRowCount() > 1) {
                textContent.setMaxLines(style.getRowCount());
            }
        }

        ImageVO imageVO = vo.getImage();
        if (imageVO != null) {
            ImageLoader.newRequester()
                    .load(imageVO.getUrl())
                    .size(Dp.toPixels(Integer.valueOf(imageVO.getWidth()), context), Dp.toPixels(Integer.valueOf(imageVO.getHeight()), context))
                    .into(leftImage);
            // With align "TOP", the image is constrained above and below to alignContent, so it
            // centres on that text instead of keeping its inflated constraints. Any other align
            // value, or a null style, keeps the layout's constraints.
            if (style != null && "TOP".equals(style.getAlign())) {
                alignToContent(item, R.id.left_drawable);
            }
            leftImage.setVisibility(View.VISIBLE);
        } else {
            leftImage.setVisibility(View.GONE);
        }

        ImageVO rightImageVo = vo.getRightImage();
        if (rightImageVo != null) {
            ImageLoader.newRequester()
                    .load(rightImageVo.getUrl())
                    .size(Dp.toPixels(Integer.valueOf(rightImageVo.getWidth()), context), Dp.toPixels(Integer.valueOf(rightImageVo.getHeight()), context))
                    .into(rightImage);
            if (style != null && "TOP".equals(style.getAlign())) {
                alignToContent(item, R.id.right_drawable);
            }
            rightImage.setVisibility(View.VISIBLE);
        } else {
            rightImage.setVisibility(View.GONE);
        }

        // The extra left margin is applied only for a positive value and only when the text sits
        // in ConstraintLayout params; 0 or a negative value keeps the inflated margin.
        if (vo.getImageLeftPadding() > 0 && textContent.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) textContent.getLayoutParams();
            layoutParams.leftMargin = Dp.toPixels(vo.getImageLeftPadding(), context);
            textContent.setLayoutParams(layoutParams);
        }

        if (vo.getRightImageRightPadding() > 0 && rightImage.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rightImage.getLayoutParams();
            layoutParams.rightMargin = Dp.toPixels(vo.getRightImageRightPadding(), context);
            rightImage.setLayoutParams(layoutParams);
        }

        // A listener is installed only when the entry has a scheme URI or an action type. An entry
        // with only an action type falls through to the caller's listener in onItemClicked.
        if (StringUtil.isNotEmpty(vo.getSchemeUri()) || StringUtil.isNotEmpty(vo.getActionType())) {
            ClickHookDispatcher.setOnClickListener(item, view -> onItemClicked(vo, context, onClickListener, item, view));
        }
        
        // This runs after the background is set. A background drawable with its own padding resets
        // the view's padding, so the style spacing applied here wins.
        applyStylePadding(style, item);

        // The exposure log is sent once per view built, at build time, whether or not the view is
        // ever shown.
        if (vo.getLogging() != null) {
            ComponentLogFacade.sendExposureLogs(vo.getLogging());
        }

        return item;
    }

    /**
     * A GONE view counts as 0 width; an INVISIBLE view is still measured. Example: a measured
     * width of 100 with margins of 8 and 12 returns 120 when setMargin is true, and 100 otherwise.
     */
    public static int measureWidth(View view, boolean setMargin) {
        if (view.getVisibility() == View.GONE) {
            return 0;
        }

        final ViewGroup.LayoutParams p = view.getLayoutParams();
        // UNSPECIFIED on both axes measures the view's natural size with no parent limit, so the
        // width can exceed the space actually available.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        if (setMargin && p instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) p;
            width += lp.leftMargin;
            width += lp.rightMargin;
        }
        return width;
    }

    /**
     * A non-empty scheme URI wins: it is opened and a click log is sent, and the listener is not
     * called. Otherwise the listener receives the item view, not the clicked view argument. With
     * no URI and a null listener, a tap does nothing.
     */
    private static void onItemClicked(HeaderEntryVO vo, Context context, View.OnClickListener onClickListener, ConstraintLayout item, View view) {
        if (StringUtil.isNotEmpty(vo.getSchemeUri())) {
            schemeHandlerLazy.getModule().handleUrl(context, vo.getSchemeUri());
            ComponentLogFacade.sendClickLogs(vo.getLogging());
        } else if (onClickListener != null) {
            onClickListener.onClick(item);
        }
    }

    private static void alignToContent(ConstraintLayout parent, int imageViewId) {
        // Cloning copies the item's current constraints, so only the image's top and bottom links
        // change when the set is applied back. Each call starts from a fresh clone.
        ConstraintSet set = new ConstraintSet();
        set.clone(parent);
        set.connect(imageViewId, ConstraintSet.TOP, R.id.alignContent, ConstraintSet.TOP);
        set.connect(imageViewId, ConstraintSet.BOTTOM, R.id.alignContent, ConstraintSet.BOTTOM);
        set.applyTo(parent);
    }

    /**
     * A null style is a no-op and leaves the existing padding in place. Otherwise all four sides
     * are replaced together, each derived through Dp.measureWidth from the item and the style
     * value.
     */
    public static void applyStylePadding(StyleVO styleVO, View item) {
        if (styleVO == null) {
            return;
        }

        int topSpace = Dp.measureWidth(item, styleVO.getTopSpace());
        int leftSpace = Dp.measureWidth(item, styleVO.getLeftSpace());
        int rightSpace = Dp.measureWidth(item, styleVO.getRightSpace());
        int bottomSpace = Dp.measureWidth(item, styleVO.getBottomSpace());
        item.setPadding(leftSpace, topSpace, rightSpace, bottomSpace);
    }

    /**
     * Acts only on RelativeLayout params; any other params type is silently ignored. The left
     * margin is set to 0, and the top, right and bottom margins are kept.
     */
    public static void positionBelow(View item, int anchorId) {
        if (item.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, anchorId);
            // The RIGHT_OF and ALIGN_BOTTOM rules are overwritten with -1 so they no longer
            // reference another view's id.
            layoutParams.addRule(RelativeLayout.RIGHT_OF, -1);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, -1);
            layoutParams.setMargins(0, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        }
    }

    /**
     * Same rule changes as positionBelow, but all four margins are taken from the arguments as
     * given.
     */
    public static void positionBelowWithMargins(View item, int anchorId, int left, int top, int right, int bottom) {
        if (item.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, anchorId);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, -1);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, -1);
            layoutParams.setMargins(left, top, right, bottom);
        }
    }

    /**
     * The inverse of positionBelow: the BELOW rule gets -1, and the item is placed right of
     * idRightOf with its bottom aligned to idAlignBottom. Each margin argument first passes
     * through WidgetUtil.pxToDp before it is set.
     */
    public static void positionRelativeWithMargins(View item, int idRightOf, int idAlignBottom
            , int left, int top, int right, int bottom) {
        if (item.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) item.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW, -1);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, idRightOf);
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, idAlignBottom);
            layoutParams.setMargins(
                    WidgetUtil.pxToDp(left),
                    WidgetUtil.pxToDp(top),
                    WidgetUtil.pxToDp(right),
                    WidgetUtil.pxToDp(bottom));
        }
    }
}
