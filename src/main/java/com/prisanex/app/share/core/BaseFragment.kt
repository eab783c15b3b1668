/*
 * Base fragment that inflates its view binding in onCreateView and drops it in onDestroyView, so
 * binding is valid only between those two calls.
 */
package com.prisanex.app.share.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    protected var safeBinding: VB? = null

    val binding: VB
        get() = safeBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        safeBinding = inflate(inflater, container, false)
        return binding.root
    }

    open fun onVisibleToScreen() {}

    override fun onDestroyView() {
        super.onDestroyView()
        safeBinding = null
    }
}
