/*
 * Declares the chat interactor and its two callback types. Callers pass a Callback or FAQCallBack
 * into the interactor methods and get results back through them, where each result method pairs a
 * nullable payload with a nullable error object. The interactor also inherits the nickname lookup
 * contract, and Callback inherits the matching nickname callback.
 */
package com.telvilia.mobile.domain.livestream.player.processor.interactor;

import com.telvilia.mobile.domain.livestream.nickname.NicknameContract;
import com.telvilia.mobile.domain.livestream.player.model.MessageDto;
import com.telvilia.mobile.domain.livestream.player.model.ReplyMessagesDTO;
import com.telvilia.mobile.domain.livestream.player.model.ReportCustomerChatMsgDTO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatContract {
    interface Interactor extends NicknameContract.GetInteractor {
        void reportMessage(@NotNull ReportCustomerChatMsgDTO report, @NotNull Callback callback);

        void reportImMessage(@NotNull String str, @NotNull MessageDto messageDto);

        void getFAQMessages(@NotNull String str, @NotNull FAQCallBack fAQCallBack);
    }

    public interface Callback extends NicknameContract.GetCallback {
        void onGetHistoryMessage(@Nullable List<MessageDto> messageList, @Nullable Object error);

        /**
         * Only an error object comes back for a report, with no payload beside it.
         */
        void onReportMsgResult(@Nullable Object error);
    }

    interface FAQCallBack {
        void onGetFaqMessages(@Nullable ReplyMessagesDTO data, @Nullable Object error);
    }
}
