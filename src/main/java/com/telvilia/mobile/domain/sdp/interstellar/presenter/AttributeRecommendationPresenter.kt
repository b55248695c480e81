/*
 * Drives the attribute recommendation popup and its chart for one view. requestAttributes loads
 * the popup template and stores its key, questions and request context in a local
 * AttributeRecommendationModel. If the data store already holds saved answers for that key, the
 * presenter marks those answers as selected and goes straight to the chart request; otherwise it
 * shows the popup. Chart requests need the stored requestContext, so they only work after a
 * recommendation response. The recommended option id from the chart is kept so
 * applyRecommendedOption can select it on the instance's SdpModel. Every subscription is collected
 * in disposables2 and released in onDestroy.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter

import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeRecommendationDataStore
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeRecommendationInteractor
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeRecommendationModel
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel
import com.telvilia.mobile.domain.sdp.interstellar.view.AttributeRecommendationView
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationAttributeVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationChartVO
import com.telvilia.mobile.domain.sdp.interstellar.vo.AttributeRecommendationVO
import com.telvilia.mobile.domain.sdp.log.LogKey
import com.telvilia.mobile.domain.sdp.util.rxbus.Action
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData

import io.reactivex.disposables.CompositeDisposable

/**
 * 맞춤추천 presesnter.
 * impl을 통해 호출 및 응답을 받고, 이를 기반으로 view를 업데이트한다.
 * 응답 받은 데이터를 model에 저장해두고, 여기에서 상/하위 뷰 및 presenter 간 데이터 전달 데이터 전달을 처리 한다.
 */
class AttributeRecommendationPresenter(instanceId: Int, private val attributeRecommendationDataStore: AttributeRecommendationDataStore, private val attributeRecommendationInteractor: AttributeRecommendationInteractor): SdpPresenter<AttributeRecommendationView, SdpModel>(instanceId) {
    /**
     * Holds the popup state from the last responses; it is separate from the SdpModel that
     * getModel() returns.
     */
    private val model: AttributeRecommendationModel = AttributeRecommendationModel()
    private val disposables2 = CompositeDisposable()

    override fun createModel(instanceId: Int): SdpModel {
        return InstanceManager.getSdpModel(instanceId)
    }

    override fun bindActions() {
    }

    override fun onViewAttachedExtra() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any fetch still in flight so its handlers cannot touch a destroyed view.
        disposables2.dispose()
    }

    fun onAttributesSelected(selectedAttributes: Map<String, String>){
        // The chart request starts first, and the log line is built from the same selection map.
        requestChartData(selectedAttributes)
        logSelectedAttributes(selectedAttributes)
    }

    fun showPopup() {
        // Does nothing until handleRecommendationResponse has set model.popup.
        model.popup?.let { view.showPopup(it) }
    }

    /**
     * 맞춤추천 팝업 데이터를 서버에 요청.
     * [url] 서버에 요청할 url
     * [bypassParams] 서버에 요청할 데이터
     */
    fun requestAttributes(url: String?, bypassParams: HashMap<String, Any>?){
        if (url == null)
            return
        view.showEmpty()
        // doOnEvent fires on both success and error before the subscriber, so loading is hidden on
        // either outcome.
        val disposable = attributeRecommendationInteractor.fetchAttributes(url, bypassParams)
                .doOnEvent { ret, error -> onRecommendationFinished(ret, error) }
                .subscribe({ handleRecommendationResponse(it) }, { onRecommendationError(url, bypassParams, it) })
        disposables2.add(disposable)
    }

    /**
     * 서버에 차트 데이터 요청.
     * [selectedAttributes] 현재까지 선택된 데이터.
     * [isLanding] 팝업을 열지 않고 요청해서 에러 발생시 화면에서 재시도 버튼.
     */
    private fun requestChartData(selectedAttributes: Map<String, String>, isLanding: Boolean = false) {
        // A null url means no recommendation response has arrived yet, so the request is silently
        // skipped.
        val url = model.requestContext?.url ?: return
        // `+` builds a new map in which "answers" overrides any key of that name. For example,
        // {a=1} becomes {a=1, answers={color=red}}. If bypassParams is null, params stays null.
        val params = model.requestContext?.bypassParams?.let { it + mapOf("answers" to selectedAttributes) }
        view.showEmpty()
        val disposable = attributeRecommendationInteractor.fetchChart(url, params).doOnEvent { t1, t2 -> onChartFinished(t1, t2) }.subscribe(
                { chartVO -> handleChartResponse(chartVO) },
                { onChartError(isLanding, selectedAttributes, it) }
        )
        disposables2.add(disposable)
    }

    private fun collectSelectedAnswers(): Map<String,String> {
        val selectedAttributes = mutableMapOf<String,String>()
        model.popup?.questions?.forEach {
            val id = it.id
            // Only the first selected answer per question counts. Questions with a null id or no
            // selection are left out. For example, a question "size" whose answer "M" is selected
            // yields {size=M}.
            val selectedAnswer = it.answers?.firstOrNull { answer-> answer.selected }
            if (id != null && selectedAnswer?.id != null)
                selectedAttributes[id] = selectedAnswer.id
        }
        return selectedAttributes
    }

    /**
     * [AttributeRecommendationAttributeVO.selected]를 업데이트 하기 위해 사용.
     */
    private fun applySelectedAnswers(savedAnswers: Map<String,String>) {
        model.popup?.questions?.forEach { question ->
            val questionId = question.id
            // Questions with no saved answer, or whose saved id matches no answer, are skipped.
            // Other answers are never cleared to false.
            val savedAnswer = questionId?.let { savedAnswers[it] } ?: return@forEach
            val answer = question.answers?.firstOrNull { it.id == savedAnswer} ?: return@forEach
            answer.selected = true
        }
    }

    private fun onRecommendationFinished(_ret: AttributeRecommendationVO?, _error: Throwable?) {
        getView().hideLoading()
    }

    private fun handleRecommendationResponse(attributeVO: AttributeRecommendationVO) {
        // The model fields must be set before the branch below, because applySelectedAnswers reads
        // model.popup and requestChartData reads model.requestContext.
        model.popupKey = attributeVO.recoType
        model.popup = attributeVO.recoTemplate
        model.requestContext = attributeVO.requestContext
        view.showPageTitles(attributeVO.pageTitle)

        // 저장된 선택값이 있으면 선택 상태를 복원하고 바로 차트를 요청한다.
        attributeRecommendationDataStore.loadAttributes(attributeVO.recoType)?.let { selectedAttrs ->
            applySelectedAnswers(selectedAttrs)
            // requestChartData returns Unit, so the run block below runs only when loadAttributes
            // returns null.
            requestChartData(selectedAttrs, true)
        } ?: run {
            view.showRecommendation(attributeVO)
        }
    }

    private fun onRecommendationError(url: String, bypassParams: HashMap<String, Any>?, _error: Throwable?) {
        // The retry repeats the same url and params.
        getView().setRetryListener { requestAttributes(url, bypassParams) }
    }


    fun saveAttributes() {
        // The popup key is the same recoType that handleRecommendationResponse uses for
        // loadAttributes, so saved answers come back on the next load.
        val popupKey = model.popupKey ?: return
        attributeRecommendationDataStore.saveAttributes(popupKey, collectSelectedAnswers())
    }

    private fun onChartFinished(_ret: AttributeRecommendationChartVO?, _error: Throwable?) {
        getView().hideLoading()
    }

    private fun handleChartResponse(chartVO: AttributeRecommendationChartVO) {
        view.showChart(chartVO)
        // This id becomes the lookup code in applyRecommendedOption.
        model.popupTitle = chartVO.resultData?.recommendedOptionId
    }

    private fun onChartError(isLanding: Boolean, selectedAttributes: Map<String, String>, _error: Throwable?) {
        if (isLanding)
            // A landing retry keeps the same selections and stays in landing mode.
            getView().setRetryListener { requestChartData(selectedAttributes, isLanding) }
        else
            getView().showLoading()
    }

    private fun logSelectedAttributes(selectedAttributes: Map<String, String>) {
        model.popup?.let { template ->
            template.questions?.mapNotNull {
                val questionId = it.id

                val selectedAnswerId = questionId?.let { id -> selectedAttributes[id] }

                if (selectedAnswerId != null)
                    it.answers?.firstOrNull { answer -> answer.id == selectedAnswerId }?.title
                else
                    null
            }?.joinToString(",")?.apply {
                sendLumberjackLogWithPairs(LogKey.SDP_GET_RECOMMENDATION_CLICK, "selectedAttribute", this)
            }
        }
    }

    fun applyRecommendedOption() {
        // Returns if no chart response has arrived or the id matches no vendor item.
        val recoCode = model.popupTitle ?: return
        val vendorItem = getModel().getVendorItem(recoCode) ?: return
        getModel().attributeModel.setSelectedOption(vendorItem)
        // The option is set on the model before both bus events go out.
        rxBus.send<EmptyData>(this.logTag, Action.OPTION_SELECTED)
        rxBus.send<EmptyData>(this.logTag, Action.FORCE_REFRESH_OPTIONS)
    }
}
