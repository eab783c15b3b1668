/*
 * Hosts a menu bottom sheet whose loading and click handling are handed to two operation objects
 * that share this fragment, its binding and MenuVM. Each onResume runs the fetch, then screen
 * setup, then event wiring, so that whole sequence repeats every time the sheet returns to the
 * foreground.
 */
package com.prisanex.app.share.bottom_sheet.menu

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.prisanex.app.databinding.BottomSheetMenuBinding
import com.prisanex.app.share.bottom_sheet.menu.operation.FeatureOperationImpl
import com.prisanex.app.share.bottom_sheet.menu.operation.OtherOperationImpl
import com.prisanex.app.share.core.BaseBottomSheet
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuBottomSheet :
    BaseBottomSheet<BottomSheetMenuBinding>(BottomSheetMenuBinding::inflate) {

    val vm: MenuVM by viewModel()
    /**
     * Built on first use, which happens in the first onResume, so the binding value passed in is
     * the one current at that moment.
     */
    private val featureOperation: FeatureOperationImpl by lazy { FeatureOperationImpl(this, safeBinding, vm) }
    private val otherOperation: OtherOperationImpl by lazy { OtherOperationImpl(this, safeBinding, vm) }

    var onClickDownload : (() -> Unit)? = null
    var hasFavorite: Boolean = true

    override fun onResume() {
        super.onResume()
        initScreen()
    }

    private fun initScreen() {
        fetch()
        otherOperation.initScreen()
        featureOperation.initEvent()
        otherOperation.initEvent()
    }

    /**
     * The default is a no-op lambda, so calling this without arguments still leaves
     * onClickDownload non-null.
     */
    fun setOnClickMultipleDownload(onClick: (() -> Unit) = {}) {
        onClickDownload = onClick
    }

    private fun fetch() {
        featureOperation.fetch()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                val bottomSheet =
                    findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                bottomSheet.setBackgroundResource(android.R.color.transparent)
            }
        }
    }
}
