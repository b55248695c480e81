/*
 * Shows one A/B test inflated from a layout, with its key, name and status text above a grid of
 * group buttons. bind fills the texts and hands the groups to the buttons. Button selections are
 * relayed upward with the test key attached, and setSelectedOption pushes a selection back down.
 * In compact mode the name and status are hidden.
 */
package com.telvilia.mobile.domain.eng.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.eng.R;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestItemDataVO;

public class ABTestListItemView extends LinearLayout implements ABTestButtons.ABGroupChangedListener {

    ABTestButtons optionButtons;
    TextView keyView;
    TextView nameView;
    TextView statusView;

    private ABTestItemDataVO item;
    private ABTestChangedListener changedListener;
    /**
     * Fixed by the constructor; bind only reads it to hide or show the name and status.
     */
    private boolean compact = false;

    public ABTestListItemView(Context context, boolean compact) {
        super(context);
        this.compact = compact;
        bindViews();
    }

    private void bindViews() {
        View v = inflate(getContext(), R.layout.item_abtest_item, this);
        keyView = (TextView) v.findViewById(R.id.key);
        nameView = (TextView) v.findViewById(R.id.name);
        statusView = (TextView) v.findViewById(R.id.status);
        optionButtons = (ABTestButtons) v.findViewById(R.id.options);
    }

    public void setAbSelectionChangedListener(ABTestChangedListener listener) {
        changedListener = listener;
    }

    public void bind(ABTestItemDataVO item) {
        this.item = item;

        keyView.setText("Test Key : " + this.item.getKey());
        nameView.setText(this.item.getName());
        nameView.setVisibility(compact ? GONE : VISIBLE);

        // A status of X with winner B reads "X as B"; an empty winner adds nothing.
        statusView.setText(this.item.getStatus() + getWinnerDescription());
        statusView.setVisibility(compact ? GONE : VISIBLE);

        // The listener is attached before the data, and setABData clears any previous button
        // selection.
        optionButtons.setABSelectionChangedListener(this);
        optionButtons.setABData(item.getGroups());
    }

    private String getWinnerDescription() {
        if (TextUtils.isEmpty(item.getWinner())) {
            return "";
        } else {
            return " as " + item.getWinner();
        }
    }

    @Override
    public void onGroupChanged(String group) {
        if (changedListener != null) {
            // The key comes from the most recently bound item; a deselect arrives as the string
            // "null".
            changedListener.onSelectionChanged(item.getKey(), group);
        }
    }

    public void setSelectedOption(String selectedValue) {
        optionButtons.setSelectedOption(selectedValue);
    }

    public interface ABTestChangedListener {
        void onSelectionChanged(int key, String selectedGroup);
    }
}
