/*
 * Holds the text and container views of one option row, looked up once when the holder is created.
 */
package com.telvilia.mobile.domain.sdp.widget.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.sdp.R;

public class TextOptionViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public TextView optionText;
    @NonNull
    public View optionLayout;

    public TextOptionViewHolder(@NonNull View itemView) {
        super(itemView);

        // Both IDs must exist in the inflated item layout.
        optionText = itemView.findViewById(R.id.option_text);
        optionLayout = itemView.findViewById(R.id.option_layout);
    }
}
