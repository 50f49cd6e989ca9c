/*
 * Holds the data for one notification, flattened from a push. fromPushInfo copies the alert's
 * title, body and profile into title, desc and thumbnail, and takes the scheme from MetaInfo. The
 * parcel form writes the four strings in field order, and the creator reads them back in that same
 * order.
 */
package io.venti.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AndroidNotificationMeta(val title: String?, val desc: String?, val thumbnail: String?,  val scheme: String): Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AndroidNotificationMeta> = AndroidNotificationMetaCreator()

        @JvmStatic
        fun fromPushInfo(metaInfo: MetaInfo, aps: Aps): AndroidNotificationMeta {
            return AndroidNotificationMeta(aps.alert.title, aps.alert.body, aps.alert.profile, metaInfo.scheme)
        }
    }

    class AndroidNotificationMetaCreator : Parcelable.Creator<AndroidNotificationMeta> {
        override fun createFromParcel(parcel: Parcel): AndroidNotificationMeta {
            return AndroidNotificationMeta(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AndroidNotificationMeta?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(thumbnail)
        parcel.writeString(scheme)
    }

    override fun describeContents(): Int {
        return 0
    }

}
