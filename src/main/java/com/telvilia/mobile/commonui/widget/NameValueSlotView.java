/*
 * A slot row that inflates its layout into itself, then shows one text at a time. setName shows
 * only the name, and setMoreText shows only the more label. Clicks on the slot container go
 * through ClickHookDispatcher to an optional listener. Style setters change the container's
 * background, bottom margin and height, as well as the arrow image and visibility.
 */
package com.telvilia.mobile.commonui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.view.Dp;

public class NameValueSlotView extends LinearLayout {

    public NameValueSlotView(Context context) {
        super(context);
        initViews();
    }

    public NameValueSlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private RelativeLayout layoutSlot;
    private TextView nameView;
    private TextView valueView;
    private TextView descView;
    private TextView moreView;
    private View baselineView;
    private ImageView arrowView;

    private void initViews() {
        // Inflating with this as root attaches the layout and returns this view, so the lookups
        // below search the inflated children.
        View calloutView = View.inflate(getContext(), R.layout.common_view_name_value_slot, this);
        // In edit mode all view fields stay null. setSlotStyle, setArrowResource and
        // setCardViewHeight check for that, while setArrowVisible, setName and both setMoreText
        // overloads do not.
        if (isInEditMode()) return;

        layoutSlot = (RelativeLayout)calloutView.findViewById(R.id.layout_slot);
        // The method reference reads the listener at click time, so a listener set later still
        // receives clicks.
        ClickHookDispatcher.setOnClickListener(layoutSlot,this::onSlotClicked);
        nameView = (TextView)calloutView.findViewById(R.id.slot_name);
        valueView = (TextView)calloutView.findViewById(R.id.slot_value);
        descView = (TextView)calloutView.findViewById(R.id.slot_desc);
        arrowView = (ImageView)calloutView.findViewById(R.id.image_arrow);
        baselineView = calloutView.findViewById(R.id.baseline);
        moreView = (TextView) calloutView.findViewById(R.id.slot_more);
    }

    /**
     * v is the slot container, not this view; with no listener set the click is dropped.
     */
    private void onSlotClicked(View v) {
        if (listener != null) {
            listener.onNameValueSlotClick(v);
        }
    }

    /**
     * Applies only when the container has margin params; setMargins also zeroes left, top and
     * right, and marginBottom is taken as pixels unconverted. A successful call also makes the
     * baseline view visible.
     */
    public void setSlotStyle(final int marginBottom, final int backgroundRes){
        if(layoutSlot != null && layoutSlot.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            layoutSlot.setBackgroundResource(backgroundRes);
            ((MarginLayoutParams) layoutSlot.getLayoutParams()).setMargins(0,0,0, marginBottom);
            layoutSlot.requestLayout();

            if (baselineView != null) {
                baselineView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Delegates to WidgetUtil.applyTextStyle on the more view; unlike setMoreText, it leaves the
     * other texts' visibility alone here.
     */
    public void setMoreTextStyled(final int color, final String text, final boolean showArrow){
        WidgetUtil.applyTextStyle(moreView, color, text, showArrow);
    }

    public void setArrowResource(final int resId){
        // Ids of zero or less are ignored, keeping the current image.
        if(arrowView != null && resId > 0){
            arrowView.setImageResource(resId);
        }
    }

    public void setArrowVisible(boolean isVisible){
        // Uses GONE rather than INVISIBLE so the hidden arrow frees its space.
        arrowView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Passes heightInDp through Dp.convertToPixels before setting it as the container height;
     * without margin params nothing changes.
     */
    public void setCardViewHeight(final int heightInDp){
        if(layoutSlot != null && layoutSlot.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) layoutSlot.getLayoutParams()).height = Dp.convertToPixels(getContext(), heightInDp);
            layoutSlot.requestLayout();
        }
    }

    /**
     * Same visibility effect as the SpannableString overload; only the text type differs.
     */
    public void setMoreText(final String moreText) {
        moreView.setText(moreText);
        moreView.setVisibility(VISIBLE);

        nameView.setVisibility(GONE);
        valueView.setVisibility(GONE);
        descView.setVisibility(GONE);
    }

    /**
     * The reverse of setMoreText: the name becomes the only visible text, with value, description
     * and more hidden.
     */
    public void setName(final String name) {
        nameView.setText(name);
        nameView.setVisibility(VISIBLE);

        valueView.setVisibility(GONE);
        descView.setVisibility(GONE);
        moreView.setVisibility(GONE);
    }

    public void setMoreText(final SpannableString moreText) {
        moreView.setText(moreText);
        moreView.setVisibility(VISIBLE);

        nameView.setVisibility(GONE);
        valueView.setVisibility(GONE);
        descView.setVisibility(GONE);
    }

    public void setOnNameValueSlotViewListener(OnNameValueSlotViewListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setOnNameValueSlotViewListener is called; setting null again stops click
     * callbacks.
     */
    private OnNameValueSlotViewListener listener;

    public interface OnNameValueSlotViewListener {
        void onNameValueSlotClick(View view);
    }
}
