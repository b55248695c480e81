/*
 * Groups four optional reward conditions, for comments, likes, purchases and subscriptions, each
 * of which may be null.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class RewardConditionDef (
    val commentConditionDef: CommentConditionDef?,
    val likeConditionDef: LikeConditionDef?,
    val purchaseConditionDef: PurchaseConditionDef?,
    val subscribeConditionDef: SubscribeConditionDef?
) : DTO
