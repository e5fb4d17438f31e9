// Stand-in for the binding classes that the data binding compiler (it runs only inside the Android
// Gradle plugin) generates: their view fields and a data property whose setter fills the views.
package com.tellerel.core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvonex.core.beans.ShareNewBean
import com.tellerel.core.R
import com.tellerel.core.views.ExplainView

abstract class HandWrittenBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
}

class ActivityInviteBinding(root: View) : HandWrittenBinding(root) {
    val ImgHistory: ImageView = root.findViewById(R.id.ImgHistory)
    val qr: ImageView = root.findViewById(R.id.qr)
    val explain: ExplainView = root.findViewById(R.id.explain)
    val rv: RecyclerView = root.findViewById(R.id.rv)
    val tvMessage: RecyclerView = root.findViewById(R.id.tvMessage)
    val vip: TextView = root.findViewById(R.id.vip)
    val record: TextView = root.findViewById(R.id.record)
    var data: ShareNewBean? = null
        set(value) {
            field = value
            Glide.with(qr).load(value?.qrcode).into(qr)
        }
}

/** item_share_msg and item_share_liucheng both show a Liucheng: its value and its label. */
open class LiuchengItemBinding(root: View) : HandWrittenBinding(root) {
    val value: TextView = root.findViewById(R.id.value)
    val label: TextView = root.findViewById(R.id.label)
    var data: ShareNewBean.Liucheng? = null
        set(item) {
            field = item
            value.text = item?.value
            label.text = item?.label
        }
}

class ItemShareMsgBinding(root: View) : LiuchengItemBinding(root)

class ItemShareLiuchengBinding(root: View) : LiuchengItemBinding(root)

class TablayoutHomeTextBinding(root: View) : HandWrittenBinding(root) {
    val tv: TextView = root.findViewById(R.id.tv)
}
