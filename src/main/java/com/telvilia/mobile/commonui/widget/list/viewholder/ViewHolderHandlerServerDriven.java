package com.telvilia.mobile.commonui.widget.list.viewholder;

/**
 * Server Driven UI 관련 처리를 위한 {@link ViewHolderHandlerItemEventUsable}의 확장 인터페이스
 */
public interface ViewHolderHandlerServerDriven extends ViewHolderHandlerItemEventUsable {
    /**
     * 특정 index인 position에 대한 view Type ID 반환
     *
     * @param position 항목(item)의 index
     * @return item의 viewType ID
     */
    int resolveViewType(int position);
}
