/*
 * Binds the cart control bar: a select-all check box shown from the section's flag, and a
 * delete-selected button whose label carries the selected count. Both clicks go to the
 * `CartActionListener` and are ignored when it is null.
 */
package com.telvilia.mobile.domain.cart.widget.sectioning;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.ControlBarSection;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;

import io.reactivex.functions.Consumer;

public class ControlBarVH extends SectioningAdapter.ViewHolder {
    private CheckBox selectAllCheck;
    private TextView deleteButton;

    public ControlBarVH(View itemView) {
        super(itemView);
        selectAllCheck = (CheckBox) itemView.findViewById(R.id.cart_select_all_check);
        deleteButton = (TextView) itemView.findViewById(R.id.cart_deleted_selected_btn);
    }

    public void bind(final ControlBarSection section,
                     final CartActionListener cartListener) {

        selectAllCheck.setChecked(section.allSelectChecked);

        // Sends the box's checked state at the moment the action runs, not the section flag it was
        // bound from.
        CartUtil.setOnClickAction(selectAllCheck, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (cartListener != null) {
                    cartListener.onSelectAllClicked(selectAllCheck.isChecked());
                }
            }
        });

        String text = deleteButton.getResources().getString(R.string.cart_delete_selected);
        // With a count of 3 the label becomes the delete text followed by " (3)"; with 0 or less
        // the bare text is shown.
        if (section.selectedItemCount > 0) {
            text += " (" + section.selectedItemCount + ")";
        }
        deleteButton.setText(text);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cartListener != null) {
                    // Reads `allSelectChecked` from the section when the click happens and passes
                    // that flag, not the selected count.
                    cartListener.onDeleteSelectedClicked(section.allSelectChecked);
                }
            }
        });
    }

}
