/*
 * Subscription body that resizes each ReviewImageVO's image to targetSize through ImageUtils and
 * emits the files in list order. It completes at once when the list is empty or the emitter is
 * already disposed.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.util;

import android.content.Context;

import com.telvilia.mobile.domain.review.dto.ReviewImageVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

class ReviewImageUtils$3 implements ObservableOnSubscribe<File>
{
    /**
     * Raw list, so each element is cast to ReviewImageVO when it is read.
     */
    List images;
    Context context;
    int targetSize;
    @Override
    public void subscribe(ObservableEmitter<File> emitter) {
        if (emitter.isDisposed() || CollectionUtil.isEmpty(images)) {
            emitter.onComplete();
            return;
        }

        for (int i = 0; i < images.size(); i++) {
            emitter.onNext(ImageUtils.getResizedImageFile(context, ((ReviewImageVO)images.get(i)).getImageUri(), targetSize));
        }

        emitter.onComplete();
    }
}
