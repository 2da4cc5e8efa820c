/*
 * Shows each banner entry by treating its string as an image source and loading it with Glide into
 * the holder's image view.
 */
package net.gartario.kqd.ui.realinfo

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class RealInfoBannerAdapter(list: List<String>) :
    BannerImageAdapter<String>(list) {

    /**
     * Reuses the holder's image view, so each new load replaces the request made for the item the
     * view showed before.
     */
    override fun onBindView(
        holder: BannerImageHolder,
        data: String,
        position: Int,
        size: Int
    ) {
        // Binding the request to itemView ties its lifecycle to the view. Every image is
        // center-cropped.
        Glide.with(holder.itemView)
            .load(data)
            .apply(
                RequestOptions()
                    .transform(CenterCrop())
            )
            .into(holder.imageView)
    }
}
