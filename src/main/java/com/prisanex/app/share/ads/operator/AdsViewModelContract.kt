/*
 * Exposes the remote config as LiveData and stores and reads an integer interval per screen name.
 */
package com.prisanex.app.share.ads.operator

import androidx.lifecycle.MutableLiveData
import com.prisanex.app.domain.entity.RemoteConfigEntity
import com.prisanex.app.share.core.ViewState

interface AdsViewModelContract {
    val config: MutableLiveData<ViewState<RemoteConfigEntity>>
    fun saveScreenInterval(screen: String, interval: Int)
    fun getScreenInterval(screen: String): Int
}
