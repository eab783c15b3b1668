/*
 * Fetches the app config from a URL kept in string resources and, once the config state reaches
 * success, starts the activity's ads setup. Loading and error states are ignored. initObs
 * registers the observer against the activity's lifecycle, so it should run before fetch for the
 * result to reach the ads.
 */
package com.prisanex.app.activity.detail.operation

import com.prisanex.app.R
import com.prisanex.app.activity.detail.DetailActivity
import com.prisanex.app.activity.detail.DetailVM
import com.prisanex.app.databinding.ActivityDetailBinding
import com.prisanex.app.share.core.ViewState

class ConfigOperationImpl(
    private val activity: DetailActivity, private val binding: ActivityDetailBinding?, private val vm: DetailVM
) : ConfigOperation {
    override fun initObs() {
        vm.config.observe(activity) { state ->
            when (state) {
                is ViewState.Loading -> {
                    // Do nothing
                }

                is ViewState.Error -> {
                    // Do nothing
                }

                is ViewState.Success -> {
                    // Runs on every success emission, so a repeated config fetch calls init again.
                    activity.adsOperation.init()
                }

            }
        }
    }

    override fun fetch() {
        activity.getString(R.string.app_config_url).let { vm.fetchConfig(it) }
    }
}
