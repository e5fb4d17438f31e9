/*
 * Shows each game's name in its row's name view.
 */
package com.tellerel.core.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvonex.core.beans.FuguGame
import com.tellerel.core.R

class FuguGameAdapter(layoutResId: Int, data: MutableList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // A non-FuguGame item throws ClassCastException, so the Any list must hold only games.
        holder.setText(R.id.name, (item as FuguGame).name)
    }
}
