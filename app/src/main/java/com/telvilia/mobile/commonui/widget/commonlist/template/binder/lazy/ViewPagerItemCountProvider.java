package com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy;

/**
 * getItemCount and getRealItemCount can differ during infinite looping, so do not interchange
 * them.
 */
public interface ViewPagerItemCountProvider {
    /**
     * business 로직이 들어간 itemCount, 실제 possessing item count로 사용되는 경우를 말한다.
     */
    int getItemCount();
    /**
     * infinite loop를 제어하기 위한 count. 실제 array adapter 의 count를 말한다.
     */
    int getRealItemCount();
    /**
     * infinite loop일 때 보이는 position. fake position을 return 해줄 수 있다.
     */
    int getRealItemPosition(int position);
}
