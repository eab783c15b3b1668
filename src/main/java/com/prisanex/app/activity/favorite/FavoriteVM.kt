/*
 * Holds the favorite images and the remote config state for the favorites screen as LiveData. Each
 * is filled from a repository Flow that is collected on the IO dispatcher and published on Main.
 * fetch keeps its single job in currentJob, while fetchConfig adds its job to the currentJobs
 * collection; both fields come from BaseViewModel. The screen interval calls are passed straight
 * through to ConfigRepo.
 */
package com.prisanex.app.activity.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.prisanex.app.data.repo.config.ConfigRepo
import com.prisanex.app.data.repo.favorite.FavoriteRepo
import com.prisanex.app.domain.entity.ImageEntity
import com.prisanex.app.domain.entity.RemoteConfigEntity
import com.prisanex.app.share.ads.operator.AdsViewModelContract
import com.prisanex.app.share.core.BaseViewModel
import com.prisanex.app.share.core.ViewState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FavoriteVM(

    private val favoriteRepo: FavoriteRepo,
    private val configRepo: ConfigRepo
) : BaseViewModel(), AdsViewModelContract {
    val favorites = MutableLiveData<List<ImageEntity>>()
    override val config: MutableLiveData<ViewState<RemoteConfigEntity>> = MutableLiveData()

    fun fetch() {
        currentJob = viewModelScope.launch(Dispatchers.IO) {
            favoriteRepo.getFavorites().collect {
                launch(Dispatchers.Main) {
                    // Each emitted list is set from a child coroutine on Main because
                    // LiveData.value may only be assigned on the main thread.
                    favorites.value = it
                }
            }
        }
    }


    fun fetchConfig(url: String) {
        currentJobs = currentJobs + viewModelScope.launch(Dispatchers.IO) {
            configRepo.getConfig(url).collect {
                launch(Dispatchers.Main) {
                    config.value = it
                }
            }
        }
    }

    override fun getScreenInterval(screen: String): Int {
        return configRepo.getScreenInterval(screen)
    }

    override fun saveScreenInterval(screen: String, interval: Int) {
        configRepo.saveScreenInterval(screen, interval)
    }
}
