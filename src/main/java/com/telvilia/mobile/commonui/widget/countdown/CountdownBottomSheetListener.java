package com.telvilia.mobile.commonui.widget.countdown;

import org.jetbrains.annotations.Nullable;

/**
 * BottomSheet 상호작용을 위한 Listener
 */
public interface CountdownBottomSheetListener {

	/**
	 * @item : Bottomsheet의 버튼 클릭시 선택된 아이템 뷰등의 값을 넘겨주기 위해 사용
	 */
	void onConfirmClick(@Nullable Object item);

}
