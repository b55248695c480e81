package com.telvilia.mobile.commonui.widget.commonlist.template.holder;

/**
 * adapter item을 view holder가 가지고 있고 그 holder에서 viewpager2, workarounds, staggeredgrid 와 같은
 * item을 가지고 있는 경우에, 이 interface를 이용해서 item 추가/삭제 시 데이터를 업데이트할 수 있게한다.
 */
public interface AdapterLayoutViewHolder {
    /**
     * Takes no range, so every change refreshes the whole inner item set.
     */
    void notifyDataSetChanged();
}
