/*
 * Compares live match list entries by the FootballCellInfoBean held in each entry's `object`:
 * identity comes from id, content equality from is_attach alone, and a change in is_attach yields
 * a partial-update payload. Each method casts `object` to FootballCellInfoBean, so an entry
 * holding anything else throws ClassCastException during diffing.
 */
package net.gartario.kqd.ui.main.match.all.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.annotation.Keep
import net.gartario.kqd.data.bean.LiveBattleSectionEntity
import net.gartario.kqd.ui.main.match.all.FootballCellInfoBean

@Keep
class DiffMatchLiveoCallback : DiffUtil.ItemCallback<LiveBattleSectionEntity>() {

    override fun areItemsTheSame(oldItem: LiveBattleSectionEntity, newItem: LiveBattleSectionEntity): Boolean {
        return (oldItem.`object` as FootballCellInfoBean).run {
            id == (newItem.`object` as FootballCellInfoBean).id
        }
    }

    override fun areContentsTheSame(
        oldItem: LiveBattleSectionEntity,
        newItem: LiveBattleSectionEntity
    ): Boolean {
        // Only is_attach is compared, so changes in any other field count as the same content and
        // trigger no rebind.
        return (oldItem.`object` as FootballCellInfoBean).run {
           (newItem.`object` as FootballCellInfoBean).is_attach == is_attach
        }
    }

    override fun getChangePayload(
        oldItem: LiveBattleSectionEntity,
        newItem: LiveBattleSectionEntity
    ): Any? {
        return (oldItem.`object` as FootballCellInfoBean).run {
            // Since contents differ only when is_attach differs, DiffUtil asks for a payload only
            // in that case, and the adapter receives 901.
            if ((newItem.`object` as FootballCellInfoBean).is_attach != is_attach){
                901
            }else{
                null
            }
        }
    }

}
