/*
 * Binds coupon entries to list rows, each showing a title, discount, description and a download
 * button whose look and action depend on the coupon's downloaded flag. Tapping the button of a
 * coupon not yet downloaded sends the request through this adapter's own CouponDownloadController.
 * When the controller reports a download, the listener set up in the constructor flags every
 * coupon with that code and refreshes the list. The row then redraws with the downloaded color and
 * a button that does nothing.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCouponDto;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class CouponListAdapter extends BaseAdapter {

    /**
     * Held as given, so the downloaded flags set here change the caller's own objects.
     */
    private List<JsonCouponDto> coupons;
    private LayoutInflater inflater;

    /**
     * Row backgrounds for coupons still available and for those already downloaded, parsed once
     * per adapter.
     */
    private final int availableColor = WidgetUtil.parseColor("#0073E9");
    private final int downloadedColor = WidgetUtil.parseColor("#CCCCCC");
    private CouponDownloadController downloadController;

    public CouponListAdapter(Activity activity, List<JsonCouponDto> coupons, DeviceUser user, NetworkUtilProvider networkUtil) {
        super();
        this.coupons = coupons;
        this.inflater = LayoutInflater.from(activity);
        this.downloadController = new CouponDownloadController(activity, user, networkUtil);
        this.downloadController.setCallbackListener(new CouponDownloadController.CallbackListener() {
            @Override
            public void changeDownloaded(String couponCode) {
                // Reads the constructor's list argument, which is the same object the field holds.
                if (CollectionUtil.isEmpty(coupons)) {
                    return;
                }
                if (StringUtil.isEmpty(couponCode)) {
                    return;
                }

                // Every entry with a matching code is flagged, not only the first.
                for (JsonCouponDto couponDto : coupons) {
                    if (couponCode.equals(couponDto.getCode())) {
                        couponDto.setDownloaded(true);
                    }
                }

                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return CollectionUtil.size(coupons);
    }

    @Override
    public JsonCouponDto getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final JsonCouponDto coupon = getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_coupon_dialog_coupon_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameText.setText(coupon.getTitle());
        // The resource string is a format whose placeholder takes the coupon's value-with-type
        // text.
        holder.discountText.setText(String.format(parent.getResources().getString(com.telvilia.mobile.commonui.R.string.coupon_discount), coupon.getValueWithType()));
        holder.descriptionText.setText(coupon.getDescription());

        // A new listener is set on every bind, so a recycled row never keeps the action of the
        // coupon it showed before. A downloaded coupon gets an empty listener instead of none,
        // which replaces a download action left from an earlier bind.
        if (coupon.isDownloaded()) {
            holder.root.setBackgroundColor(downloadedColor);
            holder.downloadButton.setImageResource(R.drawable.btn_coupon_downloaded_hc);
            ClickHookDispatcher.setOnClickListener(holder.downloadButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // already downloaded: nothing to do
                }
            });
        } else {
            holder.root.setBackgroundColor(availableColor);
            holder.downloadButton.setImageResource(R.drawable.btn_coupon_download_hc);
            ClickHookDispatcher.setOnClickListener(holder.downloadButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures this bind's coupon, so the tap requests the coupon shown in the row
                    // at that time.
                    downloadController.downloadCoupon(coupon.getCode());
                }
            });
        }

        convertView.setId(position);

        return convertView;
    }

    /**
     * Finds the row's child views once; root is kept for setting the background color.
     */
    public static class ViewHolder {
        View root;
        TextView nameText;
        TextView discountText;
        TextView descriptionText;
        ImageButton downloadButton;

        public ViewHolder(View root) {
            this.root = root;

            nameText = root.findViewById(R.id.coupon_name_text);
            discountText = root.findViewById(R.id.discount_value_text);
            descriptionText = root.findViewById(R.id.coupon_description_text);
            downloadButton = root.findViewById(R.id.coupon_download_button);
        }
    }
}
