/*
 * Binds a PayBox entry of the checkout list. The delegate claims positions holding a PayBox and
 * inflates the pay box layout into a holder that looks up its child views once. On bind it logs
 * the item, hands view population to bindPayBox, then applies RLUX theme adjustments. The holder
 * and PayBox from the latest bind are kept in fields, so applyTheme and its margin helpers act on
 * whichever row was bound last. applyTheme does nothing until a bind has stored a holder.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.PayBox;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.util.CheckoutPayBoxVHBindingExKt;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutWardrobeView;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.CheckoutWowCouponNudgeView;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.MessageBox;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

@CheckoutDelegate(dataClass = PayBox.class, type = "CHECKOUT_PAY_BOX")
public class CheckoutPayboxAdapterDelegate extends BaseCheckoutDelegate {

    public CheckoutPayboxAdapterDelegate(final Context context) {
        super(context);
    }

    /**
     * Caches the pay box layout's child views. btnTemplateHolder wraps the button template holder
     * around payBoxInfoLayout, so its fields, such as infoText, refer to views inside that info
     * layout.
     */
    public static class CheckoutPayBoxViewHolder extends RecyclerView.ViewHolder {
        public View rootLayout;
        public View itemView;
        public RelativeLayout payBoxInfoLayout;
        public CheckoutBtnTemplateAdapterDelegate.CheckoutBtnTemplateViewHolder btnTemplateHolder;
        public TextView bottomWarningText;
        public LinearLayout selectTypeLayout;
        public CheckoutWardrobeView wardrobeView;
        public Divider middleDivider;
        public MessageBox bottomMessageBox;
        public CheckoutWowCouponNudgeView wowCouponNudgeView;

        public CheckoutPayBoxViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.root_layout);
            this.itemView = itemView;
            payBoxInfoLayout = itemView.findViewById(R.id.layout_paybox_info);
            btnTemplateHolder = new CheckoutBtnTemplateAdapterDelegate.CheckoutBtnTemplateViewHolder(payBoxInfoLayout);
            bottomWarningText = itemView.findViewById(R.id.tv_checkout_btn_template_bottom_warning_msg);
            selectTypeLayout = itemView.findViewById(R.id.layout_paybox_select_type);
            wardrobeView = itemView.findViewById(R.id.layout_wardrobe);
            middleDivider = itemView.findViewById(R.id.middle_divider);
            bottomMessageBox = itemView.findViewById(R.id.bottom_message_box);
            wowCouponNudgeView = itemView.findViewById(R.id.layout_wow_coupon_nudge);
        }
    }

    /**
     * Both fields are overwritten on every bind, so they always describe the most recently bound
     * row, not any particular position.
     */
    private PayBox payBox;
    private CheckoutPayBoxViewHolder viewHolder;

    @Override
    protected boolean isForPosition(List items, int position) {
        // Checks the position against the list size and then the element's runtime type; only
        // PayBox instances are claimed.
        return items.size() >= position && items.get(position) instanceof PayBox;
    }

    @Override
    protected void bindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // A holder of another type, or a position beyond the list size, returns without binding,
        // logging or theming.
        if (items.size() < position || !(holder instanceof CheckoutPayBoxViewHolder)) {
            return;
        }

        viewHolder = (CheckoutPayBoxViewHolder)holder;
        payBox = (PayBox)items.get(position);
        // The item is logged on every bind, including rebinds of the same row after scrolling.
        CheckoutLogInteractor.sendDataLog(payBox);

        CheckoutPayBoxVHBindingExKt.bindPayBox(viewHolder, payBox);
        // Theme adjustments run after bindPayBox, so the margins, padding and divider settings
        // they set are the last ones applied to the row.
        applyTheme(getTheme(), payBox);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View itemView = getLayoutInflater().inflate(R.layout.checkout_view_item_paybox, parent, false);

        return new CheckoutPayBoxViewHolder(itemView);
    }

    /**
     * Only the RLUX theme changes anything here; under any other theme the views keep what
     * bindPayBox set.
     */
    private void applyTheme(Theme theme, PayBox box) {
        if (viewHolder == null) {
            return;
        }

        if (theme == Theme.RLUX) {
            WidgetUtilKt.applyLayoutParams(viewHolder.rootLayout, ViewGroup.MarginLayoutParams.class, (Consumer<ViewGroup.MarginLayoutParams>) params -> applyTopMargin(box, params));
            WidgetUtilKt.applyLayoutParams(viewHolder.selectTypeLayout, ViewGroup.MarginLayoutParams.class, (Consumer<ViewGroup.MarginLayoutParams>) params -> resetTopMargin(params));

            // Bottom padding depends on whether a message box follows: 16dp with no box or no
            // message box, 0 when one is present. For example, a box with a message box gets 16dp
            // top padding and 0 bottom padding.
            final int bottomPadding = box == null || box.getMessageBox() == null ? 16 : 0;
            viewHolder.selectTypeLayout.setPadding(0, Dp.toPixels(16, getContext()), 0, Dp.toPixels(bottomPadding, getContext()));

            // Places the divider drawable only between the select-type children, not before the
            // first or after the last.
            viewHolder.selectTypeLayout.setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.checkout_divider_16));
            viewHolder.selectTypeLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

            // The middle divider is shown only when the container lists at least one pay box type.
            // A null box, null container, null type list or empty list hides it with GONE, so it
            // takes no space.
            if (box == null || box.getPayBoxContainer() == null || box.getPayBoxContainer().getPayboxTypes() == null || box.getPayBoxContainer().getPayboxTypes().isEmpty()) {
                viewHolder.middleDivider.setVisibility(View.GONE);
            } else {
                viewHolder.middleDivider.setVisibility(View.VISIBLE);
            }

            // The 6dp drawable padding is applied only while the info text is visible. A hidden
            // info text keeps its previous padding.
            if (viewHolder.btnTemplateHolder.infoText.getVisibility() == View.VISIBLE) {
                viewHolder.btnTemplateHolder.infoText.setCompoundDrawablePadding(Dp.contextToPixels(getContext(), 6));
            }
        }
    }

    /**
     * The top margin is 16dp plus the template style's top margin when present. For example, a
     * style top of 8 gives 24dp. Any null link in box, templateStyle, margin or top leaves it at
     * 16dp.
     */
    private void applyTopMargin(PayBox box, ViewGroup.MarginLayoutParams params) {
        int margin = 16;
        if (box != null && box.templateStyle != null && box.templateStyle.getMargin() != null && box.templateStyle.getMargin().getTop() != null) {
            margin += box.templateStyle.getMargin().getTop();
        }
        params.topMargin = Dp.toPixels(margin, getContext());
    }

    /**
     * Under RLUX the select-type layout always gets a zero top margin, whatever its layout
     * declared.
     */
    private static void resetTopMargin(ViewGroup.MarginLayoutParams params) {
        params.topMargin = 0;
    }
}
