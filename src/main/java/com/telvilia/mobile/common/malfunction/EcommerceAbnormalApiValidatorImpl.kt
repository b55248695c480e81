/*
 * Validator that looks up validation entries and entity rules by exact runtime class and sends
 * every reported AbnormalResponseException to the logger. Deferred checks need two calls in order:
 * appendLazyCheckingEntity stores the domain, URL and parameters under a uuid, and a later
 * checkEntity with that uuid runs the entity's rule and logs any failure with the stored details.
 */
package com.telvilia.mobile.common.malfunction

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.network.HttpRequestVO

class EcommerceAbnormalApiValidatorImpl(
    private val validationLogger: ValidationLogger,
    private val validationEntries: Map<Class<*>, EcommerceValidationEntry>,
    private val entityRules: Map<Class<*>, EcommerceEntityRule>
) : EcommerceAbnormalApiValidator {

    /**
     * Entries stay until checkEntity removes them, so a uuid that is never checked keeps its
     * entry.
     */
    private val lazyInformation = mutableMapOf<String, LazyHandlingInformation>()

    override fun appendLazyCheckingEntity(domain: String, requestUrl: String?, parameters: String?, uuid: String) {
        lazyInformation[uuid] = LazyHandlingInformation(domain, requestUrl, parameters)
    }

    override fun checkEntity(entity: CommonListEntity, uuid: String) {
        // Removing the entry lets each stored uuid be checked once; an unknown or repeated uuid
        // skips the check.
        lazyInformation.remove(uuid)?.run {
            try {
                getEntityRule(entity::class.java)
                    ?.check(entity, null)
            } catch (e: AbnormalResponseException) {
                logException(domain, requestUrl, requestParam, e)
            }
        }
    }

    override fun logException(domain: String, requestUrl: String?, parameters: String?, error: AbnormalResponseException) {
        validationLogger.logException(domain, requestUrl, parameters, error)
    }

    /**
     * Both lookups match the exact class, so a subclass without its own key gets null.
     */
    override fun getEntityRule(entityClass: Class<*>): EcommerceEntityRule? = entityRules[entityClass]
    override fun getValidationEntry(dataClass: Class<*>): EcommerceValidationEntry? = validationEntries[dataClass]

    override fun validateResponse(domain: String, dataToValidate: Any?, request: HttpRequestVO, strict: Boolean, subLevel: String?) {
        try {
            dataToValidate!!.run {
                getValidationEntry(javaClass)
                    ?.validate(this@EcommerceAbnormalApiValidatorImpl, domain, this, request, strict, subLevel)
            }
        } catch (e: Exception) {
            // Any exception, including the one thrown when dataToValidate is null, is logged as an
            // unexpected root-level error with no parameters, and the caught exception itself is
            // dropped.
            logException(domain, request.url, AbnormalResponseException.create("unexpected"))
        }
    }

    override fun logException(domain: String, requestUrl: String?, error: AbnormalResponseException) {
        logException(domain, requestUrl, null, error)
    }

    private data class LazyHandlingInformation(val domain: String,
                                               val requestUrl: String?,
                                               val requestParam: String?
    )
}
