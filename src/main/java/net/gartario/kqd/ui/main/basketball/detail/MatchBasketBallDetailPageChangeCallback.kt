/*
 * ViewPager2 page-change listener that overrides no method, so every callback keeps its default
 * behaviour.
 */
package net.gartario.kqd.ui.main.basketball.detail

import androidx.viewpager2.widget.ViewPager2

class MatchBasketBallDetailPageChangeCallback : ViewPager2.OnPageChangeCallback()
