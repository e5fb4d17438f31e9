/*
 * Checks the invite screen against the server's 25 invite records, 6 of them bound. Each test gets
 * its own activity, as JUnit builds a new instance per test method.
 */
package com.tellerel.core

import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellerel.core.databinding.ActivityInviteBinding
import com.tellerel.core.pager.weal.share.InviteActivity
import com.tellerel.core.pager.weal.share.InviteRecordActivity
import com.tellerel.core.pager.weal.share.ShareHistoryNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {
    private val activity = open<InviteActivity>()

    /**
     * Joins value and label of each row the RecyclerView has laid out, with a space between.
     */
    private fun rows(list: Int) = activity.findViewById<RecyclerView>(list).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.value).text.toString() + " " + rv.getChildAt(it).findViewById<TextView>(R.id.label).text }
    }

    @Test
    fun showsTheShareInfo() {
        val qr = activity.findViewById<ImageView>(R.id.qr)
        // Waits for the three summary rows and for the QR image, which Glide loads from /qr.png.
        until { rows(R.id.tvMessage).size == 3 && qr.drawable != null }
        // The reply has num 25, coin 6 × 10 = 60 and points 6 × 5 = 30; it carries no labels, so
        // those come from the screen.
        assertEquals(listOf("25 邀请好友", "60 获得平台币", "30 获得积分"), rows(R.id.tvMessage))
        assertEquals(listOf("1 分享二维码给好友", "2 好友扫码注册并绑定", "3 获得平台币和积分"), rows(R.id.rv))
    }

    @Test
    fun moreShowsTheNoteAndALongPressSavesTheQrCode() {
        until { rows(R.id.tvMessage).size == 3 }
        // The dialog shows the Base64 note decoded, with its HTML tags gone from around 10.
        activity.findViewById<TextView>(R.id.explain).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(android.R.id.message).text.contains("可获得 10 平台币"))
        assertEquals("关闭", dialog.findViewById<TextView>(android.R.id.button1).text)
        activity.findViewById<ImageView>(R.id.qr).performLongClick()
        until { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(activity.contentResolver).insertStatements.last().uri)
        (InviteActivity::class.java.getDeclaredField("db").apply { isAccessible = true }.get(activity) as ActivityInviteBinding).data!!.qrcode = "http://localhost:1/"
        // qrcode now names port 1, where nothing is expected to answer, so this save should fail.
        activity.findViewById<ImageView>(R.id.qr).performLongClick()
        until { ShadowToast.getTextOfLatestToast() == "保存失败" }
    }

    @Test
    fun recordAndVipOpenTheirScreens() {
        // started pops the started intents in order, so each check sees the screen its own call
        // opened.
        activity.findViewById<TextView>(R.id.record).performClick()
        assertEquals(InviteRecordActivity::class.java.name, activity.started())
        activity.findViewById<TextView>(R.id.vip).performClick()
        assertEquals(ShareHistoryNewActivity::class.java.name, activity.started())
        InviteActivity.start2(activity)
        assertEquals(InviteActivity::class.java.name, activity.started())
    }
}
