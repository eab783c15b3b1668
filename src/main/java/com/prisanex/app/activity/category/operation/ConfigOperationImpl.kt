/*
 * Observes the view model's config state and updates the activity's error layout or starts ads to
 * match. On error it shows the layout with the message and a retry button that calls fetch again.
 * On success it starts the activity's ads setup. fetch asks the view model to load config from a
 * URL string resource.
 */
package com.prisanex.app.activity.category.operation

import android.view.View
import com.prisanex.app.R
import com.prisanex.app.activity.category.CategoryActivity
import com.prisanex.app.activity.category.CategoryVM
import com.prisanex.app.databinding.ActivityCategoryBinding
import com.prisanex.app.share.core.ViewState

class ConfigOperationImpl(
    private val activity: CategoryActivity,
    private val binding: ActivityCategoryBinding?,
    private val vm: CategoryVM
) : ConfigOperation {
    override fun initObs() {
        vm.config.observe(activity) {
            when (it) {
                is ViewState.Loading -> {}
                is ViewState.Error -> {
                    // Binding is nullable, so each access is safe-called, and without a binding
                    // the error UI is skipped.
                    binding?.layoutError?.root?.visibility = View.VISIBLE
                    binding?.layoutError?.tvIcon?.setImageResource(R.drawable.ic_network_error)
                    binding?.layoutError?.tvLabel?.text =
                        activity.getString(R.string.label_network_error)
                    binding?.layoutError?.tvDesc?.text = it.throwable?.message
                    binding?.layoutError?.btn?.visibility = View.VISIBLE
                    // Retry reruns fetch, whose result comes back through this same observer.
                    binding?.layoutError?.btn?.setOnClickListener {
                        fetch()
                    }
                }

                is ViewState.Success -> {
                    activity.adsOperation.init()
                }
            }
        }
    }

    override fun fetch() {
        vm.fetchConfig(activity.getString(R.string.app_config_url))
    }
}
