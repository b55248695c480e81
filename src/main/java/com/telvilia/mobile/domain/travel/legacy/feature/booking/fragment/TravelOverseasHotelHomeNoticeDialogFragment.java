/*
 * Shows a dialog with a fixed title and five HTML-formatted notice lines. onCreate picks a
 * translucent no-title style. onCreateView inflates the layout and binds the title and list
 * fields. onViewCreated then fills the title, attaches a NoticeTextAdapter and sizes the list.
 * onCreateDialog clears the window background so that only the layout's own drawing shows. A tap
 * on the root layout or the close button dismisses the dialog. The adapter is an inner class
 * because it reads strings through the fragment's getString, so it only works while the fragment
 * is attached.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.LimitHeightListView;

public class TravelOverseasHotelHomeNoticeDialogFragment extends DialogFragment {

    public static TravelOverseasHotelHomeNoticeDialogFragment newInstance() {
        return new TravelOverseasHotelHomeNoticeDialogFragment();
    }

    @BindView(com.telvilia.mobile.domain.travel.R.id.content_list)
    LimitHeightListView contentListView;

    @BindView(com.telvilia.mobile.domain.travel.R.id.title_text)
    TextView titleTextView;
    /**
     * Created in initViews, so it stays null until onViewCreated has run.
     */
    NoticeTextAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog; setting it later
        // would not affect that dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CoupangTheme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(com.telvilia.mobile.domain.travel.R.layout.fragment_travel_booking_home_hotice, container, false);
        // Fills contentListView and titleTextView from root. initViews dereferences both, so this
        // binding must happen before onViewCreated.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Runs after initViews and needs getDialog() to be non-null. DialogFragment creates the
        // dialog before the view, so it exists at this point.
        NewGnbUtils.applyToDialog(getActivity(), getDialog());
    }

    private void initViews() {
        titleTextView.setText(com.telvilia.mobile.domain.travel.R.string.travel_booking_home_notice_dialog_title);
        adapter = new NoticeTextAdapter(getActivity());
        contentListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Runs after the adapter is attached, because the height is based on the adapter's child
        // rows; 390 dp is converted to pixels for the call.
        contentListView.setListViewHeightBasedOnChildren(WidgetUtil.dpToPx(390));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window can be null, so the transparent background is set only when one exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * The root layout and the close button share this handler, so a tap on the backdrop closes the
     * dialog just as the button does.
     */
    @OnClick({com.telvilia.mobile.domain.travel.R.id.layout_root, com.telvilia.mobile.domain.travel.R.id.close_button})
    public void onDismissViewsClicked(View clickedView) {
        dismiss();
    }

    public class NoticeTextAdapter extends BaseAdapter {
        /**
         * Array order is display order: getCount returns its length (5), and row n shows entry n
         * as HTML.
         */
        private final int[] descriptionResIds = new int[] {
                com.telvilia.mobile.domain.travel.R.string.travel_booking_home_notice_dialog_description_01_html_text,
                com.telvilia.mobile.domain.travel.R.string.travel_booking_home_notice_dialog_description_02_html_text,
                com.telvilia.mobile.domain.travel.R.string.travel_booking_home_notice_dialog_description_03_html_text,
                com.telvilia.mobile.domain.travel.R.string.travel_booking_home_notice_dialog_description_04_html_text,
                com.telvilia.mobile.domain.travel.R.string.travel_booking_home_notice_dialog_description_05_html_text
        };

        private final LayoutInflater inflater;

        NoticeTextAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return descriptionResIds.length;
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
            TravelOverseasHotelHomeNoticeDialogFragment.NoticeTextAdapter.ViewHolder viewHolder;
            // Reuses a recycled row only if its tag already holds this adapter's ViewHolder;
            // otherwise it inflates a new row and looks up its text views once.
            if (hasViewHolderTag(convertView)) {
                viewHolder = (TravelOverseasHotelHomeNoticeDialogFragment.NoticeTextAdapter.ViewHolder) convertView.getTag();

            } else {
                convertView = inflater.inflate(com.telvilia.mobile.domain.travel.R.layout.item_travel_booking_home_notice, parent, false);
                viewHolder = createViewHolder(convertView);
            }

            bindViewHolder(viewHolder, position);
            // The tag is written on every call, so a freshly inflated row carries its holder the
            // next time it is recycled.
            convertView.setTag(viewHolder);
            return convertView;
        }

        private boolean hasViewHolderTag(View view) {
            return view != null && view.getTag() != null
                    && view.getTag() instanceof TravelOverseasHotelHomeNoticeDialogFragment.NoticeTextAdapter.ViewHolder;
        }

        private void bindViewHolder(TravelOverseasHotelHomeNoticeDialogFragment.NoticeTextAdapter.ViewHolder holder, int position) {
            holder.descriptionText.setText(Html.fromHtml(getString(descriptionResIds[position])));
            holder.prefixText.setText(getString(com.telvilia.mobile.domain.travel.R.string.travel_booking_home_notice_dialog_description_prefix));
            // Both visibility states are set on every bind, because recycled rows keep their old
            // state. Position 0 hides the prefix (GONE) and positions 1 to 4 show it.
            holder.prefixText.setVisibility(position != 0 ? View.VISIBLE : View.GONE);
        }

        private TravelOverseasHotelHomeNoticeDialogFragment.NoticeTextAdapter.ViewHolder createViewHolder(View view) {
            TravelOverseasHotelHomeNoticeDialogFragment.NoticeTextAdapter.ViewHolder viewHolder = new TravelOverseasHotelHomeNoticeDialogFragment.NoticeTextAdapter.ViewHolder();

            viewHolder.descriptionText = (TextView) view.findViewById(com.telvilia.mobile.domain.travel.R.id.notice_text);
            viewHolder.prefixText = (TextView) view.findViewById(com.telvilia.mobile.domain.travel.R.id.notice_prefix_text);

            return viewHolder;
        }


        /**
         * Caches the two TextViews of a row so that binding skips findViewById on recycled rows.
         */
        private class ViewHolder {
            TextView descriptionText;
            TextView prefixText;
        }
    }
}
