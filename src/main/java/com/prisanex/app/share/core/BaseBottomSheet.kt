/*
 * A BottomSheetDialogFragment base that builds its view from the binding factory passed to the
 * constructor, then drops the binding when the view goes away.
 */
package com.prisanex.app.share.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Like BaseFragment, the binding lives only between onCreateView and onDestroyView; subclasses
 * read it through safeBinding.
 */
abstract class BaseBottomSheet<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : BottomSheetDialogFragment() {

    protected var safeBinding: VB? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView; use
     * safeBinding where the view may be gone.
     */
    val binding: VB
        get() = safeBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false, so the fragment itself adds the returned root to its container.
        safeBinding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment keeps no view references once they are destroyed.
        safeBinding = null
    }
}
