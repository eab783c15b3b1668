/*
 * Base activity that inflates a view binding and sets it as the content view. It enables
 * edge-to-edge drawing and pads the main view by the system bar insets, then calls onReady.
 * Subclasses build their screen in onReady and may then turn on a layout toolbar and its back
 * arrow through two flags.
 */
package com.prisanex.app.share.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.prisanex.app.R

abstract class BaseActivity<VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB
) : AppCompatActivity() {

    protected var safeBinding: VB? = null

    /**
     * Throws if read before onCreate or after onDestroy; use safeBinding when that can happen.
     */
    val binding: VB
        get() = safeBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        safeBinding = inflate(layoutInflater)
        setContentView(safeBinding?.root)
        enableEdgeToEdge()
        // Every layout using this base must contain a view with id main, which receives the inset
        // padding.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Called last, so the binding, the content view and the inset listener already exist.
        onReady()
    }

    abstract fun onReady()

    override fun onDestroy() {
        super.onDestroy()
        safeBinding = null
    }

    var hasToolbarInLayout = false
        set(value) {
            // Set this only after setContentView, for example from onReady, because the toolbar is
            // looked up in the content view; an action bar that already exists is kept.
            if (value) {
                val toolbar = findViewById<Toolbar?>(R.id.toolbar)
                if (this.supportActionBar == null) {
                    setSupportActionBar(toolbar)
                }
            }
            field = value
        }

    var hasBack = false
        set(value) {
            // When the toolbar serves as the action bar, set hasToolbarInLayout first or this does
            // nothing.
            if (value) supportActionBar?.setDisplayHomeAsUpEnabled(true)
            field = value
        }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up presses act as back only when hasBack is true; the super result is returned either
        // way.
        if (hasBack && item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
