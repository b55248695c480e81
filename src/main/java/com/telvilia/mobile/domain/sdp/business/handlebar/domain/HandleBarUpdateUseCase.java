/*
 * Contract for producing handle-bar list entities. One invoke maps a ProductDetail to a list,
 * another rebuilds from an existing list with a boolean flag, and a third takes a Throwable. The
 * remaining methods push e-gift, gift-wrapping, request-parameter, option-picker, page-name and
 * metadata changes into the implementation.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.domain;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HandleBarUpdateUseCase {

    @NotNull
    Single<List<CommonListEntity>> invoke(@NotNull ProductDetail productDetail);

    @NotNull
    Single<List<CommonListEntity>> invoke(@NotNull List<? extends CommonListEntity> list, boolean z);

    void invoke(@NotNull Throwable th);

    void updateEGiftRelatedModel(boolean z);

    void updateGiftWrappingRelatedModel(boolean z);

    void updateRequestParams(@NotNull String str, @NotNull String str2);

    void updateOptionPickerModel(@NotNull OptionPickerItem optionPickerItem);

    void updatePageName(@NotNull String dpPageName);

    void updateMetaData(@NotNull String metaData);

    final class DefaultImpls {
        /**
         * Supplies the default for the flag. Bit value 2 in the mask marks it as omitted, which
         * makes it false. For example, mask 2 calls invoke(list, false), while mask 0 keeps the
         * passed value. A non-null last argument signals a super call, which throws.
         */
        public static Single invoke$default(HandleBarUpdateUseCase handleBarUpdateUseCase, List list, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
            } else if ((i & 2) != 0) {
                z = false;
            }
            return handleBarUpdateUseCase.invoke(list, z);
        }
    }
}
