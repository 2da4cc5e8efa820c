package net.gartario.kqd.ui.main.basketball.detail

import net.gartario.kqd.base.App
import net.gartario.kqd.data.bean.CollectData
import net.gartario.kqd.databinding.ActivityMatchBasketDetailBinding

class FocusCollectCallback(private val binding: ActivityMatchBasketDetailBinding, private val activity: MatchBasketBallDetailActivity, private val focus: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?): Unit {
        binding.ivFocus.isChecked = !binding.ivFocus.isChecked
        // Publishes to the shared app view model; collect is true only when focus equals 1, any
        // other value counts as unfocused.
        App.appViewModel.collectData.value = CollectData(activity.matchId, collect = focus == 1)
    }
}
