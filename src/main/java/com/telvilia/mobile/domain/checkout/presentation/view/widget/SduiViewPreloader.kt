/*
 * Parses three checkout server-driven containers from one fixed minimal JSON shape, and can also
 * build a slide container view from an equivalent object. startPreload wraps preloadTemplates in
 * an RxJava Completable and calls onPreloadFinished from the subscribe callback. preloadView is
 * independent of startPreload: it constructs a CheckoutSlideSDUIContainerView and gives it a
 * widget with one default flexbox template and a title item. Instances come from the assisted
 * factory, which takes the Context, while Dagger injects the JsonExtractorManager.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import com.telvilia.front.datamodel.common.definition.lego.FlexBoxLegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.uwidget.ULegoPieceTemplateVO
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractor
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.domain.checkout.dto.PayInfoSDUIContainerV2VO
import com.telvilia.mobile.domain.checkout.dto.PayInfoSDUIContainerVO
import com.telvilia.mobile.domain.checkout.dto.SlideSDUIContainerVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview.CheckoutSlideSDUIContainerView
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class SduiViewPreloader @AssistedInject constructor(
    @Assisted private val context: Context,
    private val jsonExtractorManager: JsonExtractorManager,
) {

    fun startPreload() {
        // preloadTemplates catches every Exception itself, so such exceptions never reach the
        // subscriber.
        Completable.t {
            preloadTemplates()
        }
            .D(Schedulers.d())
            .subscribe { onPreloadFinished() }
    }

    fun preloadView() {
        val containerVo = CheckoutSlideSDUIContainerView(context)
        val widgetVo = UWidgetVO()
        val templates = HashMap<String, ULegoPieceTemplateVO>()
        // Mirrors the JSON in preloadTemplates: one template named default whose content is a
        // flexbox, and that template is selected as currentTemplate.
        templates["default"] = ULegoPieceTemplateVO(
            content = FlexBoxLegoPieceVO(
                type = "flexbox",
            ),
        )
        widgetVo.template = templates
        widgetVo.currentTemplate = "default"
        // The only data entry is a title text item whose style is built from an empty list.
        widgetVo.data = mapOf(
            "title" to RdsTextViewDynamicViewItemVO(
                textViewVOStyle = RdsTextViewVO(ArrayList()),
            ),
        )
        val emptySlideItem = SlideSDUIContainerVO(widgetVo, null)
        containerVo.setPreloadData(emptySlideItem)
    }

    private fun preloadTemplates() {
        // Any Exception from the extractor lookup or from parsing is caught and dropped here.
        try {
            // Either the default extractor or its checkout extractor may be null, and in both
            // cases nothing is parsed.
            val checkoutExtractor = jsonExtractorManager.getDefaultExtractor()?.getExtractor(JsonExtractor.GsonDomainType.CHECKOUT)

            if (checkoutExtractor != null) {
                // All three JSON strings share one shape under sduiContent: empty data, a single
                // default flexbox template selected as currentTemplate, and empty
                // componentLogging.
                val slideJson = "{\n" +
                        "  \"sduiContent\": {\n" +
                        "    \"data\": {},\n" +
                        "    \"template\": {\n" +
                        "      \"default\": {\n" +
                        "        \"content\": {\n" +
                        "          \"type\": \"flexbox\"\n" +
                        "        }\n" +
                        "      }\n" +
                        "    },\n" +
                        "    \"currentTemplate\": \"default\",\n" +
                        "    \"componentLogging\": {}\n" +
                        "  }\n" +
                        "}"
                val slideData = checkoutExtractor.fromJson(slideJson, SlideSDUIContainerVO::class.java)

                val multiSduiJson = "{\n" +
                        "  \"sduiContent\": {\n" +
                        "    \"data\": {},\n" +
                        "    \"template\": {\n" +
                        "      \"default\": {\n" +
                        "        \"content\": {\n" +
                        "          \"type\": \"flexbox\"\n" +
                        "        }\n" +
                        "      }\n" +
                        "    },\n" +
                        "    \"currentTemplate\": \"default\",\n" +
                        "    \"componentLogging\": {}\n" +
                        "  }\n" +
                        "}"
                // The same shape is parsed here into the V2 pay-info container and below into the
                // first pay-info container, so each of the three types passes through the checkout
                // extractor once per call.
                val multiSduiData = checkoutExtractor.fromJson(multiSduiJson, PayInfoSDUIContainerV2VO::class.java)

                val singleSduiJson = "{\n" +
                        "  \"sduiContent\": {\n" +
                        "    \"data\": {},\n" +
                        "    \"template\": {\n" +
                        "      \"default\": {\n" +
                        "        \"content\": {\n" +
                        "          \"type\": \"flexbox\"\n" +
                        "        }\n" +
                        "      }\n" +
                        "    },\n" +
                        "    \"currentTemplate\": \"default\",\n" +
                        "    \"componentLogging\": {}\n" +
                        "  }\n" +
                        "}"
                val singleSduiData = checkoutExtractor.fromJson(singleSduiJson, PayInfoSDUIContainerVO::class.java)
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Called from the subscribe callback when the Completable completes; it has no body.
     */
    private fun onPreloadFinished() {
        // NOOP
    }

    /**
     * Dagger generates the implementation, and create takes the Context while JsonExtractorManager
     * comes from the graph.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(context: Context): SduiViewPreloader
    }
}
