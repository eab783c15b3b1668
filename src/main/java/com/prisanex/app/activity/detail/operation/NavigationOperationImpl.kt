/*
 * Handles the detail screen's bottom navigation: favorite, set wallpaper, download and back. Each
 * action first finds the image under the view pager through getCurrentItem, which reads either the
 * favorites list or the full image list depending on the "favorites" intent extra. Set wallpaper
 * sends the image to UCrop, and the crop result callback applies the wallpaper, shows a forced
 * interstitial and records feature use. Download runs at once on Android 13 and above or when both
 * storage permissions are already held; otherwise it asks for them and downloads from the grant
 * callback. Both result launchers are registered in property initializers, so this object must be
 * built before the activity reaches STARTED.
 */
package com.prisanex.app.activity.detail.operation

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.prisanex.app.R
import com.prisanex.app.activity.detail.DetailActivity
import com.prisanex.app.activity.detail.DetailVM
import com.prisanex.app.databinding.ActivityDetailBinding
import com.prisanex.app.domain.entity.ImageEntity
import com.prisanex.app.share.ext.get
import com.prisanex.app.share.utils.ScreenCompat
import com.prisanex.app.share.utils.WallpaperUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.model.AspectRatio
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The binding is nullable, so every view access below is null-safe and does nothing when it is
 * null.
 */
class NavigationOperationImpl(
    val activity: DetailActivity,
    val binding: ActivityDetailBinding?,
    val vm: DetailVM
) : NavigationOperation {

    // Applies the cropped image as wallpaper once UCrop returns successfully
    private val resultUCrop =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // When the result carries no data, resultUri stays null and the wallpaper step is
                // skipped, but feature use is still saved below.
                val resultUri = it.data?.let { data -> UCrop.getOutput(data) }
                // The interstitial is initialized before the wallpaper is applied; showForce runs
                // from WallpaperUtils.set's callback, and the success toast runs from the
                // interstitial's callback.
                activity.adsOperation.adsInterstitialOperation.initInterstitial()
                resultUri?.let {
                    WallpaperUtils.set(activity, resultUri) {
                        activity.adsOperation.adsInterstitialOperation.showForce {
                            Toast.makeText(activity, "Success set wallpaper", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }

                activity.lifecycleScope.launch(Dispatchers.IO) { vm.saveIsUsedFeature() }
            }
        }

    /**
     * Both storage permissions are asked in one request; the download starts only when both are
     * granted.
     */
    private val resultPermission =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            if (grants.isNotEmpty() && grants.values.all { it }) {
                // Reached only when the map is non-empty and every value is true; all alone would
                // return true for an empty map.
                getCurrentItem()?.also {
                    activity.lifecycleScope.launch {
                        // Unlike the direct path in onClickDownload, this path shows no
                        // interstitial and saves no feature use.
                        WallpaperUtils.download(activity, it)
                    }
                }
            } else {
                // Shown for any denial, including when only one of the two permissions was
                // refused.
                Toast.makeText(
                    activity,
                    "Need grant permissions to use download feature",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun initObs() {
        // Observed with the activity as lifecycle owner, so the favorite icon follows every change
        // to isFavorite while the screen is active.
        vm.isFavorite.observe(activity) {
            val icon = if (it) R.drawable.ic_love_active else R.drawable.ic_love
            binding?.layoutBottomNav?.menuFavorite?.setImageResource(icon)
        }
    }

    override fun initEvent() {
        binding?.layoutBottomNav?.menuFavorite?.setOnClickListener {
            onClickFavorite()
        }
        binding?.layoutBottomNav?.menuWallpaper?.setOnClickListener {
            onClickSetWallpaper()
        }
        binding?.layoutBottomNav?.menuDownload?.setOnClickListener {
            onClickDownload()
        }
        binding?.layoutBottomNav?.menuBack?.setOnClickListener {
            onClickBack()
        }
    }


    override fun getCurrentItem(): ImageEntity? {
        // The extra defaults to false, so the pager index refers to the full image list unless the
        // caller set it.
        val isFavorites = activity.intent.getBooleanExtra("favorites", false)
        val index = binding?.viewpager?.currentItem

        if (isFavorites && index != null) {
            // Returns null when the favorites LiveData has no value yet.
            return vm.favorites.value?.get(index)
        } else {
            // A null or empty list becomes null here, so with no images the result is null
            // whatever the index.
            val images = vm.images.get().takeIf { !it.isNullOrEmpty() }
            index?.let {
                return images?.get(index)
            }

            // Reached when the binding is null and there is no pager index.
            return null
        }
    }

    override fun onClickBack() {
        activity.finish()
    }

    override fun onClickFavorite() {
        getCurrentItem()?.also { vm.setFavorite(it) }
    }

    override fun onClickSetWallpaper() {
        getCurrentItem()?.also {
            // The image's url string becomes the crop source Uri.
            val imageUri = it.url.toUri()

            val options: UCrop.Options = UCrop.Options().apply {
                // The first argument is the zero-based index of the default choice, so "ORIGINAL"
                // is preselected; it uses the screen size as its ratio, for example 1080 by 2400.
                setAspectRatioOptions(
                    2,
                    AspectRatio("1:1", 1f, 1f),
                    AspectRatio("1:2", 1f, 2f),
                    AspectRatio(
                        "ORIGINAL",
                        ScreenCompat.getScreenWidth(activity).toFloat(),
                        ScreenCompat.getScreenHeight(activity).toFloat()
                    ),
                    AspectRatio("3:4", 3f, 4f),
                    AspectRatio("9:16", 9f, 16f),
                )

                setHideBottomControls(true)
                // Gestures are set per tab: scale only on the first and third tabs, none on the
                // second.
                setAllowedGestures(UCropActivity.SCALE, UCropActivity.NONE, UCropActivity.SCALE)
            }

            // The crop always writes to the same file in filesDir, so each crop overwrites the
            // previous one.
            val resultUri = Uri.fromFile(File(activity.filesDir, "photo_temp.jpg"))

            val intent = UCrop.of(imageUri, resultUri)
                .withOptions(options)
                .getIntent(activity)

            resultUCrop.launch(intent)
        }

    }

    override fun onClickDownload() {
        // Both checks run before the version branch but are only used below Android 13.
        val readStorage = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        val writeStorage = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        // From Android 13 (TIRAMISU) on, the download runs without asking for either storage
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getCurrentItem()?.also {
                activity.lifecycleScope.launch {
                    WallpaperUtils.download(activity, it)
                }

                // The interstitial and its success toast start right after the download coroutine
                // is launched and do not wait for it to finish.
                activity.adsOperation.adsInterstitialOperation.show {
                    Toast.makeText(activity, "Success download image", Toast.LENGTH_SHORT)
                        .show()
                }

                activity.lifecycleScope.launch(Dispatchers.IO) { vm.saveIsUsedFeature() }
            }

        } else {
            if (readStorage && writeStorage) {
                getCurrentItem()?.also {
                    activity.lifecycleScope.launch {
                        WallpaperUtils.download(activity, it)
                    }

                    activity.adsOperation.adsInterstitialOperation.show {
                        Toast.makeText(activity, "Success download image", Toast.LENGTH_SHORT)
                            .show()
                    }
                    activity.lifecycleScope.launch(Dispatchers.IO) { vm.saveIsUsedFeature() }
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    val permissions = arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )

                    // One request for both, so the grant callback runs once.
                    resultPermission.launch(permissions)
                }
            }
        }

    }
}
