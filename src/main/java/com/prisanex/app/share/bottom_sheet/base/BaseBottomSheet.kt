/*
 * Shows a bottom sheet with an optional title, an optional message and one action button, drawn
 * over a transparent sheet container. Callers call set() and assign actionText or actionClick
 * before the view is created, because onViewCreated copies them into the binding only once; a null
 * title or message leaves the layout's own text.
 */
package com.prisanex.app.share.bottom_sheet.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prisanex.app.databinding.BottomSheetBaseBinding

class BaseBottomSheet :
    com.prisanex.app.share.core.BaseBottomSheet<BottomSheetBaseBinding>(BottomSheetBaseBinding::inflate) {

    var actionText: String = "close"
    private var title: String? = null
    private var message: String? = null
    var actionClick: ((Dialog?) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog?)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        title?.let { safeBinding?.tvTitle?.text = it }
        message?.let { safeBinding?.tvMessage?.text = it }
        safeBinding?.tvClose?.text = actionText
        safeBinding?.tvClose?.setOnClickListener {
            // A set actionClick replaces dismissal entirely, so it must close the dialog itself if
            // that is wanted.
            actionClick?.let { it(dialog) } ?: dialog?.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
        return dialog
    }

    fun set(title: String? = null, message: String? = null) {
        this.title = title
        this.message = message
    }
}
