package net.gartario.kqd.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A page WebActivity opens: url with title as the page title. Banners built from a BannerBean
 * pass its cover1 and href, which are the imagePath and url here.
 */
class Banner(
    val desc: String? = null,
    val id: Int = 0,
    val imagePath: String? = null,
    val isVisible: Int = 0,
    val order: Int = 0,
    val title: String = "",
    val type: Int = 0,
    val url: String = ""
) : Parcelable {

    constructor(title: String = "", cover1: String? = null, href: String?) :
            this(title = title, imagePath = cover1, url = href ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
        dest.writeInt(id)
        dest.writeString(imagePath)
        dest.writeInt(isVisible)
        dest.writeInt(order)
        dest.writeString(title)
        dest.writeInt(type)
        dest.writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Banner> {
            override fun createFromParcel(source: Parcel) = Banner(
                source.readString(), source.readInt(), source.readString(), source.readInt(),
                source.readInt(), source.readString() ?: "", source.readInt(), source.readString() ?: ""
            )

            override fun newArray(size: Int) = arrayOfNulls<Banner>(size)
        }
    }
}
