/*
 * Loads images, remote config and categories from their repositories and publishes each emitted
 * ViewState into a matching LiveData for the screen to observe. Each fetch collects a repository
 * flow on the IO dispatcher and hops to Main per emission, and every launched job is added to
 * currentJobs. Screen intervals, the feature-used flag and the rating flag are read and written
 * straight through ConfigRepo.
 */
package com.prisanex.app.activity.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prisanex.app.data.repo.category.CategoryRepo
import com.prisanex.app.data.repo.config.ConfigRepo
import com.prisanex.app.data.repo.image.ImageRepo
import com.prisanex.app.domain.entity.CategoryMappedEntity
import com.prisanex.app.domain.entity.ImageEntity
import com.prisanex.app.domain.entity.RemoteConfigEntity
import com.prisanex.app.share.ads.operator.AdsViewModelContract
import com.prisanex.app.share.core.BaseViewModel
import com.prisanex.app.share.core.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainVM(
    private val imageRepo: ImageRepo,
    private val configRepo: ConfigRepo,
    private val categoryRepo: CategoryRepo,
) : BaseViewModel(), AdsViewModelContract {

    val images = MutableLiveData<ViewState<List<ImageEntity>>>()

    /**
     * Overrides the config property required by AdsViewModelContract, so ad code reads the same
     * state this view model fills.
     */
    override val config = MutableLiveData<ViewState<RemoteConfigEntity>>()

    val categories = MutableLiveData<ViewState<CategoryMappedEntity>>()

    fun fetchImages(url: String) {
        // LiveData.value may only be set on the main thread, so each emitted state gets its own
        // child coroutine on Main.
        currentJobs += viewModelScope.launch(Dispatchers.IO) {
            imageRepo.getImages(url)
                .collect { state -> launch(Dispatchers.Main) { images.value = state } }
        }
    }

    fun fetchConfig(url: String) {
        currentJobs += viewModelScope.launch(Dispatchers.IO) {
            configRepo.getConfig(url)
                .collect { state -> launch(Dispatchers.Main) { config.value = state } }
        }
    }

    fun fetchCategories(categoryName: String, groupName: String) {
        currentJobs += viewModelScope.launch(Dispatchers.IO) {
            categoryRepo.getCategory(categoryName, groupName)
                .collect { state -> launch(Dispatchers.Main) { categories.value = state } }
        }
    }

    override fun getScreenInterval(screen: String): Int = configRepo.getScreenInterval(screen)

    override fun saveScreenInterval(screen: String, interval: Int) {
        configRepo.saveScreenInterval(screen, interval)
    }

    private fun saveShouldShowRating() {
        configRepo.saveShouldShowRating()
    }

    fun getIsUseFeature(): Boolean = configRepo.getIsUseFeature()

    fun saveIsUsedFeature() {
        configRepo.saveIsUsedFeature()
    }

    /**
     * also returns the flag as read before saveShouldShowRating runs, so the caller sees the value
     * from before the save.
     */
    fun getShouldShowRating(): Boolean {
        return configRepo.shouldShowRating
            .also { saveShouldShowRating() }
    }

}
