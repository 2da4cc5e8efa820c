/*
 * Parcelable form of an article for passing in an Intent or Bundle; writeToParcel and CREATOR must
 * keep the same field order: id, title, link, collect.
 */
package net.gartario.kqd.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * An article of the article lists; WebActivity opens its link and shows whether it is collected.
 */
class Article(var id: Int = 0, var title: String? = null, var link: String = "", var collect: Boolean = false) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(link)
        // collect travels as an int, 1 for true; any other value reads back as false.
        dest.writeInt(if (collect) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Article> {
            override fun createFromParcel(source: Parcel) =
                Article(source.readInt(), source.readString(), source.readString() ?: "", source.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<Article>(size)
        }
    }
}
