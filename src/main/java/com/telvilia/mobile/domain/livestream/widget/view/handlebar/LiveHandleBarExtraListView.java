/*
 * Shows the subscription price options of a quantity base as a radio list and reports the chosen
 * one to an ItemSelectionListener. setItems clears the group and builds one button per extra item,
 * each tagged with its list index, so a child's position in the group equals its item index. The
 * selected index lives in bindItems, which survives rebinding so the same position is reselected
 * while it is still in range. Bundle mode shows greyed, disabled buttons with no selection. When
 * nothing is built, the selection resets to 0 and the listener receives a null item.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.util.LiveTextUtil;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandlebarExtraItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpQuantityBaseVO;

import java.util.List;

public class LiveHandleBarExtraListView extends FrameLayout {
    /**
     * Index of the selected extra item; it is reset to 0 on a new listener, on an empty bind, or
     * when it falls outside a new list.
     */
    private int bindItems = 0;
    private ItemSelectionListener itemSelectionListener;
    private RadioGroup radioGroup;

    public LiveHandleBarExtraListView(final @NonNull Context context, final @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.live_view_extra_handlebar_list, this);

        radioGroup = findViewById(R.id.handlebar_list_radio_group);
    }

    public interface ItemSelectionListener {
        void onItemSelected(final int selectedItemPosition, final @Nullable SdpHandlebarExtraItemVO extra, final boolean isClicked);
    }

    /**
     * Checks only the button whose group index equals the position, which matches the list index
     * because buttons are added in list order. The listener then gets a null item when the list is
     * null or too short.
     */
    private void selectItem(final int selectedItemPosition, List<SdpHandlebarExtraItemVO> extraList, final boolean isClicked) {
        bindItems = selectedItemPosition;
        for (int i=0; i<radioGroup.getChildCount(); i++) {
            final View childView = radioGroup.getChildAt(i);
            if (childView instanceof RadioButton) {
                ((RadioButton) childView).setChecked(selectedItemPosition == i);
            }
        }

        if (itemSelectionListener != null) {
            SdpHandlebarExtraItemVO item = (extraList == null || extraList.size() <= selectedItemPosition) ? null : extraList.get(selectedItemPosition);
            itemSelectionListener.onItemSelected(selectedItemPosition, item, isClicked);
        }
    }

    /**
     * Only the "subscription" type builds buttons, and type must not be null. Returns whether any
     * button was added.
     */
    public boolean setItems(final SdpQuantityBaseVO baseVO, boolean isBundle, final String type) {
        radioGroup.removeAllViews();

        boolean added;
        if (type.equals("subscription")) {
            added = addRadioButtons(baseVO, isBundle);
        } else {
            added = false;
        }

        // Nothing was shown: reset the selection and notify the listener
        if (!added) {
            bindItems = 0;
            if (itemSelectionListener != null) {
                itemSelectionListener.onItemSelected(0, null, false);
            }
        }
        return added;
    }

    public void setItemSelectionListener(final @Nullable ItemSelectionListener listener) {
        itemSelectionListener = listener;
        bindItems = 0;
    }

    private void onButtonCheckedChanged(final RadioButton radioButton, List<SdpHandlebarExtraItemVO> extraList, CompoundButton buttonView, boolean isChecked) {
        // Reacts only to the button becoming checked, not unchecked, and uses its Integer tag as
        // the item index.
        if (isChecked && (buttonView == radioButton)) {
            if (radioButton.getTag() instanceof Integer) {
                selectItem((int) radioButton.getTag(), extraList, true);
            }
        }
    }

    private boolean addRadioButtons(SdpQuantityBaseVO baseVO, boolean isBundle) {
        List<SdpHandlebarExtraItemVO> extraList = baseVO == null ? null : baseVO.getExtraHandleBarListSubscription();

        if (extraList == null || extraList.isEmpty()) {
            return false;
        }

        // Example: a stored index of 5 with a three-item list resets to 0, so the first button is
        // selected.
        if (bindItems >= extraList.size()) {
            bindItems = 0;
        }

        for (int i = 0 ; i < extraList.size() ; i++) {
            final SdpHandlebarExtraItemVO item = extraList.get(i);
            final RadioButton itemRadio = new RadioButton(getContext());
            itemRadio.setButtonDrawable(com.telvilia.mobile.design.R.drawable.dc_btn_radio_small);
            itemRadio.setPadding(WidgetUtil.pxToDp(8), 0, 0, 0);
            itemRadio.setTag(i);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            if (i == 0) {
                layoutParams.setMargins(0, WidgetUtil.pxToDp(4), 0, 0);
            } else {
                layoutParams.setMargins(0, WidgetUtil.pxToDp(16), 0, 0);
            }
            radioGroup.addView(itemRadio, layoutParams);
            List<TextAttributeVO> priceText = item.getPrice();
            // Bundle mode greys the price text, disables the button and attaches no listener or
            // selection, so the listener is not notified here.
            if (isBundle) {
                itemRadio.setText(LiveTextUtil.buildSpannableWithColor(itemRadio.getContext(),priceText, "#cccccc"));
                itemRadio.setEnabled(false);
            } else {
                itemRadio.setText(LiveTextUtil.buildSpannable(itemRadio.getContext(),priceText));

                ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(itemRadio, (buttonView, isChecked) -> onButtonCheckedChanged(itemRadio, extraList, buttonView, isChecked));
                // Selection runs when the button for the stored index is added, with isClicked
                // false so the listener can tell it apart from a user tap.
                if (i == bindItems) {
                    selectItem(i, extraList, false);
                }
            }
        }

        return true;
    }
}
