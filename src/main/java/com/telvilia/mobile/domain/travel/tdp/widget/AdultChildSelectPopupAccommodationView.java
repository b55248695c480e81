/*
 * A guest-count picker: plus/minus buttons change the adult and child counts held in an
 * AdultChildData, and a ChildAgeSelectRecyclerViewAdapter keeps one age row per child. Each count
 * change goes to the data object first. Only when it returns true does the change reach the
 * adapter and then refreshViews, which redraws the count texts, enables each button by its min/max
 * check and sizes the age list. Cancel and confirm both go to one OnConfirmListener, and confirm
 * copies the adapter's ages into the data before notifying. setData replaces the data and rebinds
 * the ages, while getData hands back the held instance.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.databinding.AdultChildPopupAccommodationViewBinding;
import com.telvilia.mobile.domain.travel.tdp.adapter.ChildAgeSelectRecyclerViewAdapter;

public class AdultChildSelectPopupAccommodationView extends LinearLayout {

    /**
     * Callback for the two footer buttons, set through setOnConfirmListener; with none set, both
     * buttons do nothing.
     */
    public interface OnConfirmListener {
        void onCancel();
        void onConfirm();
    }

    private AdultChildPopupAccommodationViewBinding binding;

    private ChildAgeSelectRecyclerViewAdapter childAgeAdapter;

    /**
     * Counts and ages this view shows; replaced by setData and read back by getData.
     */
    private AdultChildData childData;
    /**
     * Pixel height the age list gets whenever children exist: twice the single-row dimension, so
     * two age rows show at once. For example, a 48px row gives 96px.
     */
    private int childListHeight;

    private OnConfirmListener confirmListener;

    public AdultChildSelectPopupAccommodationView(Context context) {
        super(context);
        initView();
    }

    public AdultChildSelectPopupAccommodationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdultChildSelectPopupAccommodationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = AdultChildPopupAccommodationViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        childAgeAdapter = ChildAgeSelectRecyclerViewAdapter.create(getContext());
        childData = AdultChildData.create();

        binding.recyclerView.setAdapter(childAgeAdapter);

        childListHeight = getResources().getDimensionPixelSize(R.dimen.travel_adult_child_select_view_child_height) * 2;
        // Draws the initial state without animation; this must follow the height setup above
        // because updateChildListHeight reads childListHeight.
        refreshViews(false);

        ClickHookDispatcher.setOnClickListener(binding.buttonAdultPlus, this::onAddAdultClick);
        ClickHookDispatcher.setOnClickListener(binding.buttonAdultMinus, this::onRemoveAdultClick);
        ClickHookDispatcher.setOnClickListener(binding.buttonChildPlus, this::onAddChildClick);
        ClickHookDispatcher.setOnClickListener(binding.buttonChildMinus, this::onRemoveChildClick);

        ClickHookDispatcher.setOnClickListener(binding.cancelButton, this::onCancelClick);
        ClickHookDispatcher.setOnClickListener(binding.confirmButton, this::onConfirmClick);
    }

    private void onAddAdultClick(View view) {
        addAdult();
    }

    private void onRemoveAdultClick(View view) {
        removeAdult();
    }

    private void onAddChildClick(View view) {
        addChild();
    }

    private void onRemoveChildClick(View view) {
        removeChild();
    }

    private void onCancelClick(View view) {
        notifyCancel();
    }

    private void onConfirmClick(View view) {
        confirm();
    }

    //endregion

    //region Methods
    private void addAdult() {
        // addAdult returns false at the limit, and then nothing is redrawn; refreshViews has also
        // disabled the button there.
        if (childData.addAdult()) {
            refreshViews(true);
        }
    }

    private void removeAdult() {
        if (childData.removeAdult()) {
            refreshViews(true);
        }
    }

    private void notifyCancel() {
        if (null != confirmListener) confirmListener.onCancel();
    }

    private void addChild() {
        // The adapter row is added only after the data accepts the child, so adapter rows follow
        // the child count one for one; the list then scrolls to the new last row.
        if (childData.addChild()) {
            childAgeAdapter.addChildAge();

            binding.recyclerView.smoothScrollToPosition(childAgeAdapter.getItemCount() - 1);

            refreshViews(true);
        }
    }

    private void removeChild() {
        // The last age row is removed only when the data actually drops a child, mirroring
        // addChild.
        if (childData.removeChild()) {
            childAgeAdapter.removeLastChildAge();

            refreshViews(true);
        }
    }

    private void confirm() {
        // Ages are copied from the adapter into childData only here and only when a listener is
        // set; with no listener, confirm changes nothing.
        if (null != confirmListener) {
            childData.setChildAges(childAgeAdapter.getChildAges());
            confirmListener.onConfirm();
        }
    }

    private void bindChildAges() {
        // The age data is passed to the adapter before the ages themselves, and updateChildAges
        // then receives both together.
        childAgeAdapter.setChildAgeData(childData.getChildAgeData());
        childAgeAdapter.updateChildAges(childData.getChildAges(), childData.getChildAgeData());
    }

    private void updateChildListHeight(boolean useAnimation) {
        // With no children the list collapses to 0 height and the divider becomes INVISIBLE, so it
        // keeps its space; otherwise the list takes childListHeight.
        int height = childData.isChildMinimum() ? 0 : childListHeight;

        ViewGroup.LayoutParams params = binding.recyclerView.getLayoutParams();
        params.height = height;
        binding.recyclerView.setLayoutParams(params);

        binding.childSelectDivider.setVisibility(childData.isChildMinimum() ? INVISIBLE : VISIBLE);
    }

    private void refreshViews(boolean useAnimation) {
        updateChildListHeight(useAnimation);

        binding.adultText.setText(childData.getAdultText());
        binding.childText.setText(childData.getChildText());

        // Each button is disabled at its own bound, e.g. adult minus while isAdultMinimum holds,
        // so clicks at a bound are blocked before the data is asked.
        binding.buttonAdultMinus.setEnabled(!childData.isAdultMinimum());
        binding.buttonAdultPlus.setEnabled(!childData.isAdultMaximum());
        binding.buttonChildMinus.setEnabled(!childData.isChildMinimum());
        binding.buttonChildPlus.setEnabled(!childData.isChildMaximum());
    }
    //endregion

    //region Public Methods
    public void reset() {
        // Stretches this view to its parent's full height and zeroes childListHeight. After that,
        // the refresh below and every later one give the age list a height of 0.
        WidgetUtil.setLayoutHeight(this, ViewGroup.LayoutParams.MATCH_PARENT);

        childListHeight = 0;

        refreshViews(false);
    }

    /**
     * Returns the held instance itself, so later clicks keep changing the object a caller
     * received.
     */
    public AdultChildData getData() {
        return childData;
    }

    public void setData(AdultChildData data) {
        // Keeps the object returned by AdultChildData.copy, not the argument itself, then rebinds
        // the ages before redrawing so the adapter rows match the new data.
        childData = AdultChildData.copy(data);

        bindChildAges();

        refreshViews(false);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    public void showAddChildHint() {
        // Only makes the cancel button visible; nothing else changes.
        WidgetUtil.setVisibleOrGone(binding.cancelButton, true);
    }
    //endregion
}
