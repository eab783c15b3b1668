/*
 * Reacts to config load results for the main activity: an error state fills the error layout with
 * a network-error icon, label, the throwable's message and a retry button, while a success state
 * starts image and category loading from the config's app data, then initialises ads and shows the
 * update prompt. fetch hides the error layout and requests the config from a URL held in string
 * resources.
 */
package com.prisanex.app.activity.main.operation

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.prisanex.app.R
import com.prisanex.app.activity.main.MainActivity
import com.prisanex.app.activity.main.MainVM
import com.prisanex.app.databinding.ActivityMainBinding
import com.prisanex.app.share.core.ViewState

class ConfigOperationImpl(
    private val activity: MainActivity,
    private val binding: ActivityMainBinding?,
    private val vm: MainVM
) : ConfigOperation {

    override fun initObs() {
        vm.config.observe(activity) { state ->
            if (state is ViewState.Error) {
                // Show error layout
                binding?.layoutError?.root?.isVisible = true
                binding?.layoutError?.tvIcon?.setImageResource(R.drawable.ic_network_error)
                binding?.layoutError?.tvLabel?.text =
                    activity.getString(R.string.label_network_error)
                binding?.layoutError?.tvDesc?.text = state.throwable?.message
                binding?.layoutError?.btn?.isVisible = true
                // Retry reuses fetch, which hides this layout before asking again.
                binding?.layoutError?.btn?.setOnClickListener {
                    fetch()
                }
            } else if (state is ViewState.Success) {
                vm.fetchImages(state.data.app.url)
                vm.fetchCategories(state.data.app.categoryName, state.data.app.groupName)
                activity.adsOperation.init()
                activity.updateOperation.showUpdate()
            }
        }
    }

    override fun fetch() {
        binding?.layoutError?.root?.isGone = true
        vm.fetchConfig(activity.getString(R.string.app_config_url))
    }
}
