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
import com.telvilia.mobile.domain.travel.databinding.AdultChildPopupViewBinding;
import com.telvilia.mobile.domain.travel.tdp.adapter.ChildAgeSelectRecyclerViewAdapter;

/**
 * Popup for choosing adult and child counts and child ages. Changes reach the listener only
 * through confirm or notifyCancel.
 */
public class AdultChildSelectPopupView extends LinearLayout {

    public interface OnConfirmListener {
        void onCancel();
        void onConfirm();
    }

    private AdultChildPopupViewBinding binding;

    private ChildAgeSelectRecyclerViewAdapter childAgeAdapter;

    private AdultChildData childData;
    private int childListHeight;

    private OnConfirmListener confirmListener;

    public AdultChildSelectPopupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AdultChildSelectPopupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = AdultChildPopupViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        childAgeAdapter = ChildAgeSelectRecyclerViewAdapter.create(getContext());
        childData = AdultChildData.create();

        binding.recyclerView.setAdapter(childAgeAdapter);

        // The list height equals two child rows. For example, a 40px row dimension gives 80px.
        childListHeight = getResources().getDimensionPixelSize(R.dimen.travel_adult_child_select_view_child_height) * 2;
        // Runs only after the adapter and childListHeight are set, since refreshViews depends on
        // both.
        refreshViews(false);

        ClickHookDispatcher.setOnClickListener(binding.buttonAdultPlus, this::onAddAdultClick);
        ClickHookDispatcher.setOnClickListener(binding.buttonAdultMinus, this::onRemoveAdultClick);
        ClickHookDispatcher.setOnClickListener(binding.buttonChildPlus, this::onAddChildClick);
        ClickHookDispatcher.setOnClickListener(binding.buttonChildMinus, this::onRemoveChildClick);

        ClickHookDispatcher.setOnClickListener(binding.cancelButton, this::onCancelClick);
        ClickHookDispatcher.setOnClickListener(binding.confirmButton, this::onConfirmClick);
    }

    //region Events
    /**
     * adult 추가 클릭 이벤트
     * @param view
     */
    private void onAddAdultClick(View view) {
        addAdult();
    }

    /**
     * adult 삭제 클릭 이벤트
     * @param view
     */
    private void onRemoveAdultClick(View view) {
        removeAdult();
    }

    /**
     * child 추가 클릭 이벤트
     * @param view
     */
    private void onAddChildClick(View view) {
        addChild();
    }

    /**
     * child 삭제 클릭 이벤트
     * @param view
     */
    private void onRemoveChildClick(View view) {
        removeChild();
    }

    /**
     * 취소 버튼 클릭 이벤트
     * @param view
     */
    private void onCancelClick(View view) {
        notifyCancel();
    }

    /**
     * 확인 버튼 클릭 이벤트
     * @param view
     */
    private void onConfirmClick(View view) {
        confirm();
    }
    //endregion

    //region Methods
    /**
     * adult 정보 업데이트 및 화면 갱신
     */
    private void addAdult() {
        // A false return means a limit was reached, so nothing is redrawn.
        if (childData.addAdult()) {
            refreshViews(true);
        }
    }

    /**
     * adult 정보 업데이트 및 화면 갱신
     */
    private void removeAdult() {
        if (childData.removeAdult()) {
            refreshViews(true);
        }
    }

    /**
     * child 정보 업데이트 및 화면 갱신
     */
    private void addChild() {
        if (childData.addChild()) {
            // The adapter gets its new row first, so the scroll target getItemCount() - 1 is that
            // row. With four rows it is position 3.
            childAgeAdapter.addChildAge();

            binding.recyclerView.smoothScrollToPosition(childAgeAdapter.getItemCount() - 1);

            refreshViews(true);
        }
    }

    /**
     * child 정보 업데이트 및 화면 갱신
     */
    private void removeChild() {
        if (childData.removeChild()) {
            childAgeAdapter.removeLastChildAge();

            refreshViews(true);
        }
    }


    /**
     * adult/child 정보 및 포함된 child 정보 업데이트
     */
    private void confirm() {
        if (null != confirmListener) {
            // Adapter ages reach childData only on confirm, and only when a listener is set.
            childData.setChildAges(childAgeAdapter.getChildAges());
            confirmListener.onConfirm();
        }
    }

    /**
     * 포함된 child의 정보를 화면에 표출
     */
    private void bindChildAges() {
        childAgeAdapter.setChildAgeData(childData.getChildAgeData());
        childAgeAdapter.updateChildAges(childData.getChildAges(), childData.getChildAgeData());
    }

    /**
     * 선택한 child 정보에 따라 child 영역 height값 렌더링
     * @param useAnimation
     */
    private void updateChildListHeight(boolean useAnimation) {
        // Zero height hides the list at the child minimum. INVISIBLE keeps the divider's space so
        // the layout does not shift.
        int height = childData.isChildMinimum() ? 0 : childListHeight;

        ViewGroup.LayoutParams params = binding.recyclerView.getLayoutParams();
        params.height = height;
        // Params are set again so the new height is laid out.
        binding.recyclerView.setLayoutParams(params);

        binding.childSelectDivider.setVisibility(childData.isChildMinimum() ? INVISIBLE : VISIBLE);
    }

    /**
     * adult/child 정보 및 포함된 child 정보에 따른 view update
     * @param useAnimation
     */
    private void refreshViews(boolean useAnimation) {
        updateChildListHeight(useAnimation);

        binding.adultText.setText(childData.getAdultText());
        binding.childText.setText(childData.getChildText());

        // Disabled buttons mirror the limits that make the add and remove calls return false.
        binding.buttonAdultMinus.setEnabled(!childData.isAdultMinimum());
        binding.buttonAdultPlus.setEnabled(!childData.isAdultMaximum());
        binding.buttonChildMinus.setEnabled(!childData.isChildMinimum());
        binding.buttonChildPlus.setEnabled(!childData.isChildMaximum());
    }
    //endregion

    //region Public Methods

    /**
     * view 초기화 함수
     */
    public void reset() {
        WidgetUtil.setLayoutHeight(this, ViewGroup.LayoutParams.MATCH_PARENT);

        // With this at 0, the child list stays at zero height even when children exist.
        childListHeight = 0;

        refreshViews(false);
    }

    /**
     * adult/child data 반환 함수
     *
     * @return AdultChildData
     */
    public AdultChildData getData() {
        // Returns the live instance, not a copy.
        return childData;
    }

    /**
     * 취소 이벤트 전달
     */
    public void notifyCancel() {
        // Does nothing when no listener is set.
        if (null != confirmListener) confirmListener.onCancel();
    }

    /**
     * 전달받은 데이터 세팅 함수
     *
     * @param data AdultChildData
     */
    public void setData(AdultChildData data) {
        // Edits then go to the object returned by copy, not to the caller's object.
        childData = AdultChildData.copy(data);

        // Binding must come before refreshViews so the list and the counts agree.
        bindChildAges();

        refreshViews(false);
    }

    /**
     * click event listener setting
     *
     * @param listener Confirm click event listener
     */
    public void setOnConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    /**
     * cancel 버튼 표시
     */
    public void showAddChildHint() {
        WidgetUtil.setVisibleOrGone(binding.cancelButton, true);
    }
    //endregion
}
