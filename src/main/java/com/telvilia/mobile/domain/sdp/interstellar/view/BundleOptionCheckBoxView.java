/*
 * Builds one selectable bundle option row from a BundleOptionDetailVO: a checkbox, a title, an
 * optional icon and subtitle, an info icon, and either a price or a stock status line. setData is
 * the single binding entry point, and it picks which of these show from the enabled flag and from
 * which fields are present. Clicks on the checkbox and on the info icon go to the listener with
 * the row position. The caller must store that position as an Integer tag on this view.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

public class BundleOptionCheckBoxView extends LinearLayout {

    /**
     * Both callbacks receive this view's Integer tag as the position; nothing here looks the
     * position up elsewhere.
     */
    public interface BundleOptionCheckboxListener {
        void onOptionChecked(int position);
        void onInfoClicked(int position);
    }

    private CheckBox checkBox;
    private TextView title;
    private TextView price;
    private TextView oosStatus;
    private ImageView icon;
    private TextView subtitle;
    private ImageView infoIcon;
    @Nullable
    private BundleOptionCheckboxListener listener;

    public BundleOptionCheckBoxView(Context context) {
        super(context);
        initView();
    }

    public BundleOptionCheckBoxView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    /**
     * The layout is inflated with this view as its root, so its children attach directly here, and
     * the click handlers are wired once.
     */
    private void initView() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);
        View view = LinearLayout.inflate(getContext(),  R.layout.sdp_checkbox_option_item, this);

        checkBox = view.findViewById(R.id.bundle_checkbox);
        checkBox.setOnClickListener(this::onCheckBoxClick);
        title = view.findViewById(R.id.bundle_title);
        icon = view.findViewById(R.id.bundle_icon);
        price = view.findViewById(R.id.bundle_price);
        oosStatus = view.findViewById(R.id.oos_status);
        infoIcon = view.findViewById(R.id.bundle_info_icon);
        subtitle = view.findViewById(R.id.bundle_subtitle);
        infoIcon.setOnClickListener(this::onInfoClick);
    }

    /**
     * A CheckBox toggles itself on click, so the new checked state is already in place when this
     * runs. Nothing is reported when no listener is set or when the tag is missing or not an
     * Integer.
     */
    private void onCheckBoxClick(View view) {
        if (listener != null && getTag() instanceof Integer) {
            listener.onOptionChecked((int) getTag());
        }
    }

    private void onInfoClick(View view) {
        if (listener != null && getTag() instanceof Integer) {
            listener.onInfoClicked((int) getTag());
        }
    }

    /**
     * The subtitle is hidden first, so a row with only an icon never shows a subtitle left from an
     * earlier bind. The image loads only when both the resource and its URL are non-null.
     */
    private void bindIcon(@NonNull BundleOptionDetailVO detailVO, boolean dimmed) {
        subtitle.setVisibility(GONE);

        SdpResourceVO iconImage = detailVO.getIconImage();
        if (iconImage != null && iconImage.getUrl() != null) {
            SdpImageUtil.loadImage(icon, iconImage.getUrl(), iconImage.getWidth(), iconImage.getHeight(), dimmed);
        }
    }

    /**
     * bindIcon hides the subtitle, so making it visible has to come after that call.
     */
    private void bindSubtitle(@NonNull BundleOptionDetailVO detailVO, boolean dimmed) {
        if (detailVO.getIconImage() != null) {
            bindIcon(detailVO, dimmed);
        }

        subtitle.setVisibility(VISIBLE);
        SdpTextUtil.setTextAttributesWithFlag(subtitle, detailVO.getSubtitle(), dimmed);
    }

    public boolean getCheckBoxSelected() {
        return this.checkBox.isChecked();
    }

    /**
     * Disabled rows are drawn dimmed: the title and subtitle get the dim flag, and the info icon
     * drops to 30% opacity.
     */
    public void setData(@NonNull BundleOptionDetailVO data) {
        checkBox.setChecked(data.isSelected());

        boolean enabled = data.isEnabled();
        checkBox.setEnabled(enabled);
        SdpTextUtil.setTextAttributesWithFlag(title, data.getTitle(), !enabled);


        if (enabled) {
            infoIcon.setAlpha(1f);
        } else {
            infoIcon.setAlpha(0.3f);
        }

        // The subtitle shows only when it is non-empty and an icon image exists. With an icon
        // alone the subtitle is hidden. With no icon neither branch runs, and the subtitle keeps
        // its current visibility.
        if (!CollectionUtil.isEmpty(data.getSubtitle()) && data.getIconImage() != null) {
            bindSubtitle(data, !enabled);
        } else if (data.getIconImage() != null) {
            bindIcon(data, !enabled);
        }

        // An enabled row shows its price and hides the stock status; a disabled row shows the
        // stock status dimmed and hides the price.
        if (enabled) {
            SdpTextUtil.setTextAttributesWithFlag(price, data.getPrice(), false);
            oosStatus.setVisibility(GONE);
        } else {
            // 품절 상태일때 노출 할때
            SdpTextUtil.setTextAttributesWithFlag(oosStatus, data.getStockStatus(), true);
            price.setVisibility(GONE);
        }
    }

    public void setListener(@Nullable BundleOptionCheckboxListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the margin in dp and writes the pixel value into the current params, cast to the
     * LinearLayout type that initView installs.
     */
    public void setMarginTop(int margin) {
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.topMargin = Dp.toPx(this, margin);
    }
}
