/*
 * Shows one additional bundle option as a checkbox row with an icon, title, price, description, a
 * change link and an optional help icon. setData stores the option and calls refresh, which picks
 * one item through findSelectedItem and draws it through bindItem. Clicks go to the
 * OnBundleOptionClickListener from setListener: the checkbox row reports a selection with
 * isShowOptionPicker false, the change link reports it with true, and the help icon reports its
 * help URL. The click handlers read the listener field only when a click happens, so setListener
 * may be called before or after setData.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionLayoutVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalBundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class AdditionalBundleOptionCheckBoxView extends RelativeLayout {

    public interface OnBundleOptionClickListener {
        /**
         * 번들 옵션 아이템 클릭
         *
         * @param optionVO              옵션 데이터
         * @param selectedOptionItemVO  선택항목 데이터
         */
        void onItemSelected(@NonNull final AdditionalBundleOptionVO optionVO, @NonNull AdditionalBundleOptionItemVO selectedOptionItemVO, boolean isShowOptionPicker);

        /**
         * 도움말 클릭
         *
         * @param optionVO  옵션 데이터
         * @param helpUrl   도움말 url
         */
        void onHelpClicked(@NonNull final AdditionalBundleOptionVO optionVO, @Nullable String helpUrl);
    }

    /**
     * Option last given to setData; refresh does nothing while it is null.
     */
    @Nullable
    private AdditionalBundleOptionVO data;

    @Nullable
    private OnBundleOptionClickListener listener;

    private CheckBox checkBox;
    private ImageView iconImage;
    private ImageView infoImage;
    private TextView titleText;
    private TextView priceText;
    private TextView descriptionText;
    private TextView changeText;
    private ViewGroup layoutCheckbox;

    public AdditionalBundleOptionCheckBoxView(@NonNull Context context) {
        // -1 means no custom layout, and initViews then falls back to the default bundle option
        // layout.
        this(context, -1);
    }

    public AdditionalBundleOptionCheckBoxView(@NonNull Context context, @LayoutRes int layoutRes) {
        this(context, layoutRes, null);
    }

    public AdditionalBundleOptionCheckBoxView(@NonNull Context context, @LayoutRes int layoutRes, @Nullable AttributeSet attr) {
        this(context, layoutRes, attr, 0);
    }

    public AdditionalBundleOptionCheckBoxView(@NonNull Context context, @LayoutRes int layoutRes, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(layoutRes);
    }

    /**
     * Returns null when the option has no items. For a multiple option the last item flagged
     * selected wins, and if none is flagged the first item is chosen and marked selected on the
     * data itself, so later refreshes find the same one. For a single option the first item is
     * used whatever its flags. Example: multiple option with items A, B(selected), C(selected)
     * gives C.
     */
    private AdditionalBundleOptionItemVO findSelectedItem(@NonNull AdditionalBundleOptionVO optionVO) {
        final List<AdditionalBundleOptionItemVO> optionItems = optionVO.getItems();
        if (CollectionUtil.isEmpty(optionItems)) {
            return null;
        }

        AdditionalBundleOptionItemVO selectedItem = null;
        if (optionVO.isMultiple()) {
            for (AdditionalBundleOptionItemVO itemVO : optionItems) {
                if (itemVO.isSelected()) {
                    selectedItem = itemVO;
                }
            }

            if (selectedItem == null) {
                selectedItem = optionItems.get(0);
                selectedItem.setSelected(true);
            }
        } else {
            selectedItem = optionItems.get(0);
        }
        return selectedItem;
    }

    private void initViews(@LayoutRes int layoutRes) {
        if (layoutRes == -1) {
            layoutRes = R.layout.sdp_view_bundle_option;
        }

        // inflate attaches the layout to this view, so the lookups below search the inflated
        // children.
        View v = inflate(getContext(), layoutRes, this);
        layoutCheckbox = v.findViewById(R.id.layout_checkbox);
        checkBox        = v.findViewById(R.id.checkbox_option);
        iconImage       = v.findViewById(R.id.image_icon);
        infoImage       = v.findViewById(R.id.image_info);
        titleText       = v.findViewById(R.id.text_title);
        priceText       = v.findViewById(R.id.text_price);
        descriptionText = v.findViewById(R.id.text_description);
        changeText      = v.findViewById(R.id.text_change);
    }

    private void onCheckboxClick(final AdditionalBundleOptionVO optionVO, AdditionalBundleOptionItemVO optionItemVO, final View v) {
        if (listener != null) {
            listener.onItemSelected(optionVO, optionItemVO, false);
        }
    }

    /**
     * 변경하기 클릭시 옵션 선택 피커 표시를 요청함
     */
    private void onItemClick(final AdditionalBundleOptionVO optionVO, AdditionalBundleOptionItemVO optionItemVO, final View v) {
        if (listener != null) {
            listener.onItemSelected(optionVO, optionItemVO, true);
        }
    }

    /**
     * resourceVO is the help icon resource captured at bind time; the URL it yields may be null,
     * as the listener contract allows.
     */
    private void onHelpClick(final AdditionalBundleOptionVO optionVO, SdpResourceVO resourceVO, final View v) {
        if (listener != null) {
            listener.onHelpClicked(optionVO, resourceVO.getHelpUrl());
        }
    }

    /**
     * Returns without touching any view when the item has no layout info, so the previous binding
     * stays on screen.
     */
    private void bindItem(@NonNull final AdditionalBundleOptionVO optionVO, @NonNull AdditionalBundleOptionItemVO optionItemVO) {
        AdditionalBundleOptionLayoutVO optionLayoutVO = optionItemVO.getAtfBundleItemInfo();
        if (optionLayoutVO == null) {
            return;
        }

        boolean isSelected   = optionItemVO.isSelected();
        // For a multiple option a default item always shows unchecked and other items follow their
        // checked flag; for a single option the checkbox mirrors selected. Example: multiple
        // option, isDefault true, isChecked true gives an unchecked box.
        boolean checked      = optionVO.isMultiple() ? (optionItemVO.isDefault() ? false : optionItemVO.isChecked()) : isSelected;
        boolean enabled      = optionItemVO.isEnabled();
        // The change link appears only for a multiple option whose bound item is selected and is
        // not the default.
        boolean showChange   = optionVO.isMultiple() && optionItemVO.isSelected() && !optionItemVO.isDefault();
        // A disabled item is passed as sold out to the text and image helpers.
        boolean showSoldOut  = !enabled;

        layoutCheckbox.setClickable(enabled);
        // Listeners are replaced on every bind so each one captures the option and item currently
        // shown.
        layoutCheckbox.setOnClickListener(v -> onCheckboxClick(optionVO, optionItemVO, v));

        checkBox.setChecked(checked);
        checkBox.setEnabled(enabled);

        changeText.setVisibility(showChange ? VISIBLE : GONE);
        changeText.setOnClickListener(v -> onItemClick(optionVO, optionItemVO, v));

        SdpTextUtil.setText(titleText, optionLayoutVO.getTitle(), showSoldOut);
        SdpTextUtil.setText(priceText, optionLayoutVO.getPrice(), showSoldOut);
        SdpTextUtil.setText(descriptionText, optionLayoutVO.getDescription(), showSoldOut);

        final SdpResourceVO iconResourceVO = optionLayoutVO.getIcon();
        // With no icon resource the icon view keeps whatever it showed before, while a missing
        // help icon is hidden below.
        if (iconResourceVO != null) {
            SdpImageUtil.loadImage(iconImage, iconResourceVO.getUrl(), iconResourceVO.getWidth(), iconResourceVO.getHeight(), showSoldOut);
        }

        final SdpResourceVO helpResourceVO = optionLayoutVO.getHelpIcon();
        if (helpResourceVO != null) {
            infoImage.setVisibility(VISIBLE);
            SdpImageUtil.loadImage(infoImage, helpResourceVO.getUrl(), helpResourceVO.getWidth(), helpResourceVO.getHeight(), showSoldOut);
            infoImage.setOnClickListener(v -> onHelpClick(optionVO, helpResourceVO, v));
        } else {
            infoImage.setVisibility(GONE);
        }
    }

    /**
     * Re-reads the selection flags from the stored option, so a caller can change the option's
     * items and redraw by calling refresh without a new setData.
     */
    public void refresh() {
        if (data == null) {
            return;
        }

        AdditionalBundleOptionItemVO selectedItem = findSelectedItem(data);
        if (selectedItem != null) {
            bindItem(data, selectedItem);
        }
    }
    public void setData(@NonNull AdditionalBundleOptionVO data) {
        this.data = data;
        refresh();
    }

    public void setListener(@Nullable OnBundleOptionClickListener listener) {
        this.listener = listener;
    }
}
