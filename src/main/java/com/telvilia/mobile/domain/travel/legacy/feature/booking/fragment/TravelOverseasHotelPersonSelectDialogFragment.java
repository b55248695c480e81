/*
 * Lets the user choose how many single, double and triple rooms to book, starting from the
 * capacity list passed in, and returns the choice as a list with one capacity per room.
 * initRoomCounts turns the incoming list into roomCounts indexed by RoomType. Each add or remove
 * button changes one count, and refreshViews then redraws the labels and button states from those
 * counts. Tapping the close button or the background sends RESULT_OK with request code 300 and the
 * rebuilt list to the target fragment, then dismisses. Button states keep the total between one
 * and three rooms.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.FragmentTravelBookingPersonSelectBinding;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 해외호텔 인원선택 다이얼로그
 * **/
@AndroidEntryPoint
public class TravelOverseasHotelPersonSelectDialogFragment extends Hilt_TravelOverseasHotelPersonSelectDialogFragment {
    /**
     * Raw lists holding the count labels, add buttons and remove buttons in RoomType index order;
     * refreshViews casts the entries back to TextView or ImageButton.
     */
    List countViews; /* 객실1 2 3 */
    List addButtons;
    List removeButtons;

    private FragmentTravelBookingPersonSelectBinding binding;

    /**
     * 룸 타입별 선택 개수
     * SINGLE_ROOM = 0,
     * DOUBLE_ROOM = 1,
     * TRIPLE_ROOM = 2;
     * **/
    private int[] roomCounts;
    /**
     * index selects a slot in roomCounts and in the view lists; person is the capacity that
     * buildPersonList writes once per room and that initRoomCounts matches against.
     */
    private enum RoomType {
        SINGLE_ROOM(0, 1),
        DOUBLE_ROOM(1, 2),
        TRIPLE_ROOM(2, 3);

        private final int index;
        private final int person;
        RoomType(int index, int person) {
            this.index = index;
            this.person = person;
        }
        public int index() { return index; }
        public int person() { return person; }
    }

    /**
     * Capacities received from the caller; only initRoomCounts reads them.
     */
    private List persons;

    // region 초기화 ------------------------------------------------------
    public static TravelOverseasHotelPersonSelectDialogFragment newInstance(List persons) {
        // The list is stored in a field rather than in arguments, so it does not survive the
        // framework recreating the fragment.
        TravelOverseasHotelPersonSelectDialogFragment instance = new TravelOverseasHotelPersonSelectDialogFragment();
        instance.setPersons(persons);
        return instance;
    }

    private void setPersons(List persons) {
        this.persons = persons;
    }
    // endregion 초기화 ------------------------------------------------------

    // region 생명주기 ------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnusedChecking.logKeyValue("MPA-9820", "TravelOverseasHotelPersonSelectDialogFragment");

        // Must run in onCreate, before the dialog is built, for the style to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.telvilia.mobile.commonui.R.style.CoupangTheme_Translucent_NoTitleBar);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Transparent window so the layout's own background view forms the backdrop.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTravelBookingPersonSelectBinding.inflate(inflater, container, false);
        RelativeLayout dialogRoot = binding.getRoot();

        // 객실별 개수 텍스트
        this.countViews = new ArrayList<>(Arrays.asList(binding.singleRoomCountText, binding.doubleRoomCountText, binding.tripleRoomCountText));
        // 추가 버튼
        this.addButtons = new ArrayList<>(Arrays.asList(binding.singleRoomAddButton, binding.doubleRoomAddButton, binding.tripleRoomAddButton));
        // 삭제 버튼
        this.removeButtons = new ArrayList<>(Arrays.asList(binding.singleRoomRemoveButton, binding.doubleRoomRemoveButton, binding.tripleRoomRemoveButton));

        // Each handler passes its RoomType index, so a single increment or decrement method serves
        // all rows.
        ClickHookDispatcher.setOnClickListener(binding.singleRoomAddButton, this::onSingleAdd);
        ClickHookDispatcher.setOnClickListener(binding.doubleRoomAddButton, this::onDoubleAdd);
        ClickHookDispatcher.setOnClickListener(binding.tripleRoomAddButton, this::onTripleAdd);

        ClickHookDispatcher.setOnClickListener(binding.singleRoomRemoveButton, this::onSingleRemove);
        ClickHookDispatcher.setOnClickListener(binding.doubleRoomRemoveButton, this::onDoubleRemove);
        ClickHookDispatcher.setOnClickListener(binding.tripleRoomRemoveButton, this::onTripleRemove);

        // Tapping outside and tapping the close button both commit the current selection rather
        // than discarding it.
        ClickHookDispatcher.setOnClickListener(binding.backgroundView, this::onRootClick);
        ClickHookDispatcher.setOnClickListener(binding.closeButton, this::onCloseClick);

        return dialogRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Counts must exist before refreshViews reads them, so this order is required.
        initRoomCounts();
        refreshViews();
    }
    // endregion 생명주기 ------------------------------------------------------

    // region 이벤트 ------------------------------------------------------
    private void onSingleAdd(View view) {
        increment(RoomType.SINGLE_ROOM.index());
    }

    private void onDoubleAdd(View view) {
        increment(RoomType.DOUBLE_ROOM.index());
    }

    private void onTripleAdd(View view) {
        increment(RoomType.TRIPLE_ROOM.index());
    }

    private void onSingleRemove(View view) {
        decrement(RoomType.SINGLE_ROOM.index());
    }

    private void onDoubleRemove(View view) {
        decrement(RoomType.DOUBLE_ROOM.index());
    }

    private void onTripleRemove(View view) {
        decrement(RoomType.TRIPLE_ROOM.index());
    }

    private void onRootClick(View view) {
        dismissWithResult();
    }

    private void onCloseClick(View view) {
        dismissWithResult();
    }

    /**
     * 선택한 인원 목록을 대상 프래그먼트에 전달하고 닫음
     * **/
    private void dismissWithResult() {
        // Without a target, the dialog stays open and nothing is returned.
        if (getTargetFragment() == null) return;
        Intent intent = new Intent();
        // The cast holds because buildPersonList creates an ArrayList.
        intent.putIntegerArrayListExtra("person_select_result", (ArrayList<Integer>) buildPersonList());
        getTargetFragment().onActivityResult(300, Activity.RESULT_OK, intent);
        dismiss();
    }

    private void increment(int index) {
        // The pre-increment stores into the array before clampCount runs, so the totalPersons call
        // inside clampCount already sees the new value; a count of 3 becomes 4 and is clamped back
        // to 3.
        roomCounts[index] = clampCount(++roomCounts[index]);
        refreshViews();
    }

    private void decrement(int index) {
        // Decrementing 0 likewise writes -1 first; clampCount returns 1 only if the sum including
        // that -1 is 0, e.g. {0,1,0} with single removed sums to 0, so the single count becomes 1.
        roomCounts[index] = clampCount(--roomCounts[index]);
        refreshViews();
    }

    /** 예약하려는 방이 하나도 없는 경우는 안 됨 **/
    private int clampCount(int count) {
        if (count < 0) {
            return totalPersons() == 0 ? 1 : 0;
        }
        // Upper bound of 3 for each room type.
        if (count > 3) return 3;
        return count;
    }

    private void refreshViews() {
        // The total is read once before the loop so every row uses the same state; e.g. counts
        // {1,1,0} give total 2, so all add buttons and the single and double remove buttons are
        // enabled.
        int total = totalPersons();
        // Remove needs a non-zero count and more than one room overall, so the last room cannot be
        // removed; add is disabled for every type once the total reaches 3.
        for (RoomType rt : RoomType.values()) {
            int count = roomCounts[rt.index()];
            ((TextView) countViews.get(rt.index())).setText(String.format(getActivity().getString(R.string.travel_booking_room_select_format), Integer.toString(count)));
            ((ImageButton) removeButtons.get(rt.index())).setEnabled(count > 0 && total > 1);
            ((ImageButton) addButtons.get(rt.index())).setEnabled(total < 3);
        }

    }

    /**
     * Emits one entry per room in single, double, triple order; e.g. counts {1,2,0} yield [1, 2,
     * 2].
     */
    private List buildPersonList() {
        List personList = new ArrayList<Integer>();
        for (RoomType rt : RoomType.values()) {
            for (int i = 0; i < roomCounts[rt.index()]; i++) {
                personList.add(rt.person());
            }
        }
        return personList;
    }
    // endregion 이벤트 ------------------------------------------------------

    // region private ------------------------------------------------------
    private int totalPersons() {
        // Sums the room counts, not the guests: {0,0,2} gives 2.
        int total = 0;
        for (RoomType rt : RoomType.values()) {
            total += roomCounts[rt.index()];
        }
        return total;
    }

    private void initRoomCounts() {
        // Both resource arrays are indexed by RoomType index and need at least three entries.
        if (CollectionUtil.isNotEmpty(persons)) {
            // 1 항목 모두 클리어
            this.roomCounts = getResources().getIntArray(
                    com.telvilia.mobile.domain.travel.common.R.array.travel_booking_person_select_data_no_select);
            // 2 받은 인원 정보를 룸 타입 카운트로 변환
            for (Integer p : (List<Integer>) this.persons) {
                // Each entry is unboxed and compared with 1, 2 and 3; other values match no type
                // and are ignored.
                for (RoomType rt : RoomType.values()) {
                    if (p == rt.person()) {
                        roomCounts[rt.index()]++;
                    }
                }
            }
        } else {
            // 전달받은 인원 정보가 없으면 기본 선택값 사용
            this.roomCounts = getResources().getIntArray(
                    com.telvilia.mobile.domain.travel.common.R.array.travel_booking_person_select_data_default_select);
        }
    }
    // endregion private ------------------------------------------------------
}
