/*
 * Checks the update and review bottom sheets by editing the config post before start, then
 * counting sheets by tag in the fragment manager after controlled pause and resume cycles. start
 * waits for the view model's config, so every test begins with the config loaded. resume idles the
 * main looper after each cycle so any new sheet is added before it is inspected. useFeature marks
 * a feature as used in ConfigRepo; the tests show resumes count toward a review only after that.
 */
package com.prisanex.app.activity.main.operation

import android.os.Looper
import com.prisanex.app.AppTest
import com.prisanex.app.R
import com.prisanex.app.activity.main.MainActivity
import com.prisanex.app.data.repo.config.ConfigRepo
import com.prisanex.app.share.bottom_sheet.base.BaseBottomSheet
import com.prisanex.app.share.ext.get
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The update and review sheets MainActivity shows on a resume once the config is loaded. */
class ResumePromptTest : AppTest() {
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()

    private fun start() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { main.vm.config.get() != null }
    }

    private fun resume(times: Int = 1) = repeat(times) {
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Casts every fragment that has the tag to BaseBottomSheet; several can pile up across
     * resumes, which is why this returns a list.
     */
    private fun sheets(tag: String) =
        main.supportFragmentManager.fragments.filter { it.tag == tag }.map { it as BaseBottomSheet }

    private fun useFeature() = GlobalContext.get().get<ConfigRepo>().saveIsUsedFeature()

    @Test
    fun forcedUpdateSheetCannotBeCancelledAndWinsOverReview() {
        // A forced update together with a config build of 2 brings up the sheet; the next two
        // tests show that neither change alone does.
        editPost("config", "\"is_force_update\": false", "\"is_force_update\": true")
        editPost("config", "\"version_build\": 1", "\"version_build\": 2")
        start()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = sheets(UpdateOperationConst.UPDATE_BOTTOM_SHEET_TAG).single()
        assertEquals("Update Available", sheet.binding.tvTitle.text.toString())
        assertEquals("Update now", sheet.binding.tvClose.text.toString())
        // Back is pressed on the dialog itself, and the dialog still showing proves the forced
        // sheet cannot be dismissed that way.
        sheet.dialog!!.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.dialog!!.isShowing)
        sheet.binding.tvClose.performClick()
        assertEquals("https://play.google.com/store/apps/developer?id=Prisanex", shadowOf(main).nextStartedActivity.dataString)

        // a review is due on the next resume too (feature used, counter at its third count): update wins
        useFeature()
        GlobalContext.get().get<ConfigRepo>().apply { saveShouldShowRating(); saveShouldShowRating() }
        resume()
        // The latest update sheet is the one shown for this resume, and no review sheet exists at
        // all.
        assertTrue(sheets(UpdateOperationConst.UPDATE_BOTTOM_SHEET_TAG).last().dialog!!.isShowing)
        assertTrue(sheets(ReviewOperationConst.REVIEW_BOTTOM_SHEET_TAG).isEmpty())
    }

    @Test
    fun noUpdateSheetForEqualBuild() {
        editPost("config", "\"is_force_update\": false", "\"is_force_update\": true")
        start()
        resume()
        assertTrue(sheets(UpdateOperationConst.UPDATE_BOTTOM_SHEET_TAG).isEmpty())
    }

    @Test
    fun noUpdateSheetWhenNotForced() {
        editPost("config", "\"version_build\": 1", "\"version_build\": 2")
        start()
        resume()
        assertTrue(sheets(UpdateOperationConst.UPDATE_BOTTOM_SHEET_TAG).isEmpty())
    }

    @Test
    fun reviewSheetOnThirdCountedResumeOpensPage() {
        start()
        useFeature()
        // Two counted resumes are not enough; the third brings up the sheet.
        resume(2)
        assertTrue(sheets(ReviewOperationConst.REVIEW_BOTTOM_SHEET_TAG).isEmpty())
        resume()

        val sheet = sheets(ReviewOperationConst.REVIEW_BOTTOM_SHEET_TAG).single()
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals(main.getString(R.string.app_name), sheet.binding.tvTitle.text.toString())
        assertTrue(sheet.binding.tvMessage.text.startsWith("Are you enjoy with this app?"))
        assertEquals("Give Rating & Review", sheet.binding.tvClose.text.toString())
        sheet.binding.tvClose.performClick()
        // the button opens this app's store page
        assertEquals("https://play.google.com/store/apps/details?id=com.prisanex.app", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun resumesCountOnlyAfterFeatureUseAndEveryThirdShows() {
        start()
        // Before useFeature these three resumes do not count, so no sheet appears.
        resume(3)
        assertTrue(sheets(ReviewOperationConst.REVIEW_BOTTOM_SHEET_TAG).isEmpty())
        useFeature()
        resume(3)
        assertEquals(1, sheets(ReviewOperationConst.REVIEW_BOTTOM_SHEET_TAG).size)
        // After the sheet is cancelled the count starts again: the next two resumes show nothing
        // and the third shows one sheet again.
        sheets(ReviewOperationConst.REVIEW_BOTTOM_SHEET_TAG).single().dialog!!.cancel()
        resume(2)
        assertFalse(main.supportFragmentManager.fragments.any { it.tag == ReviewOperationConst.REVIEW_BOTTOM_SHEET_TAG })
        resume()
        assertEquals(1, sheets(ReviewOperationConst.REVIEW_BOTTOM_SHEET_TAG).size)
    }
}
