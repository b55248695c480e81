/*
 * Repository contract that exposes the category links as a Flowable, where each emission is a
 * whole List of LinkVO.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data;

import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Flowable;

public interface CategoryListRepository extends Repository {
    @org.jetbrains.annotations.NotNull()
    Flowable<java.util.List<LinkVO>> getCategoryList();
}
