/*
 * A RecyclerView adapter shows wow-benefit descriptions, one plain TextView per entry. Each row
 * gets its styled text from SdpTextUtil, and, when the entry has an image URL, an image loaded
 * asynchronously and set as the TextView's left compound drawable at the entry's width and height
 * converted from dp. setDescriptions swaps the backing list and redraws everything.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageDescription;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.WidgetUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class DeliveryWowBenefitAdapter extends RecyclerView.Adapter<DeliveryWowBenefitAdapter.ItemViewHolder> {

    /**
     * A null list means zero rows; the list is held by reference, not copied.
     */
    private List<SdpImageDescription> descriptions;

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Positions come from getItemCount, so descriptions is non-null whenever this runs.
        holder.bind(descriptions.get(position));
    }

    @Override
    public int getItemCount() {
        return (descriptions != null) ? descriptions.size() : 0;
    }

    public void setDescriptions(List<SdpImageDescription> descriptions) {
        this.descriptions = descriptions;
        this.notifyDataSetChanged();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemViewHolder(TextView textView) {
            super(textView);
            // Leaves 4dp between the left icon and the text.
            textView.setCompoundDrawablePadding(WidgetUtil.dpToPx(textView.getContext(), 4));
        }

        public void bind(SdpImageDescription sdpImageDescription) {
            TextView textView = (TextView) itemView;

            // Text is set synchronously. The icon arrives later through the loader callback, so a
            // row can briefly show text without its image.
            SdpTextUtil.setTextAttributes(textView, sdpImageDescription.getDescription());

            final SdpResourceVO imageResource = sdpImageDescription.getImage();
            if (imageResource != null && StringUtil.isNotEmpty(imageResource.getUrl())) {
                // Width and height are dp values converted to pixels; for example, 16 becomes 16
                // times the screen density, and fitCenter scales the bitmap within that box.
                ImageLoader.get()
                        .load(imageResource.getUrl())
                        .resize(com.telvilia.mobile.commonui.widget.WidgetUtil.dpToPx(imageResource.getWidth()),
                                com.telvilia.mobile.commonui.widget.WidgetUtil.dpToPx(imageResource.getHeight()))
                        .fitCenter()
                        .asBitmap()
                        .into(bitmap -> textView.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(textView.getContext().getResources(), bitmap), null, null, null));
            }
        }
    }
}
