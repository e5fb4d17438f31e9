// Stand-in for the mapper that the data binding compiler (it runs only inside the Android Gradle
// plugin) generates: layout id or root tag to the binding classes in com.tellerel.core.databinding.
package androidx.databinding

import android.view.View
import com.tellerel.core.R
import com.tellerel.core.databinding.ActivityInviteBinding
import com.tellerel.core.databinding.ItemShareLiuchengBinding
import com.tellerel.core.databinding.ItemShareMsgBinding
import com.tellerel.core.databinding.TablayoutHomeTextBinding

interface DataBindingComponent

class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.activity_invite -> ActivityInviteBinding(view)
            R.layout.item_share_msg -> ItemShareMsgBinding(view)
            R.layout.item_share_liucheng -> ItemShareLiuchengBinding(view)
            R.layout.tablayout_home_text -> TablayoutHomeTextBinding(view)
            else -> null
        }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? =
        getDataBinder(bindingComponent, views[0], layoutId)

    /** Only the item layouts are bound by their root's tag. */
    override fun getLayoutId(tag: String?): Int = when (tag) {
        "layout/item_share_msg_0" -> R.layout.item_share_msg
        "layout/item_share_liucheng_0" -> R.layout.item_share_liucheng
        else -> 0
    }

    override fun convertBrIdToString(localId: Int): String? = null
}
