/*
 * Contract for the menu sheet's app details and its three link clicks.
 */
package com.prisanex.app.share.bottom_sheet.menu.operation

interface OtherOperation {
    fun initScreen()
    fun initEvent()
    fun onClickMoreApps()
    fun onClickPrivacyAndPolicy()
    fun onClickDisclaimer()
}
