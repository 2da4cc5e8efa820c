/*
 * Banner adapter that turns a list of drawable resource ids into full-size, center-cropped images.
 * onCreateHolder builds a bare ImageView as each holder's view, and onBindView loads the bound id
 * into that view with Glide.
 */
package net.gartario.kqd.ui.splash

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

class SplashBannerAdapter(dataList: List<Int>) :
    BannerAdapter<Int, SplashBannerAdapter.BannerViewHolder>(dataList) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // parent is nullable, so the view's context is taken through a safe call.
        val imageView = ImageView(parent?.context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: Int, position: Int, size: Int) {
        Glide.with(holder.imageView.context)
            .load(data)
            .into(holder.imageView)
    }


    /**
     * Keeps only the ImageView, which is also the holder's root view, for onBindView to load into.
     */
    inner class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

}
