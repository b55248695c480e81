package com.telvilia.mobile.domain.mlp.model.event

/**
 * ViewState class의 용도는 View에 필요한 data를 보관한다. View의 어떤 변화에 관여되는 state인지 구분하기위해 상속을 이용
 */
sealed class MlpBaseEventState : MlpEventState {
    /**
     * Returns the runtime subclass, so each sealed subtype can be told apart.
     */
    override val getStateClass: Class<*>
        get() = this::class.java
}
