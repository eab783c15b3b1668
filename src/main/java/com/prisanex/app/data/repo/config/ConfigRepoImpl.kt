/*
 * Serves remote config from ConfigPref when all three stored parts are present. Otherwise it
 * downloads the config through ConfigAPIService, parses it, saves each part and emits it.
 * getConfig wraps this in a flow of ViewState values: a download is bracketed by Loading(true) and
 * Loading(false), and failures become Error states. The other members pass intervals and the
 * feature-use and rating flags straight through to ConfigPref.
 */
package com.prisanex.app.data.repo.config

import com.prisanex.app.data.local.pref.ConfigPref
import com.prisanex.app.data.remote.response.BloggerConfigBodyRes
import com.prisanex.app.data.remote.service.ConfigAPIService
import com.prisanex.app.domain.entity.RemoteConfigEntity
import com.prisanex.app.share.core.ViewState
import com.prisanex.app.share.utils.BloggerHtmlToObject
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfigRepoImpl(private val pref: ConfigPref, private val service: ConfigAPIService) :
    ConfigRepo {

    /**
     * Cold flow: nothing runs until it is collected, and each collection reads the preferences
     * again. The cached path emits a single Success with no Loading states.
     */
    override fun getConfig(url: String): Flow<ViewState<RemoteConfigEntity>> = flow {
        try {
            val app = pref.getAppConfig()
            val core = pref.getCoreConfig()
            val ad = pref.getAdConfig()
            // All three parts must be stored. If any one is null, the whole config is fetched
            // again and all three are overwritten.
            if (app != null && core != null && ad != null) {
                emit(ViewState.Success(RemoteConfigEntity(app, core, ad)))
            } else {
                emit(ViewState.Loading(true))
                val config = getConfigFromBlogger(url)
                // The parts are saved before Success is emitted, so a later collection finds all
                // three and skips the network.
                pref.save(config.core)
                pref.save(config.app)
                pref.save(config.ad)
                emit(ViewState.Loading(false))
                emit(ViewState.Success(config))
            }

        } catch (e: ConnectException) {
            e.printStackTrace()
            emit(ViewState.Loading(false))
            emit(ViewState.Error(Throwable("Failed connect to server")))
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            emit(ViewState.Loading(false))
            emit(ViewState.Error(Throwable("Failed connect to server")))
        } catch (e: CancellationException) {
            // A collector that stops early (first, take) or is cancelled ends the flow here.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            emit(ViewState.Loading(false))
            emit(ViewState.Error(e))
        }
    }

    @Throws(IOException::class)
    override suspend fun getConfigFromBlogger(url: String): RemoteConfigEntity {
        val res = service.getConfigFromBlogger(url)
        // A non-2xx status skips parsing and falls through to Network Error. A 2xx reply that
        // parses to null throws Empty Body.
        if (res.isSuccessful) {
            val document = BloggerHtmlToObject.parse<BloggerConfigBodyRes>(res.body())
            document?.let {
                return document.toEntity()
            } ?: run {
                throw Exception("Empty Body")
            }
        }
        throw Exception("Network Error")
    }

    override fun getScreenInterval(screen: String): Int {
        return pref.getInterval(screen)
    }

    override fun saveScreenInterval(screen: String, interval: Int) {
        pref.saveInterval(screen = screen, interval = interval)
    }

    override fun saveIsUsedFeature() {
        pref.saveIsUsedFeature()
    }

    override fun getIsUseFeature(): Boolean {
        return pref.getIsUseFeature()
    }

    override fun saveShouldShowRating() {
        pref.saveShouldShowRating()
    }

    /**
     * Read from ConfigPref on every access; no value is held in this object.
     */
    override val shouldShowRating: Boolean
        get() = pref.getShouldShowRating()
}
