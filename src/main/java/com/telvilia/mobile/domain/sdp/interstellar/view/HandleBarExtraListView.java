/*
 * Shows extra handlebar items as radio buttons inside an inflated RadioGroup and reports the
 * chosen item to a listener. bindExtraList clears the group and builds one button per item from
 * the base object's subscription list, but only for the "subscription" base type; otherwise it
 * resets the selection to 0 and notifies the listener with a null item. selectedIndex is kept
 * between binds, so an earlier choice survives a rebind while it is still in range. For the
 * regular case, buttons are greyed and disabled, and they get no check listener or initial
 * selection.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHandlebarExtraItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;

import java.util.List;

public class HandleBarExtraListView extends FrameLayout {
    @NonNull
    private final RadioGroup radioGroup;

    /**
     * Reset to 0 by setItemSelectionListener, by a failed bind, or when it falls outside the newly
     * bound list.
     */
    private int selectedIndex = 0;

    @Nullable
    private ItemSelectionListener selectionListener;

    public interface ItemSelectionListener {
        void onItemSelected(int index, @Nullable SdpHandlebarExtraItemVO item, boolean isManualSelection);
    }

    public HandleBarExtraListView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.sdp_view_extra_handlebar_list, this);

        radioGroup = findViewById(R.id.handlebar_list_radio_group);
    }

    public boolean bindExtraList(@Nullable final SdpQuantityBaseVO baseVO, final boolean forRegular, @NonNull final String baseType) {
        boolean isSuccess;

        // Cleared before the branch, so a failed bind leaves the group empty.
        radioGroup.removeAllViews();

        if (baseType.equals("subscription")) {
            isSuccess = bindExtraItems(baseVO, forRegular);
        } else {
            isSuccess = false;
        }

        // On failure the listener gets index 0 with a null item, which tells it no extra is
        // chosen.
        if (!isSuccess) {
            selectedIndex = 0;

            if (selectionListener != null) {
                selectionListener.onItemSelected(0, null, false);
            }
        }

        return isSuccess;
    }

    public void setItemSelectionListener(@Nullable final ItemSelectionListener listener) {
        this.selectionListener = listener;

        // A new listener resets the selection, so the next bind selects the first item.
        selectedIndex = 0;
    }

    private boolean bindExtraItems(@Nullable final SdpQuantityBaseVO baseVO, final boolean forRegular) {
        List<SdpHandlebarExtraItemVO> items = baseVO == null ? null : baseVO.getExtraHandleBarListSubscription();

        if (items == null || items.isEmpty()) {
            return false;
        }

        int size = items.size();

        // For example, selectedIndex 3 with a 2-item list falls back to 0.
        if (selectedIndex >= size) {
            selectedIndex = 0;
        }

        for (int i = 0; i < items.size(); i++) {
            final SdpHandlebarExtraItemVO item = items.get(i);
            final RadioButton radioButton = new RadioButton(getContext());

            radioButton.setButtonDrawable(com.telvilia.mobile.design.R.drawable.dc_btn_radio_small);
            radioButton.setPadding(WidgetUtil.dpToPx(8), 0, 0, 0);
            // The tag holds the position that onItemCheckChanged reads back to find the item.
            radioButton.setTag(i);

            final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);

            // The first button gets a 4dp top margin and later ones 16dp.
            if (i == 0) {
                params.setMargins(0, WidgetUtil.dpToPx(4), 0, 0);
            } else {
                params.setMargins(0, WidgetUtil.dpToPx(16), 0, 0);
            }

            radioGroup.addView(radioButton, params);

            List<TextAttributeVO> attributes = item.getPrice();

            if (forRegular) {
                // Shown greyed out and not selectable
                radioButton.setText(SdpTextUtil.getSpannedTextWithColor(attributes, "#cccccc"));
                radioButton.setEnabled(false);
            } else {
                radioButton.setText(SdpTextUtil.getSpannedText(attributes));
                radioButton.setOnCheckedChangeListener((buttonView, isChecked)
                        -> onItemCheckChanged(radioButton, items, buttonView, isChecked));

                // Runs only after this button has been added, so selectItem can find it among the
                // group's children.
                if (i == selectedIndex) {
                    selectItem(i, items, false);
                }
            }
        }

        return true;
    }

    /**
     * Checks only the child at index and unchecks the others. The listener then gets the matching
     * item, or null when index is past the end of items.
     */
    private void selectItem(int index, @Nullable List<SdpHandlebarExtraItemVO> items, boolean isManual) {
        selectedIndex = index;

        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View view = radioGroup.getChildAt(i);

            if (view instanceof RadioButton) {
                RadioButton button = (RadioButton)view;

                button.setChecked(index == i);
            }
        }

        if (selectionListener != null) {
            SdpHandlebarExtraItemVO item = null;

            if (items != null && items.size() > index) {
                item = items.get(index);
            }

            selectionListener.onItemSelected(index, item, isManual);
        }
    }

    private void onItemCheckChanged(final RadioButton radioButton,
                                    final List<SdpHandlebarExtraItemVO> items,
                                    final CompoundButton buttonView,
                                    final boolean isChecked) {
        // Uncheck events, which selectItem causes on the other buttons, are ignored here.
        if (!isChecked || buttonView != radioButton) {
            return;
        }

        // Skips buttons whose tag is not the Integer position set during binding.
        if (!(radioButton.getTag() instanceof Integer)) {
            return;
        }

        final int index = (int)radioButton.getTag();

        selectItem(index, items, true);
    }
}
