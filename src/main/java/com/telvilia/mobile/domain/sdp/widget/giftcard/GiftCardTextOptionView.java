/*
 * Shows a gift card option as a text cell sized so three fit across the screen, with its text
 * taken from the option content.
 */
package com.telvilia.mobile.domain.sdp.widget.giftcard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;

public class GiftCardTextOptionView extends AbstractGiftCardOptionView<TextView> {
    @Override
    protected TextView createItemView(@NonNull Context context, @NonNull ViewGroup parent) {
        return createTextView(context, parent);
    }

    public GiftCardTextOptionView(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    protected TextView createTextView(@NonNull Context context, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.gift_card_text_option, parent, false);
        TextView textView = (TextView) view;
        // three options share the device width
        int optionWidth = (DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(40)) / 3;
        // The height is fixed at 44 dp converted to pixels.
        textView.setLayoutParams(new ViewGroup.LayoutParams(optionWidth, WidgetUtil.dpToPx(44)));
        return textView;
    }

    @Override
    public void bindOption(BrandOptionAttributeVO option) {
        // A null option leaves the previous text in place.
        if (option == null) {
            return;
        }
        // Content is converted with SpannedUtil.toSpanned before being set.
        itemView.setText(SpannedUtil.toSpanned(option.getContent()));
    }
}
