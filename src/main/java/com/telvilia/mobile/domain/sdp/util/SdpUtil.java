/*
 * Builds view trees for benefit and header-entry items from server-provided value objects, and
 * also holds static helpers for layout rules, measurement, tooltips, strings and time.
 * createAdditionalBenefitView inflates a container and adds an optional right-hand button. It then
 * adds one horizontal row per non-empty entry list. createEntryRow and createFlowLayout both turn
 * entries into views through createEntryView, which binds the text, badge, images, style, click
 * handling and padding. Tooltips live as children of the first child of the nearest enclosing
 * NestedScrollView and are found again by tag, so toggleToolTip and removeTaggedToolTip must be
 * given the same tag string. The scheme handler for clicks comes from a single static lazy field
 * shared by all entries.
 */
package com.telvilia.mobile.domain.sdp.util;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.rds.TagUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAdditionalBenefitItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHeaderEntryListVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.view.SdpWowCcidItemViewRenderer;
import com.telvilia.mobile.domain.sdp.widget.MessageBoxToolTipView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ColorUtilKt;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.Tag;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class SdpUtil {

    /**
     * Shared by every click bound in bindEntryClick; get() is called only inside the click
     * callback, when an entry with a scheme URI is tapped.
     */
    @NonNull
    private static ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * Logs the item's impression as soon as the view is built, so each call logs once whether or
     * not the view is ever shown. The same rightButtonClickListener goes to the right button and
     * to every content entry, so it fires for any of them that has an action type but no scheme
     * URI.
     */
    @Nullable
    public static ViewGroup createAdditionalBenefitView(@NonNull SdpAdditionalBenefitItemVO additionalBenefitVO,
                                                        @NonNull final Context context, final boolean isDimmed,
                                                        @Nullable View.OnClickListener rightButtonClickListener) {
        // Inflated with a null parent, so the layout's root layout params are dropped; the size is
        // set below only when the style gives both dimensions.
        final ViewGroup itemLayout = (ConstraintLayout) LayoutInflater.from(context)
                .inflate(R.layout.sdp_view_item_additional_benefit, null);
        final LinearLayout contentLayout = itemLayout.findViewById(R.id.content);
        final LinearLayout rightButtonLayout = itemLayout.findViewById(R.id.right_button);

        ComponentLogFacade.logImpression(additionalBenefitVO.getLogging());

        // right button entry
        if (additionalBenefitVO.getRightButton() != null) {
            final ViewGroup rightButton = createEntryView(
                    context,
                    isDimmed,
                    additionalBenefitVO.getRightButton(),
                    rightButtonClickListener
            );
            final StyleVO rightButtonStyle = additionalBenefitVO.getRightButton().getStyle();
            // Only the exact string TOP moves the button to the top of its column; any other align
            // value, or no style at all, keeps the inflated gravity.
            if (rightButtonStyle != null && "TOP".equals(rightButtonStyle.getAlign())) {
                rightButtonLayout.setGravity(Gravity.TOP);
            }
            rightButtonLayout.addView(rightButton);
        }

        // contents
        if (CollectionUtil.isNotEmpty(additionalBenefitVO.getContents())) {
            for (final SdpHeaderEntryListVO entryList : additionalBenefitVO.getContents()) {
                // Null lists and lists with no entries are skipped here; createEntryRow would
                // return null for an empty list anyway, which the check below also covers.
                if (entryList != null && !CollectionUtil.isEmpty(entryList.getContents())) {
                    final LinearLayout row = createEntryRow(
                            entryList.getContents(),
                            context,
                            isDimmed,
                            rightButtonClickListener
                    );
                    if (row != null) {
                        contentLayout.addView(row);
                    }
                }
            }
        }

        final StyleVO style = additionalBenefitVO.getStyle();

        // A null style leaves the inflated padding untouched.
        applyPadding(style, itemLayout);

        // width, height
        if (style != null && style.getHeight() > 0 && style.getWidth() > 0) {
            final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    Dp.toPixel(context, style.getWidth()),
                    Dp.toPixel(context, style.getHeight())
            );
            itemLayout.setLayoutParams(lp);
        }

        return itemLayout;
    }

    /**
     * Returns null for an empty list, but a list holding only null entries still yields an empty
     * FlowLayoutV2. The spacing handed to setSpacing is 8 dp converted to pixels, paired with 0.
     */
    @Nullable
    public static FlowLayoutV2 createFlowLayout(@NonNull final List<HeaderEntryVO> entries,
                                                @NonNull final Context context,
                                                final boolean isDimmed,
                                                @Nullable final View.OnClickListener itemClickListener) {
        if (CollectionUtil.isEmpty(entries)) {
            return null;
        }
        final int margin = Dp.toPx(8, context);

        final FlowLayoutV2 flowLayout = new FlowLayoutV2(context);
        flowLayout.setSpacing(margin, 0);

        for (final HeaderEntryVO entryVO : entries) {
            if (entryVO == null) {
                continue;
            }

            flowLayout.addView(createEntryView(context, isDimmed, entryVO, itemClickListener));
        }
        return flowLayout;
    }

    /**
     * Each call inflates a fresh item and logs its impression. The entry itself is stored as the
     * view's tag, so code that receives the view, such as itemClickListener, can read the entry
     * back.
     */
    @NotNull
    public static ViewGroup createEntryView(@NonNull final Context context,
                                            final boolean isDimmed,
                                            @NonNull final HeaderEntryVO headerEntryVO,
                                            @Nullable final View.OnClickListener itemClickListener) {
        final ConstraintLayout itemLayout = (ConstraintLayout) LayoutInflater.from(context)
                .inflate(R.layout.sdp_view_item_flow_layout, null);
        final TextView textView = itemLayout.findViewById(R.id.content);
        final TextView alignContent = itemLayout.findViewById(R.id.alignContent);
        final ImageView leftDrawable = itemLayout.findViewById(R.id.left_drawable);
        final ImageView rightDrawable = itemLayout.findViewById(R.id.right_drawable);
        final Tag leftBadge = itemLayout.findViewById(R.id.left_badge);

        // Dimming lowers only the text and the two images to 40% opacity; the badge, the
        // background and alignContent keep full opacity.
        final float alpha = isDimmed ? 0.4f : 1;
        textView.setAlpha(alpha);
        leftDrawable.setAlpha(alpha);
        rightDrawable.setAlpha(alpha);

        itemLayout.setVisibility(View.VISIBLE);

        itemLayout.setTag(headerEntryVO);

        SdpTextUtil.setText(textView, headerEntryVO.getTitle());
        // alignContent receives the same title text; when the style asks for TOP alignment, both
        // images later have their top and bottom pinned to this view.
        alignContent.setText(SdpTextUtil.buildText(headerEntryVO.getTitle()));
        TagUtil.bindTag(leftBadge, headerEntryVO.getLeftTag());

        final StyleVO styleVO = headerEntryVO.getStyle();
        applyStyleToEntry(styleVO, context, itemLayout, textView);

        final ImageVO imageVO = headerEntryVO.getImage();

        if (imageVO != null) {
            // 아이콘의 경우 tintColor를 입혀준다.
            if (imageVO.getTintColor() != null) {
                // Only the left image is tinted; "#ffffff" is the fallback passed to parseColor.
                // SRC_ATOP paints the colour only where the image already has pixels, keeping its
                // shape.
                leftDrawable.setColorFilter(
                        ColorUtilKt.parseColor(imageVO.getTintColor(), "#ffffff"),
                        PorterDuff.Mode.SRC_ATOP
                );
            }
            // The requested size is the image's dp width and height converted to pixels; for
            // example, a 16 by 16 image loads at 48 by 48 pixels on a screen with density 3.
            ImageLoader.getInstance().load(imageVO.getUrl())
                    .resize(
                            Dp.toPx(imageVO.getWidth(), context),
                            Dp.toPx(imageVO.getHeight(), context)
                    )
                    .into(leftDrawable);

            // The constraint change is made right after the load request; alignDrawableToContent
            // clones the constraints as they stand now.
            if (styleVO != null && "TOP".equals(styleVO.getAlign())) {
                alignDrawableToContent(itemLayout, R.id.left_drawable);
            }

            leftDrawable.setVisibility(View.VISIBLE);
        } else {
            leftDrawable.setVisibility(View.GONE);
        }

        final ImageVO rightImageVO = headerEntryVO.getRightImage();

        if (rightImageVO != null) {
            ImageLoader.getInstance().load(rightImageVO.getUrl())
                    .resize(
                            Dp.toPx(rightImageVO.getWidth(), context),
                            Dp.toPx(rightImageVO.getHeight(), context)
                    )
                    .into(rightDrawable);

            if (styleVO != null && "TOP".equals(styleVO.getAlign())) {
                alignDrawableToContent(itemLayout, R.id.right_drawable);
            }

            rightDrawable.setVisibility(View.VISIBLE);
        } else {
            rightDrawable.setVisibility(View.GONE);
        }

        // The left padding is applied as the text's left margin, in pixels converted from dp; zero
        // or negative keeps the margin from the layout.
        if (headerEntryVO.getImageLeftPadding() > 0 && textView.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
            lp.leftMargin = Dp.toPx(headerEntryVO.getImageLeftPadding(), context);
            textView.setLayoutParams(lp);
        }

        // Likewise, the right padding becomes the right image's right margin, and only when it is
        // positive.
        if (headerEntryVO.getRightImageRightPadding() > 0 && rightDrawable.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) rightDrawable.getLayoutParams();
            lp.rightMargin = Dp.toPx(headerEntryVO.getRightImageRightPadding(), context);
            rightDrawable.setLayoutParams(lp);
        }

        // A listener is bound only when the entry has a scheme URI or an action type.
        bindEntryClick(headerEntryVO, itemLayout, context, itemClickListener);

        // Padding is applied last, after applyStyleToEntry has set the background and minimum size
        // from the same style.
        applyPadding(styleVO, itemLayout);

        ComponentLogFacade.logImpression(headerEntryVO.getLogging());

        return itemLayout;
    }

    /**
     * Returns null for an empty list. Entries whose hasButtonInLastLine is true are built by
     * SdpWowCcidItemViewRenderer instead, and they are skipped when it returns null; those views
     * do not receive itemClickListener. Every child is added with wrap-content params.
     */
    @Nullable
    public static LinearLayout createEntryRow(@NonNull final List<HeaderEntryVO> entries,
                                              @NonNull final Context context,
                                              final boolean isDimmed,
                                              @Nullable final View.OnClickListener itemClickListener) {
        if (CollectionUtil.isEmpty(entries)) {
            return null;
        }
        final int margin = Dp.toPx(8, context);
        final LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setDividerPadding(margin);
        for (final HeaderEntryVO entryVO : entries) {
            if (entryVO == null) {
                continue;
            }
            final ViewGroup view;
            if (entryVO.hasButtonInLastLine()) {
                view = new SdpWowCcidItemViewRenderer(context, isDimmed, entryVO).createView();
                if (view == null) {
                    continue;
                }
            } else {
                view = createEntryView(context, isDimmed, entryVO, itemClickListener);
            }
            row.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return row;
    }

    /**
     * The scheme URI takes precedence on click: it is passed to the scheme handler and a click is
     * logged. Only when there is no URI does itemClickListener run, receiving the item layout
     * whose tag is the entry. A click is logged only on the scheme path.
     */
    private static void bindEntryClick(@NonNull final HeaderEntryVO entryVO,
                                       @NonNull final ConstraintLayout itemLayout,
                                       @NonNull final Context context,
                                       @Nullable final View.OnClickListener itemClickListener) {
        if (StringUtil.isNotEmpty(entryVO.getSchemeUri()) || StringUtil.isNotEmpty(entryVO.getActionType())) {
            WidgetUtil.setClickListener(itemLayout, clicked -> {
                if (StringUtil.isNotEmpty(entryVO.getSchemeUri())) {
                    schemeHandlerLazy.get().j(context, entryVO.getSchemeUri());
                    ComponentLogFacade.logClick(entryVO.getLogging());
                } else if (itemClickListener != null) {
                    itemClickListener.onClick(itemLayout);
                }
            });
        }
    }

    /**
     * A null style changes nothing. Width and height act as minimums, not fixed sizes, and only
     * when both are positive. A row count of 1 or less leaves the TextView's max lines as
     * inflated.
     */
    private static void applyStyleToEntry(@Nullable final StyleVO styleVO, @NonNull final Context context,
                                          @NonNull final ConstraintLayout itemLayout, @NonNull final TextView textView) {
        if (styleVO != null) {
            final Drawable drawable = WidgetUtil.createBackground(styleVO, context);
            if (drawable != null) {
                itemLayout.setBackgroundDrawable(drawable);
            }

            if (styleVO.getHeight() > 0 && styleVO.getWidth() > 0) {
                itemLayout.setMinimumWidth(Dp.toPixel(context, styleVO.getWidth()));
                itemLayout.setMinimumHeight(Dp.toPixel(context, styleVO.getHeight()));
            }

            if (styleVO.getRowCount() > 1) {
                textView.setMaxLines(styleVO.getRowCount());
            }
        }
    }

    /**
     * String.split drops trailing empty strings, so a:b: gives [a, b], while :a gives ["", a].
     * Without a colon, the input is returned as the only element.
     */
    @NonNull
    public static String[] splitByColon(@NonNull final String content) {
        return content.contains(":") ? content.split(":") : new String[]{content};
    }

    /**
     * Walks up the parent chain from the view. The first NestedScrollView with at least one child
     * wins, and its first child is cast to ViewGroup, so that child must be a ViewGroup. A scroll
     * view with no children is passed over and the search continues upward. Returns null for a
     * detached view or when no such ancestor exists.
     */
    @Nullable
    private static ViewGroup findScrollContent(@NonNull View sourceView) {
        ViewGroup content;
        // Content Wrapper를 찾기위해 View를 기준으로 depth를 올라가며 NestedScrollView를 찾습니다
        for (ViewParent p = sourceView.getParent(); p != null; p = p.getParent()) {
            if (p instanceof NestedScrollView && ((NestedScrollView) p).getChildCount() > 0) {
                // Content Wrapper는 첫번째 자식 노드입니다
                content = (ViewGroup) ((NestedScrollView) p).getChildAt(0);
                return content;
            }
        }

        return null;
    }

    /**
     * Uses the hosting activity's hash when ActivityUtil finds one, so different contexts wrapping
     * the same activity give the same key. Otherwise it falls back to the context's own hash. Hash
     * codes can collide, so equal keys do not prove the same object.
     */
    public static int getActivityKey(@NonNull Context context) {
        Activity act = ActivityUtil.findActivity(context);
        if (act != null) {
            return act.hashCode();
        }
        return context.hashCode();
    }

    @NonNull
    public static String getStringOrEmpty(@StringRes int id) {
        // Only Resources.NotFoundException is caught: an unknown id is logged at debug level and
        // yields an empty string.
        try {
            return ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getString(id);
        } catch (Resources.NotFoundException e) {
            L.d("sdp", "get Resource String failed and resource id :" + id);
            return "";
        }
    }

    /**
     * Keeps today's date in the default time zone and sets the time to 23:59:59.999, one
     * millisecond before the next midnight.
     */
    public static long getTodayEndMillis() {
        final Calendar cal = Calendar.getInstance();

        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);

        return cal.getTimeInMillis();
    }

    /**
     * GONE views count as 0, while INVISIBLE views are still measured. Both axes use UNSPECIFIED,
     * so the result is the natural width without parent limits, and the view's stored measured
     * size is overwritten. With includeMargin and margin params, both side margins are added; for
     * example, a width of 120 px with 8 px on each side gives 136.
     */
    public static int measureWidth(@NonNull View view, boolean includeMargin) {
        if (view.getVisibility() == View.GONE) {
            return 0;
        }

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measure = view.getMeasuredWidth();

        if (includeMargin && lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) lp;
            measure += margin.leftMargin + margin.rightMargin;
        }

        return measure;
    }

    /**
     * True only when at least one enabled accessibility service offers spoken feedback; services
     * with other feedback types do not count.
     */
    public static boolean isAccessibilityEnabled() {
        AccessibilityManager am = (AccessibilityManager)
                ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getSystemService(Context.ACCESSIBILITY_SERVICE);

        return am != null && !am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty();
    }

    /**
     * Zero and negative values become an empty string; for example, 0 gives "" and 15 gives "15".
     */
    @NonNull
    public static String formatLongOrEmpty(long value) {
        return (value > 0L) ? String.valueOf(value) : "";
    }

    @NonNull
    public static String extractPlainText(@Nullable List<TextAttributeVO> attrs) {
        if (attrs == null || attrs.isEmpty()) {
            return "";
        }

        TextAttributeVO attr = attrs.get(0);
        if (attr == null) {
            return "";
        }

        String text = attr.getText();
        return (text != null) ? text.replaceAll(",", "") : "";
    }

    /**
     * Does nothing when the view has no scroll content ancestor or when no view with this tag
     * exists there.
     */
    public static void removeTaggedToolTip(@NonNull final View view, @NonNull final String tag) {
        ViewGroup group = findScrollContent(view);
        if (group == null) {
            return;
        }
        View toolTipView = group.findViewWithTag(tag);
        if (toolTipView != null) {
            group.removeView(toolTipView);
        }
    }

    /**
     * Clones the current constraints and connects the image's top and bottom to alignContent,
     * which centres it vertically on that view. applyTo then writes the edited copy back to the
     * layout.
     */
    private static void alignDrawableToContent(@NonNull ConstraintLayout layout, int drawableId) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(layout);
        constraintSet.connect(drawableId, ConstraintSet.TOP, R.id.alignContent, ConstraintSet.TOP);
        constraintSet.connect(drawableId, ConstraintSet.BOTTOM, R.id.alignContent, ConstraintSet.BOTTOM);
        constraintSet.applyTo(layout);
    }

    /**
     * The style's four spaces are converted by Dp.toPixelSize using the target view. setPadding
     * takes left, top, right, bottom, so start and end land on the left and right edges.
     */
    public static void applyPadding(@Nullable StyleVO style, @NonNull View targetView) {
        if (style == null) {
            return;
        }

        final int top = Dp.toPixelSize(targetView, style.getTopSpace());
        final int start = Dp.toPixelSize(targetView, style.getLeftSpace());
        final int end = Dp.toPixelSize(targetView, style.getRightSpace());
        final int bottom = Dp.toPixelSize(targetView, style.getBottomSpace());

        targetView.setPadding(start, top, end, bottom);
    }

    /**
     * Returns true only when a tooltip was added. It returns false when an existing tooltip with
     * this tag was removed or when no scroll content was found. The new tooltip is appended as the
     * last child of the scroll content.
     */
    public static boolean toggleToolTip(@NonNull final ToolTipVO toolTipVO, @NonNull final View anchorView,
                                        @NonNull final String tag) {

        ViewGroup group = findScrollContent(anchorView);
        if (group == null) {
            return false;
        }

        // 이미 추가된 ToolTip view를 찾습니다. 모든 ToolTip view에대해 tag가 설정되어있어야 합니다.
        View toolTipView = group.findViewWithTag(tag);

        if (toolTipView != null) {
            // 이미 추가된 ToolTip view가 있다면 제거합니다.
            group.removeView(toolTipView);
            return false;
        }

        // Created with the scroll content's context and given the anchor through setToolTip.
        final MessageBoxToolTipView messageBoxToolTipView = new MessageBoxToolTipView(group.getContext());
        messageBoxToolTipView.setToolTip(toolTipVO, anchorView);
        // ToolTipView를 제거하는 시점을 위해 View마다 tag를 설정합니다.
        messageBoxToolTipView.setTag(tag);
        // 단순히 tooltip view를 클릭했을때 제거합니다.
        messageBoxToolTipView.setOnClickListener(v -> group.removeView(messageBoxToolTipView));

        group.addView(messageBoxToolTipView);
        return true;
    }

    /**
     * Subscribes the consumer to the view's click stream after an operator configured with 500
     * milliseconds; disposing the returned Disposable ends the subscription.
     */
    @NonNull
    public static Disposable subscribeDebouncedClick(@NonNull final View targetView, @NonNull Consumer<Object> consumer) {
        return RxView.a(targetView)
                .y0(500, TimeUnit.MILLISECONDS)
                .p0(consumer);
    }

    /**
     * Has an effect only when the view's params are RelativeLayout params. It places the view
     * below baseId and resets the left margin to 0 while keeping the other three margins. Margins
     * here are raw pixel values.
     */
    public static void alignBelow(@NonNull View target, @IdRes int baseId) {
        if (target.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) target.getLayoutParams();
            rll.addRule(RelativeLayout.BELOW, baseId);
            rll.addRule(RelativeLayout.RIGHT_OF, -1);
            rll.addRule(RelativeLayout.ALIGN_BOTTOM, -1);
            rll.setMargins(0, rll.topMargin, rll.rightMargin, rll.bottomMargin);
        }
    }

    /**
     * These margins are passed to setMargins without conversion, so they are pixels, unlike
     * alignWithMargins, which treats its values as dp.
     */
    public static void alignBelowWithMargins(@NonNull View target, @IdRes int baseId, int left, int top, int right, int bottom) {
        if (target.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) target.getLayoutParams();
            rll.addRule(RelativeLayout.BELOW, baseId);
            rll.addRule(RelativeLayout.RIGHT_OF, -1);
            rll.addRule(RelativeLayout.ALIGN_BOTTOM, -1);
            rll.setMargins(left, top, right, bottom);
        }
    }

    /**
     * Only the left margin changes: it is a dp value converted with WidgetUtil.dpToPx. The view
     * sits to the right of baseId with its bottom aligned to baseId.
     */
    public static void alignEndOfWithMargin(@NonNull View target, @IdRes int baseId, int left) {
        if (target.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) target.getLayoutParams();
            rll.addRule(RelativeLayout.BELOW, -1);
            rll.addRule(RelativeLayout.RIGHT_OF, baseId);
            rll.addRule(RelativeLayout.ALIGN_BOTTOM, baseId);
            rll.setMargins(WidgetUtil.dpToPx(left), rll.topMargin, rll.rightMargin, rll.bottomMargin);
        }
    }

    /**
     * All four margins are dp values converted with WidgetUtil.dpToPx. The bottom is aligned to
     * alignBottomWithId, which can differ from baseId.
     */
    public static void alignWithMargins(@NonNull View target, @IdRes int baseId, @IdRes int alignBottomWithId, int left, int top, int right, int bottom) {
        if (target.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams rll = (RelativeLayout.LayoutParams) target.getLayoutParams();
            rll.addRule(RelativeLayout.BELOW, -1);
            rll.addRule(RelativeLayout.RIGHT_OF, baseId);
            rll.addRule(RelativeLayout.ALIGN_BOTTOM, alignBottomWithId);
            rll.setMargins(
                    WidgetUtil.dpToPx(left),
                    WidgetUtil.dpToPx(top),
                    WidgetUtil.dpToPx(right),
                    WidgetUtil.dpToPx(bottom)
            );
        }
    }

}
