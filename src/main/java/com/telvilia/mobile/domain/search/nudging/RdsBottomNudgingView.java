/*
 * Renders a nudge as a MessageBox attached to a container view and routes taps and swipes to a
 * BottomNudgingViewListener. setData builds a fresh MessageBox on each call, and the other members
 * act on it; show and dismiss do nothing before the first call. The box appears 200 ms after show
 * on the main thread. Except for buying-guide data, it gets a Material behavior that hides it
 * while the content scrolls. An optional icon loads asynchronously and is prepended to the text
 * when its bitmap arrives.
 */
package com.telvilia.mobile.domain.search.nudging;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.domainmodel.search.NudgingData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.rds.RdsStyleUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.units.IconType;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.util.List;

public class RdsBottomNudgingView implements BaseBottomNudgingView {

    @NonNull private Context     context;
    @NonNull private ViewGroup   container;
    @Nullable private String     viewType;
    @Nullable private BottomNudgingViewListener listener;
    @NonNull private Handler     handler = new Handler(Looper.getMainLooper());
    @Nullable private MessageBox messageBox;

    public RdsBottomNudgingView(@NonNull final Context context, @NonNull final ViewGroup container) {
        this.context   = context;
        this.container = container;
    }

    @Nullable
    private CoordinatorLayout.Behavior createBehavior() {
        // Buying-guide boxes get no behavior at all; others get the Material behavior that slides
        // a bottom view away on scroll.
        if (NudgingViewController.VIEW_TYPE_BUYING_GUIDES.equals(viewType)) {
            return null;
        }

        return new HideBottomViewOnScrollBehavior<View>();
    }

    private void onEndButtonClicked(final NudgingData nudgingData, View view) {
        // A text button exists only when the data has a call to action, so a tap on it counts as
        // the action; a tap on the close icon counts as a dismissal.
        if (messageBox.getIconType() == IconType.TEXT_BUTTON) {
            if (listener != null) {
                listener.onActionClicked(nudgingData);
            }
        } else {
            if (listener != null) {
                listener.onDismissed(nudgingData);
            }
        }
    }

    private void applyIcon(final ImageVO image, final Bitmap bitmap) {
        if (bitmap != null) {
            final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            // The one-space builder carries the image span, and the title or text is appended
            // after it.
            final SpannableStringBuilder builder = new SpannableStringBuilder(" ");

            SpannedUtil.setImageSpan(drawable, builder, Dp.toPixelSize(context, image.getWidth()), Dp.toPixelSize(context, image.getHeight()), 0, Dp.toPixelSize(context, 6), 0, 1);

            // The icon goes before the title when there is one, otherwise before the body text;
            // with neither, nothing is changed.
            if (!TextUtils.isEmpty(messageBox.getTitle())) {
                builder.append(messageBox.getTitle());
                messageBox.setTitle(builder);
            } else if (!TextUtils.isEmpty(messageBox.getText())){
                builder.append(messageBox.getText());
                messageBox.setText(builder);
            }
        }
    }

    private void showIcon() {
        final int padding = Dp.dpToPx(10, context);
        // Padding of 10 dp is passed for three of the four insets, and the behavior is attached
        // only after the box is shown.
        messageBox.show(container, null, padding, 0, padding, padding, true);
        messageBox.setCoordinatorLayoutBehavior(createBehavior());
    }

    @Override
    public void show() {
        showAnimated();
    }

    @Override
    public void showAnimated() {
        if(messageBox != null) {
            // showIcon runs 200 ms later on the main thread, so show has no immediate path.
            handler.postDelayed(() -> showIcon(), 200L);
        }
    }

    @Override
    public void dismiss(@NonNull final boolean clearBehavior) {
        if(messageBox != null) {
            // With clearBehavior true the scroll behavior is detached before hiding; hide keeps it
            // attached.
            if(clearBehavior) {
                clearBehavior();
            }
            messageBox.hide();
        }
    }

    @Override
    public void hide() {
        dismiss(false);
    }

    public void clearBehavior() {
        if(!NudgingViewController.VIEW_TYPE_BUYING_GUIDES.equals(viewType)) {
            messageBox.setCoordinatorLayoutBehavior(null);
        }
    }

    public void setViewType(@Nullable final String viewType) {
        this.viewType = viewType;
    }

    @Override
    public void setBottomNudgingViewListener(@Nullable BottomNudgingViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setData(@NonNull final NudgingData nudgingData) {
        setViewType(nudgingData.getViewType());

        final MessageBox.Style style = RdsStyleUtil.getMessageBoxStyle(nudgingData.getRdsComponentVO());
        messageBox = MessageBox.create(context, style);
        messageBox.setMinWidth(0);

        // Without a call to action the box shows a close icon and cannot be swiped away. With one,
        // it shows the call-to-action text as a button, with HTML markup reduced to plain text,
        // and swiping dismisses it.
        if (nudgingData.getCallToAction() == null) {
            messageBox.setIconType(IconType.ICON);
            messageBox.setEndIconResource(R.drawable.rds_ic_close_outline);
            messageBox.setEndIconTintColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.rds_bluegray_400)));
            messageBox.setCanSwipeDismissView(false);
        } else {
            messageBox.setIconType(IconType.TEXT_BUTTON);
            messageBox.setButtonText(SpannedUtil.fromHtml(nudgingData.getCallToAction().getText()).toString());
            messageBox.setCanSwipeDismissView(true);
        }

        messageBox.setEndButtonListener(v -> onEndButtonClicked(nudgingData, v));
        messageBox.setSwipeListener(new MessageBox.SwipeListener() {
            @Override
            public void onSwipe() {
                if (listener != null) {
                    listener.onDismissed(nudgingData);
                }
            }
            @Override
            public boolean isSwipeConsumed() {
                return true;
            }
        });

        // With both message and sub message, the first becomes the title and the second the body.
        // With only one, it becomes the body and no title is set. With neither, the text is set to
        // null.
        if (nudgingData.getMessage() != null && nudgingData.getSubMessage() != null) {
            messageBox.setTitle(SpannedUtil.fromTextAttributes(nudgingData.getMessage(), false, null, null));
            messageBox.setText(SpannedUtil.fromTextAttributes(nudgingData.getSubMessage(), false, null, null));
        } else {
            SpannableStringBuilder sb = null;

            final List<TextAttributeVO> attributes = nudgingData.getMessage() != null ? nudgingData.getMessage() : nudgingData.getSubMessage();
            if (attributes != null) {
                sb = SpannedUtil.fromTextAttributes(attributes, false, null, null);
            }

            messageBox.setText(sb);
        }

        final ImageVO img = nudgingData.getIcon();
        // The icon loads only with a non-empty URL and a positive width and height; applyIcon runs
        // when the bitmap arrives, after setData has returned.
        if (img != null && StringUtil.isNotEmpty(img.getUrl()) && img.getWidth() > 0 && img.getHeight() > 0) {
            ImageLoader.getInstance().load(img.getUrl()).fetchBitmap(bitmap -> applyIcon(img, bitmap));
        }
    }
}
