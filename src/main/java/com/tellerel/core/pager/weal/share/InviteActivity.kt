/*
 * Builds the invite screen from one data-bound layout and two list adapters, filled by a single
 * ShareRequest.shareFriend call. onCreate creates the binding, then initListener attaches
 * adapters, a layout manager and navigation clicks, and only then does initData start the request.
 * That order means the callback's setNewInstance calls land on adapters already attached to their
 * lists. The response is bound to the layout, its liucheng list fills the process list, and its
 * num, coin and points become a three-item stats row. The "more" dialog and the long-press QR save
 * are wired only inside the callback, because they read the response's note and qrcode.
 */
package com.tellerel.core.pager.weal.share

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.elvonex.atools.util.ScreenUtils
import com.elvonex.atools.util.setMargins
import com.elvonex.core.ToastHelper
import com.elvonex.core.base.activity.BaseActivity
import com.elvonex.core.beans.ShareNewBean
import com.elvonex.core.requests.ShareRequest
import com.tellerel.core.R
import com.tellerel.core.databinding.ActivityInviteBinding
import com.tellerel.core.databinding.ItemShareLiuchengBinding
import com.tellerel.core.databinding.ItemShareMsgBinding
import com.tellerel.core.utils.ImageUtils
import com.tellerel.core.utils.launchActivity

class InviteActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initListener and initData, which both read it; touching it
     * earlier throws.
     */
    private lateinit var db: ActivityInviteBinding
    /**
     * Created with the activity, so initListener attaches the same instances that the shareFriend
     * callback later fills.
     */
    private val msgAdapter = MsgAdapter()
    private val liuchengAdapter = LiuchengAdapter()
    private fun initData(){

        // The response is the lambda's receiver, so liucheng, num, coin, points, note and qrcode
        // resolve on it, and this@shareFriend names it inside nested lambdas.
        ShareRequest.shareFriend {
            db.data = this
            liuchengAdapter.setNewInstance(liucheng)
            // There are always three entries in this fixed order: invite count, platform coin and
            // points, each paired with its label.
            msgAdapter.setNewInstance(arrayListOf(
                ShareNewBean.Liucheng(num,"邀请好友"),
                ShareNewBean.Liucheng(coin,"获得平台币"),
                ShareNewBean.Liucheng(points,"获得积分")
            ))
            // The listener is set only after the response arrives, and the note is decoded at each
            // tap.
            db.explain.setOnMoreOnClickListener {
                // The note is Base64 encoded HTML
                AlertDialog.Builder(this@InviteActivity, R.style.kyzhGuestLoginDialog).setMessage(
                    Html.fromHtml(Base64.decode(this@shareFriend.note, Base64.NO_PADDING).toString(
                        kotlin.text.Charsets.UTF_8
                    ))
                ).setPositiveButton("关闭") { dialog, _ -> dialog.dismiss() }.create().show()
            }
            // Long press saves the QR code image to the gallery
            db.qr.setOnLongClickListener {
                // Glide's submit().get() blocks until the bitmap is ready, so it must run off the
                // main thread. The toast is posted back to the UI thread.
                // A failed load or save toasts 保存失败.
                Thread {
                    // saved is true only when insertImage returns a non-null result; any exception
                    // from loading or saving becomes false.
                    val saved = try {
                        // The QR image is fetched at a fixed 500 by 500 target size before it is
                        // inserted into the media store.
                        val bitmap = Glide.with(applicationContext).asBitmap()
                            .load(qrcode)
                            .submit(500,500)
                            .get()
                        MediaStore.Images.Media.insertImage(contentResolver,bitmap,ImageUtils.newImageTitle(),"") != null
                    } catch (e: Exception) {
                        false
                    }
                    runOnUiThread {
                    ToastHelper.show(if (saved) "保存成功" else "保存失败")
                    }
                }.start()
                // Returning true consumes the long press, so no ordinary click follows it.
                return@setOnLongClickListener true
            }
        }
    }

    private fun initListener() {
        // A top margin equal to the status bar height keeps ImgHistory below the status bar.
        db.ImgHistory.setMargins(0, ScreenUtils.getStatusBarHeight(this),0,0)
        db.rv.adapter = liuchengAdapter
        // The stats row scrolls horizontally, so its three items sit side by side.
        db.tvMessage.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        db.tvMessage.adapter = msgAdapter

        db.vip.setOnClickListener {
            ShareHistoryNewActivity.start(this)
        }
        db.record.setOnClickListener {
            launchActivity(this, InviteRecordActivity::class.java, arrayOf())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        db = DataBindingUtil.setContentView(this,R.layout.activity_invite)
        initListener()
        initData()
    }

    /**
     * Binds each item into item_share_msg; the safe call skips the bind when the holder has no
     * data binding.
     */
    private inner class MsgAdapter : BaseQuickAdapter<ShareNewBean.Liucheng, BaseDataBindingHolder<ItemShareMsgBinding>>(R.layout.item_share_msg){
        override fun convert(holder: BaseDataBindingHolder<ItemShareMsgBinding>, item: ShareNewBean.Liucheng) {
            holder.dataBinding?.data = item
        }
    }

    /**
     * Does the same for process steps with item_share_liucheng; the two adapters differ only in
     * layout.
     */
    private inner class LiuchengAdapter : BaseQuickAdapter<ShareNewBean.Liucheng, BaseDataBindingHolder<ItemShareLiuchengBinding>>(R.layout.item_share_liucheng){
        override fun convert(holder: BaseDataBindingHolder<ItemShareLiuchengBinding>, item: ShareNewBean.Liucheng) {
            holder.dataBinding?.data = item
        }
    }

    companion object{
        /**
         * JvmStatic lets Java callers use InviteActivity.start2(context) without going through
         * Companion.
         */
        @JvmStatic
        fun start2(context: Context){
            // The intent carries no extras, so the screen relies on its own request for all its
            // data.
            context.startActivity(Intent(context, InviteActivity::class.java))
        }
    }
}
