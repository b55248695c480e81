/*
 * An option item that shows one text value in a RelativeLayout inflated from
 * gift_card_text_option, with the option background drawable. setOptionValue passes the value to
 * the base class and shows it in itemText. reset clears only the selected state.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.R;

public class TextOptionItemView extends AbstractOptionItemView<RelativeLayout> {
    /**
     * Set in createView. setOptionValue writes to it, so createView must have run first.
     */
    private TextView itemText;

    TextOptionItemView(@NonNull final Context context, @NonNull final ViewGroup parentViewGroup) {
        super(context, parentViewGroup);

        view.setBackgroundResource(R.drawable.background_sdp_option);
    }

    @Override
    @NonNull
    protected RelativeLayout createView(@NonNull final Context context, @NonNull final ViewGroup parentViewGroup) {
        // Inflated with attachToRoot false, so the layout parameters come from parentViewGroup,
        // but the view is not added to it here.
        RelativeLayout rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.gift_card_text_option, parentViewGroup, false);

        itemText = rootView.findViewById(R.id.item_text);

        return rootView;
    }

    @Override
    public void setOptionValue(final String value) {
        super.setOptionValue(value);

        itemText.setText(value);
    }

    @Override
    public void reset() {
        // Only the selected state is cleared. The displayed text stays until setOptionValue is
        // called again.
        view.setSelected(false);
    }
}
