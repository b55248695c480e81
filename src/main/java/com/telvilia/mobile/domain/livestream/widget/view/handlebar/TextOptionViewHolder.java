/*
 * Caches the option layout, option text and common-frequency text views once, in the constructor,
 * for adapter binding. A field is null if its id is missing from the inflated layout.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.livestream.R;

public class TextOptionViewHolder extends RecyclerView.ViewHolder {
    public View optionLayout;
    public TextView optionText;
    public TextView mostCommonFreqText;

    public TextOptionViewHolder(View content) {
        super(content);
        this.optionText = content.findViewById(R.id.option_text);
        this.mostCommonFreqText = content.findViewById(R.id.most_common_freq_text);
        this.optionLayout = content.findViewById(R.id.option_layout);
    }
}
