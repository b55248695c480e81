/*
 * Clickable footer row showing a name, an arrow and top and bottom dividers inside a container.
 * Clicks on the container reach the registered OnFooterMoreViewListener, if one is set. The
 * setters adjust the container's colour, margin and padding and the visibility of the arrow and
 * dividers. In edit mode no child lookups happen, so those fields stay null.
 */
package com.telvilia.mobile.commonui.widget.list.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class FooterMoreView extends LinearLayout {
    private TextView nameView;
    private RelativeLayout container;
    private View topDivider;
    private View bottomDivider;
    private ImageView arrowView;
    /**
     * Read at click time, so it can be set or replaced after the view is built.
     */
    private OnFooterMoreViewListener listener;


    public interface OnFooterMoreViewListener {
        void onClick(View v);
    }

    public FooterMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * The layout is still inflated in edit mode for previews, but the method returns before child
     * lookups and click wiring.
     */
    private void initViews() {
        final View v = inflate(getContext(), R.layout.common_view_item_footer_more, this);

        if (isInEditMode()) {
            return;
        }

        container = (RelativeLayout) v.findViewById(R.id.layout_slot);
        container.setOnClickListener(this::dispatchClick);
        nameView = (TextView) v.findViewById(R.id.slot_name);
        arrowView = (ImageView) v.findViewById(R.id.image_arrow);
        topDivider = v.findViewById(R.id.top_divider_view);
        bottomDivider = v.findViewById(R.id.bottom_divider_view);


        setClickable(true);
    }

    private void dispatchClick(View view) {

        if (listener != null) {
            listener.onClick(view);
        }
    }

    public void setArrowResource(int drawableId) {
        // A zero or negative drawable id is ignored and keeps the current arrow image.
        if (arrowView != null && drawableId > 0) {
            arrowView.setImageResource(drawableId);
        }
    }

    /**
     * The arrow collapses with GONE, while the dividers use INVISIBLE and keep their space.
     */
    public void setArrowVisible(boolean visible) {
        arrowView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A null or empty colour string leaves the background unchanged.
     */
    public void setBackgroundColor(String colorStr) {
        if (StringUtil.isNotEmpty(colorStr)) {
            container.setBackgroundColor(WidgetUtil.parseColor(colorStr));
        }
    }

    public void setBottomDividerVisibility(boolean visible) {
        bottomDivider.setVisibility(visible ? VISIBLE : View.INVISIBLE);
    }

    /**
     * Applies the StyleVO padding values as container margins. requestLayout makes the changed
     * LayoutParams take effect. Nothing happens unless the container's params are
     * MarginLayoutParams.
     */
    public void setCardViewUIMargin(StyleVO styleVO) {
        if (container != null && container.getLayoutParams() instanceof MarginLayoutParams) {
            ((MarginLayoutParams) container.getLayoutParams()).setMargins(
                    styleVO.getPaddingLeft(),
                    styleVO.getPaddingTop(),
                    styleVO.getPaddingRight(),
                    styleVO.getPaddingBottom());
            container.requestLayout();
        }
    }

    /**
     * Padding is applied only under the same MarginLayoutParams check the margin setter uses.
     */
    public void setCardViewUIPadding(StyleVO styleVO) {
        if (container != null && container.getLayoutParams() instanceof MarginLayoutParams) {
            container.setPadding(
                    styleVO.getPaddingLeft(),
                    styleVO.getPaddingTop(),
                    styleVO.getPaddingRight(),
                    styleVO.getPaddingBottom());
        }
    }

    /**
     * Null data keeps whatever name was shown before.
     */
    public void setFooterContent(HeaderVO data) {
        if (data == null) {
            return;
        }
        setName(data.getName());
    }

    /**
     * Setting a name always makes the name view visible.
     */
    public void setName(String name) {
        nameView.setText(name);
        nameView.setVisibility(VISIBLE);
    }

    public void setOnFooterMoreViewListener(OnFooterMoreViewListener listener) {
        this.listener = listener;
    }

    public void setTopDividerVisibility(boolean visible) {
        topDivider.setVisibility(visible ? VISIBLE : View.INVISIBLE);
    }
}
