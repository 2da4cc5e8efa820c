/*
 * Parcelable form of a collected web address; writeToParcel and CREATOR must agree on the order
 * id, name, link.
 */
package net.gartario.kqd.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A collected web address.
 */
class CollectUrl(var id: Int = 0, var name: String? = null, var link: String = "") : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(link)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectUrl> {
            // name may come back null, while a null link is replaced by the empty string because
            // link is non-null.
            override fun createFromParcel(source: Parcel) =
                CollectUrl(source.readInt(), source.readString(), source.readString() ?: "")

            override fun newArray(size: Int) = arrayOfNulls<CollectUrl>(size)
        }
    }
}
