/*
 * Supplies a detail screen with images, favorite state, the favorite list and remote config, each
 * exposed as LiveData for observers. Every fetch launches a coroutine on the IO dispatcher,
 * collects a repository flow and switches to Main to write each emission, because LiveData values
 * must be set on the main thread. Each launched job is appended to currentJobs from BaseViewModel.
 * Screen-interval and feature calls pass straight to ConfigRepo.
 */
package com.prisanex.app.activity.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prisanex.app.data.repo.config.ConfigRepo
import com.prisanex.app.data.repo.favorite.FavoriteRepo
import com.prisanex.app.data.repo.image.ImageRepo
import com.prisanex.app.domain.entity.ImageEntity
import com.prisanex.app.domain.entity.RemoteConfigEntity
import com.prisanex.app.share.ads.operator.AdsViewModelContract
import com.prisanex.app.share.core.BaseViewModel
import com.prisanex.app.share.core.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailVM(
    private val imageRepo: ImageRepo,
    private val favoriteRepo: FavoriteRepo,
    private val configRepo: ConfigRepo,
) : BaseViewModel(), AdsViewModelContract {

    /**
     * Each emission from getImages replaces the previous ViewState.
     */
    val images = MutableLiveData<ViewState<List<ImageEntity>>>()

    /**
     * Written by the isFavorite(image) method of the same name.
     */
    val isFavorite = MutableLiveData<Boolean>()

    val favorites = MutableLiveData<List<ImageEntity>>()

    override val config = MutableLiveData<ViewState<RemoteConfigEntity>>()

    fun fetchImages(url: String) {
        currentJobs += viewModelScope.launch(Dispatchers.IO) {
            imageRepo.getImages(url)
                .collect {
                    // The child launch keeps collection on IO while only the assignment runs on
                    // Main.
                    launch(Dispatchers.Main) {
                        images.value = it
                    }
                }
        }
    }

    fun isFavorite(image: ImageEntity) {
        currentJobs += viewModelScope.launch(Dispatchers.IO) {
            favoriteRepo.isFavorite(image.id)
                .collect {
                    launch(Dispatchers.Main) {
                        isFavorite.value = it
                    }
                }
        }
    }

    fun setFavorite(image: ImageEntity) {
        currentJobs += viewModelScope.launch(Dispatchers.IO) {
            favoriteRepo.setFavorite(image)
                .collect {
                    // Refresh the favorite state once the change is stored
                    launch(Dispatchers.Main) {
                        // Each emission from setFavorite starts a new isFavorite job, which
                        // rereads the stored flag and adds another entry to currentJobs.
                        isFavorite(image)
                    }
                }
        }
    }

    fun fetchFavorites() {
        currentJobs += viewModelScope.launch(Dispatchers.IO) {
            favoriteRepo.getFavorites()
                .collect {
                    launch(Dispatchers.Main) {
                        favorites.value = it
                    }
                }
        }
    }

    fun fetchConfig(url: String) {
        currentJobs += viewModelScope.launch(Dispatchers.IO) {
            configRepo.getConfig(url)
                .collect {
                    launch(Dispatchers.Main) {
                        config.value = it
                    }
                }
        }
    }

    /**
     * Runs synchronously on the caller's thread, with no coroutine or LiveData involved.
     */
    override fun getScreenInterval(screen: String) = configRepo.getScreenInterval(screen)

    override fun saveScreenInterval(screen: String, interval: Int) =
        configRepo.saveScreenInterval(screen, interval)

    fun saveIsUsedFeature() = configRepo.saveIsUsedFeature()
}
