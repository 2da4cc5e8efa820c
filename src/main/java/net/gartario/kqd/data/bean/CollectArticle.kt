/*
 * Parcelable form of a collected article; CREATOR reads the six fields in the order writeToParcel
 * writes them: id, originId, title, author, link, niceDate. Swapping the two leading ints would
 * silently exchange the entry and article ids.
 */
package net.gartario.kqd.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A collected article: id is the collection entry, originId the article itself, which
 * unCollectArticle sends.
 */
class CollectArticle(
    var id: Int = 0,
    var originId: Int = 0,
    var title: String? = null,
    var author: String? = null,
    var link: String = "",
    var niceDate: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(originId)
        dest.writeString(title)
        dest.writeString(author)
        dest.writeString(link)
        dest.writeString(niceDate)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectArticle> {
            // link is non-null in the class, so a null read back becomes the empty string.
            override fun createFromParcel(source: Parcel) = CollectArticle(
                source.readInt(), source.readInt(), source.readString(), source.readString(),
                source.readString() ?: "", source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<CollectArticle>(size)
        }
    }
}
