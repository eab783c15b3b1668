/*
 * Checks the remote config for a forced update newer than the installed build and, if there is
 * one, shows a bottom sheet that links to the store. isUpdate compares the build numbers, and
 * showUpdate calls it both to decide whether to build the sheet and to produce its return value.
 */
package com.prisanex.app.activity.main.operation

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.prisanex.app.activity.main.MainActivity
import com.prisanex.app.activity.main.MainVM
import com.prisanex.app.databinding.ActivityMainBinding
import com.prisanex.app.share.bottom_sheet.base.BaseBottomSheet
import com.prisanex.app.share.ext.get
import com.prisanex.app.share.ext.getPackageInfo

internal class UpdateOperationImpl(
    private val activity: MainActivity,
    private val binding: ActivityMainBinding?,
    private val vm: MainVM,
) : UpdateOperation {
    override fun isUpdate(): Boolean {
        // From API 28, longVersionCode is read and cut to an Int, which keeps its low 32 bits;
        // older versions read versionCode.
        val appVersionBuild = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.getPackageInfo().longVersionCode.toInt()
        } else {
            activity.getPackageInfo().versionCode
        }

        var result = false
        vm.config.get()?.let {
            // True only when forced update is on and the config build is higher, for example
            // config 42 over installed 40. A missing build counts as 0, and no config gives false.
            result = it.core?.isForceUpdate == true && (vm.config.get()?.core?.versionBuild ?: 0) > appVersionBuild
        }

        return result
    }

    override fun showUpdate(): Boolean {
        if (isUpdate()) {
            if (activity.updateBottomSheet != null) {
                activity.updateBottomSheet = null
            }

            activity.updateBottomSheet = BaseBottomSheet()
            // The update sheet is made non-cancelable.
            activity.updateBottomSheet?.setCancelable(false)
            activity.updateBottomSheet?.set(
                title = "Update Available",
                message = "Update the app with the latest version to get better features and experience",
            )
            activity.updateBottomSheet?.actionText = "Update now"
            activity.updateBottomSheet?.actionClick = {
                vm.config.get()?.let {
                    // Opens the store developer page for the configured store ID, not this app's
                    // listing.
                    val uri = "https://play.google.com/store/apps/developer?id=${it.core.storeID}"
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(uri),
                    )
                    activity.startActivity(intent)
                }
            }
            activity.updateBottomSheet?.show(activity.supportFragmentManager, UpdateOperationConst.UPDATE_BOTTOM_SHEET_TAG)
        }

        // Re-evaluates isUpdate, so the result matches whether the sheet was shown as long as the
        // config has not changed.
        return isUpdate()
    }
}
