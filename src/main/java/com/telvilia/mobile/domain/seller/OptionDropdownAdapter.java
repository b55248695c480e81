/*
 * Renders product options as dropdown rows, each with a label and a radio mark. createView
 * inflates a row and keeps its ViewHolder in the view tag. isViewReusable accepts only views that
 * carry such a tag, and bindView fills the holder for one option.
 */
package com.telvilia.mobile.domain.seller;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.ProductOptionVO;
import com.telvilia.mobile.commonui.widget.dropdown.ItemDropdownView;
import com.telvilia.mobile.commonui.widget.list.adapter.CommonBaseAdapter;

public class OptionDropdownAdapter extends CommonBaseAdapter<ProductOptionVO, OptionDropdownAdapter.ViewHolder> {
    private ItemDropdownView dropdownView;

    @Override
    public View createView(int index, ViewGroup parent) {
        View view = inflater.inflate(R.layout.inc_item_dropdown_item, parent, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public boolean isViewReusable(View view) {
        // Views without a ViewHolder tag count as not reusable.
        return view != null && view.getTag() instanceof ViewHolder;
    }

    @Override
    public void bindView(final ProductOptionVO data, ViewHolder holder, int index, View convertView, final ViewGroup parent) {
        // A row is checked when its position equals the dropdown's checked index; with index 2
        // checked, only row 2 is selected.
        boolean checked = dropdownView.getDropdownCheckedItemIndex() == index;
        // The mark is hidden first so that a reused row shows no radio mark when its data is null.
        holder.ivRadioBox.setVisibility(View.INVISIBLE);
        if (data != null) {
            holder.ivRadioBox.setVisibility(View.VISIBLE);
            holder.ivRadioBox.setSelected(checked);
            SpannableString spannableData = new SpannableString(data.getView());
            holder.tvText.setText(spannableData);
        } else {
            // A null option gets an empty label on a white background.
            holder.tvText.setText("");
            holder.tvText.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.breadcrumb_white_bg);
        }
    }

    public static class ViewHolder {
        @BindView(R.id.text)
        TextView tvText;
        @BindView(R.id.radio_button)
        ImageView ivRadioBox;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
