/*
 * Routes cache items either to a bound work service over an AIDL interface or to an in-process
 * delivery dispatcher. Construction builds, by reflection, a factory named in the config and takes
 * the emitter, logger, interrupter and executor from it. The dispatcher and the postmen are
 * created lazily on first use. Bind or init failures raise a counter, a successful init clears it,
 * and once it reaches ten, items stay local.
 */
package com.telvilia.mobile.ads.cachebox

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

class CbCacheBoxOffice(val context: Context, val config: CbConfig,  val environment: CbWorkEnvironment) {
    val emitter: CbPostEmitter
    val  logger: CbLogger
    val interrupter: CbPostInterrupter
    val executor: CbExecutor

    private var service: ICbServiceAidlInterface? = null
    private var binding: Boolean = false

    @Volatile
    private var failCount: Int = 0

    val mixBox: CbMixBox by lazy {
        CbMixBox(this)
    }

    val deliverDispatcher: CbDeliverDispatcher by lazy {
        CbDeliverDispatcher(this)
    }

    val postmen: Array<CbPostman> by lazy {
        // There is one postman per cache item type, indexed from zero, so a count of 3 gives
        // postmen 0, 1 and 2.
        Array(config.cacheItemTypeCount){ CbPostman(this, it) }
    }



    init {
        // The named class needs a public no-argument constructor and must implement CbFactory,
        // otherwise construction throws.
        val clazz = context.classLoader.loadClass( config.factoryClassName)
        val factory = clazz.getConstructor().newInstance() as CbFactory
        emitter =  factory.createEmitter(this)
        logger = factory.createLogger(this)
        interrupter = factory.createInterrupter(this)
        executor = factory.createExecutor(this)
    }

    constructor(context: Context, config: CbConfig):this(context, config, CbWorkEnvironment.Local)

    fun isServiceDisabled(): Boolean = failCount >= 10

    private fun dispatch(cacheItem: CbCacheItem) {
        deliverDispatcher.deliver(cacheItem)
    }

    // Hands the item to the bound work service when it is ready; otherwise starts binding and returns false.
    private fun tryDeliver(cacheItem: CbCacheItem): Boolean {
        try {
            val icsai = service
            // Null means there is no service, so the field is cleared and a bind is tried. False
            // means the service is not ready yet, so the item goes local without rebinding.
            when (icsai?.isReadyToUse()) {
                true -> {
                    icsai?.onDeliver(cacheItem)
                    return true
                }
                false -> return false
                null -> {
                    service = null
                }
            }
        }
        catch (throwable: Throwable) {
            service = null
        }
        // Only one bind runs at a time. Further items fall back to local dispatch until a
        // connection callback clears the flag.
        if(binding) {
            return false
        }

        if(config.workServiceClassName.isEmpty()) {
            logger.logWithDefaults(3, "config empty workServiceClassName giveUpUseService")
            failCount = 10
            return false
        }
        binding = true
        val sc = object: ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                binding = false
                try {
                    this@CbCacheBoxOffice.service = ICbServiceAidlInterface.Stub.asInterface(service)
                    this@CbCacheBoxOffice.service?.onInitWithConfig(config)
                }
                catch (throwable: Throwable) {
                    logger.logWithDefaults(6,
                        "Stub asInterface need ICbServiceAidlInterface but got $service", throwable
                    )
                    ++failCount
                    return
                }
                failCount = 0
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                service = null
                binding = false
            }
        }
        var ok = false
        try {
            val intent = Intent(context, context.classLoader.loadClass(config.workServiceClassName))
            intent.putExtra("name", "cachebox")
            intent.putExtra("tag", config.tag)
            ok = context.bindService(intent, sc, Context.BIND_AUTO_CREATE)
        }
        catch (throwable: Throwable) {
            logger.logWithDefaults(5,"bindService failed, times:" + failCount, throwable)
        }
        // A started bind still returns false, so this item is dispatched locally. Later items use
        // the service once it is connected and ready.
        if (ok) {
            return false
        }
        ++failCount
        binding = false

        return false
    }

    fun flush() {
        deliverDispatcher.requestQuit()
    }


    fun deliver(cacheItem: CbCacheItem) {
        // Example: after ten bind failures in a row, failCount is 10, so every later item goes
        // straight to the dispatcher.
        if(environment == CbWorkEnvironment.Service  || isServiceDisabled()) {
            dispatch(cacheItem)
        }
        else if(tryDeliver(cacheItem)) {
            deliverDispatcher.quitAfterWorkDone()
        }
        else {
            dispatch(cacheItem)
        }
    }

    fun release() {
        deliverDispatcher.postWork()
    }


    companion object {
        const val FAIL_LOWER_BOUND: Int = 10
    }
}
