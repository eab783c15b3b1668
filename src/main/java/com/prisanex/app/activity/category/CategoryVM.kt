/*
 * Loads images and remote config for a category screen: each fetch collects a repository flow on
 * an IO coroutine and posts every emitted ViewState to LiveData on the main thread, while the
 * interval and feature-usage methods call the config repository directly.
 */
package com.prisanex.app.activity.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prisanex.app.data.repo.config.ConfigRepo
import com.prisanex.app.data.repo.image.ImageRepo
import com.prisanex.app.domain.entity.ImageEntity
import com.prisanex.app.domain.entity.RemoteConfigEntity
import com.prisanex.app.share.ads.operator.AdsViewModelContract
import com.prisanex.app.share.core.BaseViewModel
import com.prisanex.app.share.core.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CategoryVM(
    private val imageRepo: ImageRepo,
    private val configRepo: ConfigRepo
) : BaseViewModel(),
    AdsViewModelContract {

    val images = MutableLiveData<ViewState<List<ImageEntity>>>()
    override val config = MutableLiveData<ViewState<RemoteConfigEntity>>()

    fun fetchImages(url: String) {
        // Calling fetchImages again starts a second collector rather than replacing the first;
        // both jobs are appended to currentJobs.
        currentJobs += viewModelScope.launch(Dispatchers.IO) {
            imageRepo.getImages(url).collect {
                // LiveData.value may only be set on the main thread, so each emission goes to a
                // child coroutine on Dispatchers.Main that stays under the job stored in
                // currentJobs.
                launch(Dispatchers.Main) {
                    images.value = it
                }
            }
        }
    }

    fun fetchConfig(url: String) {
        currentJobs += viewModelScope.launch(Dispatchers.IO) {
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

    fun saveIsUsedFeature() {
        configRepo.saveIsUsedFeature()
    }
}
