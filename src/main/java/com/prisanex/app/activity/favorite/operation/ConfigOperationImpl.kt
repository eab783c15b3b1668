/*
 * Asks the view model to load the remote config from a URL held in string resources, and observes
 * the config's state for as long as the activity's lifecycle allows, starting the activity's ads
 * once loading succeeds.
 */
package com.prisanex.app.activity.favorite.operation

import com.prisanex.app.R
import com.prisanex.app.activity.favorite.FavoriteActivity
import com.prisanex.app.activity.favorite.FavoriteVM
import com.prisanex.app.databinding.ActivityFavoriteBinding
import com.prisanex.app.share.core.ViewState

/**
 * Fetches the remote config and initialises ads once it has loaded.
 */
class ConfigOperationImpl(
    private val activity: FavoriteActivity,
    private val binding: ActivityFavoriteBinding?,
    private val vm: FavoriteVM
) : ConfigOperation {

    override fun fetch() {
        vm.fetchConfig(activity.getString(R.string.app_config_url))
    }

    override fun initObs() {
        // Loading and Error do nothing, so ads start only on Success.
        vm.config.observe(activity) { state ->
            when (state) {
                is ViewState.Loading -> {}
                is ViewState.Error -> {}
                is ViewState.Success -> activity.adsOperation.init()
            }
        }
    }
}
