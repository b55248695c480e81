package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder;

import org.jetbrains.annotations.Nullable;

/**
 * T is whatever extra payload a renderer needs. Both the setter and the getter allow null.
 */
public interface LegoExtraDataRenderer<T> {
    /**
     * MMListTemplateLazyNode 와 같은 곳에서, ui 를 그리기 위해서 추가적인 데이터가 필요한 경우, 이 extra data 를 set 해줄 수 있다.
     */
    void setExtraData(@Nullable T extraData);
    /**
     * template 에서 extra 가 필요한 경우, customBindData 내부에서, 이 값이 없으면 bind를 하지 않음으로, ui 가 set 되지 않도록 하면 된다.
     */
    @Nullable
    T getExtraData();
}
