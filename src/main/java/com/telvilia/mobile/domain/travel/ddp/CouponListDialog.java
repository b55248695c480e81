/*
 * Shows the given coupons in a dialog with a title, a list backed by CouponListAdapter and a close
 * button that dismisses it. All views are built in the constructor through view binding, so the
 * dialog is complete as soon as it is created.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.DialogCouponListBinding;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCouponDto;

import java.util.ArrayList;
import java.util.List;

public class CouponListDialog extends Dialog {
    private DialogCouponListBinding binding;
    private List<JsonCouponDto> couponList;
    private CouponListAdapter adapter;
    private Activity activity;
    private final NetworkUtilProvider networkUtil;
    private final DeviceUser user;

    public CouponListDialog(final Activity activity, final List<JsonCouponDto> items, final DeviceUser user,
                            final NetworkUtilProvider networkUtil) {
        super(activity, R.style.CouponListDialog);
        this.couponList = new ArrayList<>();
        this.activity = activity;
        // The caller's list is used as is, and the adapter flags downloaded coupons in place
        // within it.
        this.couponList = items;
        this.user = user;
        this.networkUtil = networkUtil;

        initViews();
    }

    private void initViews() {
        binding = DialogCouponListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.couponDownloadTitleText.setText(getContext().getResources().getString(com.telvilia.mobile.commonui.R.string.str_discount_coupon_download));

        // The activity, not the dialog's context, goes to the adapter because its download
        // controller shows toasts and progress on that activity.
        adapter = new CouponListAdapter(activity, couponList, user, networkUtil);
        binding.listView.setAdapter(adapter);
        ClickHookDispatcher.setOnClickListener(binding.closeButton, v -> onCloseClick(v));
    }

    private void onCloseClick(final View v) {
        dismiss();
    }
}
