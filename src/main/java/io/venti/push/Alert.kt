/*
 * Holds the text of a push alert and an optional profile string, made Parcelable by hand.
 * writeToParcel writes title, body and profile in that order, and AlertCreator reads them back in
 * the same order, so the two must change together.
 */
package io.venti.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Alert(val title: String, val body: String, val profile: String?): Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Alert> = AlertCreator()
    }

    class AlertCreator : Parcelable.Creator<Alert> {
        override fun createFromParcel(parcel: Parcel): Alert {
            return Alert(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Alert?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(profile)
    }

    override fun describeContents(): Int {
        return 0
    }

}
