/*
 * Holds a minimal SDUI payload with empty data, one template named default whose content is a bare
 * flexbox, that template selected, and no component logging.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.util

class SduiPreloadDefaultTemplate {
    companion object {

        /**
         * currentTemplate names the only key under template.
         */
        const val SDUI_EMPTY_TEMPLATE = """
            {
              "sduiContent": {
                "data": {},
                "template": {
                  "default": {
                    "content": {
                      "type": "flexbox"
                    }
                  }
                },
                "currentTemplate": "default",
                "componentLogging": {}
              }
            }
        """.trimIndent()
    }
}
