/*
 * Fills and wires the menu sheet's info section. initScreen shows the version text and loads the
 * app icon with rounded corners. initEvent attaches the three row listeners, and each one
 * dismisses the sheet before calling its handler. The more-apps, privacy and disclaimer handlers
 * read vm.config and act only when it yields a value. The first opens the developer's store page,
 * and the other two open WebActivity with a title and a URL taken from the config.
 */
package com.prisanex.app.share.bottom_sheet.menu.operation

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.prisanex.app.R
import com.prisanex.app.activity.web.WebActivity
import com.prisanex.app.databinding.BottomSheetMenuBinding
import com.prisanex.app.share.bottom_sheet.menu.MenuBottomSheet
import com.prisanex.app.share.bottom_sheet.menu.MenuVM
import com.prisanex.app.share.ext.get
import com.prisanex.app.share.ext.getPackageInfo

class OtherOperationImpl(
    val bottomSheet: MenuBottomSheet,
    val binding: BottomSheetMenuBinding?,
    val vm: MenuVM
) : OtherOperation {
    override fun initScreen() {
        bottomSheet.context?.let { context ->
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.getPackageInfo().longVersionCode
            } else {
                context.getPackageInfo().versionCode
            }
            binding?.let {
                // Shows the name, then the code in parentheses; for example, versionName 1.2 with
                // code 5 gives 1.2(5).
                it.tvAppDetail.text = "${(context.getPackageInfo().versionName)}($versionCode)"
            }
        }

        binding?.let {
            // CenterCrop runs before RoundedCorners, so the 16-pixel radius rounds the cropped
            // bitmap rather than the raw image.
            Glide.with(it.ivImage)
                .load(R.drawable.icon)
                .transform(CenterCrop(), RoundedCorners(16))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(it.ivImage)
        }

    }

    override fun initEvent() {
        binding?.let {
            it.tvMoreApp.setOnClickListener { view ->
                bottomSheet.dismiss()
                onClickMoreApps()
            }
            it.tvPrivacyAndPolicy.setOnClickListener { view ->
                bottomSheet.dismiss()
                onClickPrivacyAndPolicy()
            }
            it.tvDisclaimer.setOnClickListener { view ->
                bottomSheet.dismiss()
                onClickDisclaimer()
            }
        }
    }

    override fun onClickMoreApps() {
        vm.config.get()?.let { config ->
            bottomSheet.context?.let {
                // storeID from the loaded config selects the developer page; without config
                // nothing opens.
                val site = "https://play.google.com/store/apps/developer?id=${config.core.storeID}"
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(site))
                it.startActivity(intent)
            }
        }
    }

    override fun onClickPrivacyAndPolicy() {
        vm.config.get()?.let { config ->
            bottomSheet.context?.let {
                val intent = Intent(bottomSheet.context, WebActivity::class.java)
                // The title is a fixed English string, not a string resource.
                intent.putExtra("title", "Privacy and Policy")
                intent.putExtra("url", config.core.privacyAndPolicyURL)
                it.startActivity(intent)
            }
        }
    }

    override fun onClickDisclaimer() {
        vm.config.get()?.let { config ->
            bottomSheet.context?.let {
                val intent = Intent(bottomSheet.context, WebActivity::class.java)
                intent.putExtra("title", "Disclaimer")
                intent.putExtra("url", config.core.disclaimerURL)
                it.startActivity(intent)
            }
        }
    }
}
