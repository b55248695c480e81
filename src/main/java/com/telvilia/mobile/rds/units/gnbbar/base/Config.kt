package com.telvilia.mobile.rds.units.gnbbar.base

import android.graphics.drawable.Drawable
import com.telvilia.mobile.rds.units.R
import com.telvilia.mobile.rds.units.gnbbar.base.observer.ConfigObserver
import com.telvilia.mobile.rds.units.gnbbar.base.presenter.AreaPresenter
import com.telvilia.mobile.rds.units.gnbbar.base.presenter.BaseLeftAreaPresenter
import com.telvilia.mobile.rds.units.gnbbar.base.presenter.BaseMidAreaPresenter
import com.telvilia.mobile.rds.units.gnbbar.base.presenter.BaseRightAreaPresenter
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.component.Component
import com.telvilia.mobile.rds.units.gnbbar.base.view.action.component.ComponentListener

/**
 * Config class
 *
 * GnbBar 설정 클래스
 *
 * 상태가 변경되면 등록되어있는 옵저버에게 알림을 전달한다.
 *
 *
 * @property backgroundTransparent 배경의 투명여부
 * @property backgroundAlpha 배경의 알파값.
 * @property backgroundColor 배경의 색상 리소스 아이디.
 * @property backgroundImage 배경이미지.
 * @property titleColorResId 타이틀의 색상 リソース아이ディ.
 * @property logoColorResId 로고색상 리소스 아이디.
 * @property componentListener 메뉴 클릭시 이를 처리할 콜백 리스너.
 * @property leftButtons 좌측 컨테이너에 들어갈 메뉴 버튼.
 * @property rightButtons 우측 컨테이너에 들어갈 메뉴 버튼.
 * @property title 가운데 타이틀 텍스트.
 * @property titleResId 가운데 타이틀 텍스트의 리소시 아이디.
 * @property logoResId 가운데 로고 리소스 아이디.
 * @property logoDrawable 가운데 로고 Drawable.
 * @property titleLogoGravity 가운데 영역의 텍스트, 로고의 Gravity.
 * @property midAreaPresenter 가운데 영역을 담당하는 Presenter 객체.
 * @property leftAreaPresenter 좌측 영역을 담당하는 Presenter 객체.
 * @property rightAreaPresenter 우측 영역을 담당하는 Presenter 객체.
 * @property extras 임의의 파라메터 키, 값.
 */
class Config
/**
 * 생성자 private
 * 빌드를 통해서만 생성가능.
 */
private constructor() {
    /**
     * 가운데 영역의 텍스트, 로고 정렬 방향.
     */
    enum class TitleLogoGravity {
        LEFT, CENTER
    }

    /**
     * Properties
     *
     * @property backgroundTransparent 배경의 투명 설정. default = false;
     * @property backgroundAlpha 배경의 알파값. default = 1.0으로 설정되어있다.
     * @property componentListener 컨테이너 컴포넌트 선택시 처리하는 콜백 리스너.
     */
    internal var title: String? = null

    internal var titleResId = UNDEFINE
    internal var logoResId = UNDEFINE
    internal var logoDrawable: Drawable? = null
    private var backgroundTransparent = false
    private var backgroundColor = UNDEFINE
    private var titleColorResId = UNDEFINE
    private var logoColorResId = UNDEFINE
    private var backgroundImage: Drawable? = null
    private var extras: Map<String?, String?>? = null
    private var componentListener: ComponentListener? = null
    internal var leftButtons: List<Component<*>>? = null
    internal var rightButtons: List<Component<*>>? = null
    private var observer: ConfigObserver? = null
    internal var backgroundAlpha = 1.0f
    private var leftAreaPresenter: AreaPresenter = BaseLeftAreaPresenter()
    private var midAreaPresenter: AreaPresenter = BaseMidAreaPresenter()
    private var rightAreaPresenter: AreaPresenter = BaseRightAreaPresenter()
    internal var titleLogoGravity =
        TitleLogoGravity.CENTER

    /**
     * 배경의 투명여부 설정.
     *
     * @param transparent 투명여부
     */
    private fun setBackgroundTransparent(transparent: Boolean) {
        // Observers hear only about real changes; the same check guards alpha, color and both
        // button lists.
        if (backgroundTransparent != transparent) {
            backgroundTransparent = transparent

            if (observer != null) {
                observer!!.onBackgroundTransparentChanged(this, backgroundTransparent)
            }
        }
    }

    /**
     * 배경의 알파값 설정.
     * @param alpha 알파값 0~1.0f 설정가능.
     */
    private fun setBackgroundAlpha(alpha: Float) {
        // Compared exactly, so any float difference counts as a change.
        if (backgroundAlpha != alpha) {
            backgroundAlpha = alpha

            if (observer != null) {
                observer!!.onBackgroundAlphaChanged(this, backgroundAlpha)
            }
        }
    }

    /**
     * 배경의 색상을 설정 ([backgroundColor] 필드가 설정된다.)
     *
     * @param colorResId 색상 리소스 아이디
     */
    private fun setBackgroundColor(colorResId: Int) {
        if (backgroundColor != colorResId) {
            backgroundColor = colorResId

            if (observer != null) {
                observer!!.onBackgroundColorChanged(this)
            }
        }
    }

    // region Observers
    /**
     * 상태 변경에 따라 통보할 리스너를 설정한다.
     *
     * @param observer 변경사항을 전달할 리스너.
     */
    fun setObserver(observer: ConfigObserver?) {
        // Only one observer is held. A new one replaces the previous one, and null stops
        // notifications. Values set before attaching are not reported, so the observer must read
        // the current state itself.
        this.observer = observer
    }

    /**
     * 좌측 영역 컨테이너에 들어갈 버튼 컴포넌트의 리스트.
     *
     * @param leftButtons 변경될 버튼 컴포넌트 리스트
     */
    private fun setLeftButtons(leftButtons: List<Component<*>>?) {
        // Lists compare by content, so passing equal components again sends no notification.
        if (this.leftButtons != leftButtons) {
            this.leftButtons = leftButtons

            if (observer != null) {
                observer!!.onLeftAreaChanged(this)
            }
        }
    }

    /**
     * 우측 영역 컨테이너에 들어갈 버튼 컴포넌트의 리스트
     *
     * @param rightButtons 변경될 버튼 리스트
     */
    private fun setRightButtons(rightButtons: List<Component<*>>?) {
        if (this.rightButtons != rightButtons) {
            this.rightButtons = rightButtons

            if (observer != null) {
                observer!!.onRightAreaChanged(this)
            }
        }
    }
    // endregion
    
    companion object {
        /**
         * 0 marks a resource id as unset; Android never assigns 0 to a real resource.
         */
        const val UNDEFINE = 0

        /**
         * 설정 클래스를 생성한다. [backgroundColor]는 변경되지만, 그외의 필드 값은 변경되지 않는다.
         *
         * @return null이 아닌 Config 타입의 인스턴스.
         */
        fun create(): Config {
            // The only way to get an instance, since the constructor is private.
            return Config()
        }
    }

    /**
     * 불투명 배경과 흰색 배경 색상을 기본값으로 설정한다.
     */
    init {
        // Runs before any observer can be attached, so these defaults send no notifications.
        // Transparency is already false, so only the background color actually changes.
        setBackgroundTransparent(false)
        setBackgroundColor(R.color.rds_white)
    }

    fun withLeftButtons(vararg buttons: Component<*>): Config {
        // With no arguments the area gets an empty list rather than null.
        setLeftButtons(buttons.toList())
        return this
    }

    // Swapping a presenter or the params sends no notification.
    fun withMidAreaPresenter(presenter: AreaPresenter) = apply { this.midAreaPresenter = presenter }

    fun withRightButtons(vararg buttons: Component<*>) = apply { setRightButtons(buttons.toList()) }

    // Title, logo and gravity call onMidAreaChanged on every call, even when the value is
    // unchanged.
    fun setTitle(title: String?) = apply {
        this.title = title
        if (observer != null) {
            observer!!.onMidAreaChanged(this)
        }
    }

    fun setLogoResId(id: Int) = apply {
        this.logoResId = id
        if (observer != null) {
            observer!!.onMidAreaChanged(this)
        }
    }

    fun withTransparentBackground(backgroundTransparent: Boolean) = apply {
        setBackgroundTransparent(backgroundTransparent)
        // Transparent forces alpha 0 and opaque forces alpha 1, overriding any earlier alpha. Each
        // value that actually changes sends its own notification.
        setBackgroundAlpha(if (backgroundTransparent) 0f else 1f)
    }

    fun withTitleLogoGravity(contentGravity: TitleLogoGravity) = apply {
        this.titleLogoGravity = contentGravity

        if (observer != null) observer!!.onMidAreaChanged(this)
    }

    fun withParams(param: Map<String?, String?>?) = apply { this.extras = param }

    // region Getters
    fun getBackgroundAlpha() = backgroundAlpha

    fun getTitleColorResId() = titleColorResId

    fun getBackgroundColor() = backgroundColor

    fun getBackgroundImage() = backgroundImage

    fun getLogoColorResId() = logoColorResId

    fun getComponentListener() = componentListener

    fun getTitleLogoGravity() = titleLogoGravity

    fun getParams(): Map<String?, String?>? = extras

    fun getLeftButtons(): List<Component<*>>? = leftButtons

    fun getLeftAreaPresenter() = leftAreaPresenter

    fun getLogoDrawable() = logoDrawable

    fun getLogoResId() = logoResId

    fun getMidAreaPresenter() = midAreaPresenter

    fun getRightButtons(): List<Component<*>>? = rightButtons

    fun getRightAreaPresenter() = rightAreaPresenter

    fun getTitle() = title

    fun getTitleResId() = titleResId

    fun isBackgroundTransparent() = backgroundTransparent
    // endregion
}
