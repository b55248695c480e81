/*
 * Shows a notice dialog whose title and single HTML-formatted notice come from the fragment
 * arguments under "TITLE" and "NOTICE_TEXT". onCreateView inflates the layout and wires the
 * background and close button to dismiss. onViewCreated then sets the title and status bar and
 * fills the list through an inner BaseAdapter, which renders each notice string as HTML with its
 * prefix hidden. No result is sent anywhere; closing just dismisses.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelBookingHomeHoticeBinding;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.Collections;
import java.util.List;

public class TravelRentalCarNoticeDialogFragment extends DialogFragment {
    private FragmentTravelBookingHomeHoticeBinding binding;

    // region 초기화 ------------------------------------------------------
    private class NoticeTextAdapter extends BaseAdapter {
        /**
         * getItem returns null and getItemId returns 0, so only getCount and getView drive the
         * list.
         */
        private final LayoutInflater inflater;
        private final List notices;

        /**
         * Caches a row's two child views so recycled rows skip findViewById.
         */
        private class ViewHolder {
            private TextView noticeText;
            private TextView prefixText;
        }

        NoticeTextAdapter(Context context, List notices) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.notices = notices;
        }

        private ViewHolder createViewHolder(View convertView) {
            ViewHolder holder = new ViewHolder();
            holder.noticeText = convertView.findViewById(com.telvilia.mobile.domain.travel.R.id.notice_text);
            holder.prefixText = convertView.findViewById(com.telvilia.mobile.domain.travel.R.id.notice_prefix_text);
            return holder;
        }

        private void bindViewHolder(ViewHolder holder, int position) {
            // Each entry must be a String; it is parsed as HTML so tags in the notice render as
            // formatting.
            holder.noticeText.setText(Html.fromHtml((String)notices.get(position)));
            holder.prefixText.setVisibility(View.GONE);
        }

        private boolean isViewHolderTagged(View convertView) {
            return convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder;
        }

        @Override
        public int getCount() {
            return CollectionUtil.size(notices);
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A recycled row that carries a ViewHolder tag is reused; otherwise a new row is
            // inflated and its holder built.
            if (isViewHolderTagged(convertView)) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(com.telvilia.mobile.domain.travel.R.layout.item_travel_rentalcar_booking_home_notice, parent, false);
                holder = createViewHolder(convertView);
            }

            bindViewHolder(holder, position);
            // The tag is set on every call so newly inflated rows are recognised the next time
            // they are recycled.
            convertView.setTag(holder);

            return convertView;
        }
    }
    // endregion 초기화 ------------------------------------------------------

    // region 이벤트 ------------------------------------------------------
    private void populateNotices() {
        // Needs both a host activity, which supplies the inflater context, and arguments;
        // otherwise the list is left without an adapter.
        if (getActivity() == null || getArguments() == null) {
            return;
        }
        // The result is a one-row list even when the string is absent.
        List notices = Collections.singletonList(getArguments().getString("NOTICE_TEXT"));
        NoticeTextAdapter adapter = new NoticeTextAdapter(getActivity(), notices);
        binding.noticeListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        int pixel = 300;
        binding.noticeListView.setListViewHeightBasedOnChildren(WidgetUtil.pxToDp(pixel));
    }

    /**
     * Background and close both dismiss without reporting anything.
     */
    private void onRootClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }
    // endregion 이벤트 ------------------------------------------------------

    // region 생명주기 ------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnusedChecking.logKeyValue("MPA-9820", "TravelRentalCarNoticeDialogFragment");

        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.telvilia.mobile.commonui.R.style.CoupangTheme_Translucent_NoTitleBar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Transparent window so only the layout's own background is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelBookingHomeHoticeBinding.inflate(inflater, container, false);
        RelativeLayout dialogRoot = binding.getRoot();
        ClickHookDispatcher.setOnClickListener(binding.backgroundView, this::onRootClick);
        ClickHookDispatcher.setOnClickListener(binding.closeButton, this::onCloseClick);

        return dialogRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Runs after onCreateView, so binding exists; the title is set first, then the list is
        // filled.
        populateNotices();
    }
    // endregion 생명주기 ------------------------------------------------------

    // region private ------------------------------------------------------
    private void initView() {
        // With no arguments, the title keeps its layout text.
        if (getArguments() != null) binding.titleText.setText(getArguments().getString("TITLE"));
        // Called after the dialog exists, because it needs getDialog().
        NewGnbUtils.setDialogWhiteStatusBar(getActivity(), getDialog());
    }
    // endregion private ------------------------------------------------------
}
