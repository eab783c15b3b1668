/*
 * Loads remote configuration for a URL and publishes each result as a ViewState in config.
 */
package com.prisanex.app.share.bottom_sheet.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prisanex.app.data.repo.config.ConfigRepo
import com.prisanex.app.domain.entity.RemoteConfigEntity
import com.prisanex.app.share.core.BaseViewModel
import com.prisanex.app.share.core.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MenuVM(private val configRepo: ConfigRepo) : BaseViewModel() {

    val config: MutableLiveData<ViewState<RemoteConfigEntity>> = MutableLiveData()

    fun fetchConfig(url: String) {
        // Each call appends a new job, so repeated calls run side by side and all of them write to
        // config.
        currentJobs = currentJobs +
            viewModelScope.launch(Dispatchers.IO) {
                val flow = configRepo.getConfig(url)
                flow.collect {
                    // LiveData.value may only be set on the main thread, so each emission
                    // collected on IO is posted there in a child job.
                    launch(Dispatchers.Main) {
                        config.value = it
                    }
                }
            }
    }
}
