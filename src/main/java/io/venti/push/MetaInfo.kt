/*
 * Holds the scheme of a push, which AndroidNotificationMeta.fromPushInfo copies into the
 * notification data. The scheme is mutable and has a default, so the class can be built without
 * arguments. Its parcel form is that one string.
 */
package io.venti.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MetaInfo(var scheme: String = ""): Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MetaInfo> = MetaInfoCreator()
    }

    class MetaInfoCreator : Parcelable.Creator<MetaInfo> {
        override fun createFromParcel(parcel: Parcel): MetaInfo {
            // Throws on a null string; writeToParcel never writes one, because scheme is non-null.
            return MetaInfo(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MetaInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scheme)
    }

    override fun describeContents(): Int {
        return 0
    }

}
