/*
 * Renders sub-options as dropdown rows like the option adapter does, but shows the radio mark only
 * for options in stock. Rows keep their ViewHolder in the view tag, and only tagged views are
 * reused.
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

public class SubOptionDropdownAdapter extends CommonBaseAdapter<ProductOptionVO, SubOptionDropdownAdapter.ViewHolder> {
    private ItemDropdownView dropdownView;

    @Override
    public View createView(int index, ViewGroup parent) {
        View view = inflater.inflate(R.layout.inc_item_dropdown_item, parent, false);
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public boolean isViewReusable(View view) {
        return view != null && view.getTag() instanceof ViewHolder;
    }

    @Override
    public void bindView(final ProductOptionVO data, ViewHolder holder, int index, View convertView, final ViewGroup parent) {
        // Checked means this row's position matches the dropdown's checked index.
        boolean checked = dropdownView.getDropdownCheckedItemIndex() == index;
        // A null option counts as disabled, so hasStock is called only on real data.
        boolean enabled = data != null ? data.hasStock() : false;
        holder.ivRadioBox.setVisibility(View.INVISIBLE);
        if (data != null) {
            // An out-of-stock option keeps its radio hidden, yet setSelected still records the
            // checked state, so a checked sold-out row shows no mark.
            holder.ivRadioBox.setVisibility(!enabled ? View.INVISIBLE : View.VISIBLE);
            holder.ivRadioBox.setSelected(checked);

            SpannableString spannableData = new SpannableString(data.getView());
            holder.tvText.setText(spannableData);
        } else {
            // With no data, the label is blanked and given a white background.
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
