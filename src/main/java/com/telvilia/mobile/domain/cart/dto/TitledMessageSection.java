/*
 * Cart section that shows one title and message pair as a single list row through a reusable
 * message entity.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;

/*
 * Title - contents 쌍으로 이루어진 섹션
 */
public class TitledMessageSection extends CartSection {

    /**
     * One instance lives for the whole section and is refreshed rather than recreated.
     */
    @NonNull
    private final CartTitledMessage titledMessage = new CartTitledMessage();

    @Override
    @Nullable
    public CommonListEntity getCommonListEntity() {
        return getTitledMessage();
    }

    /**
     * Copies the current title and message into the shared entity on each call, so values from
     * setTitledMessage reach the list only when this runs.
     */
    @NonNull
    private CartTitledMessage getTitledMessage() {
        titledMessage.setTitle(title);
        titledMessage.setMessage(message);
        return titledMessage;
    }

    @Nullable
    private List<TextAttributeVO> title;
    @Nullable
    private List<TextAttributeVO> message;

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public List<TextAttributeVO> getMessage() {
        return message;
    }

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        // Reads the view type from the entity without refreshing its content.
        return titledMessage.getCommonViewType();
    }

    @Override
    public int getNumberOfItems() {
        return isPlaceholder() ? 0 : 1;
    }

    /**
     * Only stores the lists; the entity is updated on the next getCommonListEntity call.
     */
    public void setTitledMessage(@Nullable List<TextAttributeVO> title, @Nullable List<TextAttributeVO> message) {
        this.title = title;
        this.message = message;
    }
}
