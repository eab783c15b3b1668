/*
 * Shows a web page whose URL and toolbar title both come from the launching intent's extras.
 */
package com.prisanex.app.activity.web

import com.prisanex.app.databinding.ActivityWebBinding
import com.prisanex.app.share.core.BaseActivity

class WebActivity : BaseActivity<ActivityWebBinding>(ActivityWebBinding::inflate) {

    override fun onReady() {
        hasToolbarInLayout = true
        hasBack = true
        setTitle(intent.getStringExtra("title"))
        // Without a "url" extra nothing loads; a null safeBinding also skips the load.
        intent.getStringExtra("url")?.let {url ->
            safeBinding?.web?.loadUrl(url)
        }
    }


}
