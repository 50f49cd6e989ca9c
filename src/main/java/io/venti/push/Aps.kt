/*
 * Wraps one Alert, and its parcel form is exactly the Alert's. writeToParcel delegates to the
 * alert, and ApsCreator reads through Alert.CREATOR, adding no data of its own.
 */
package io.venti.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Aps(val alert: Alert): Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Aps> = ApsCreator()
    }

    class ApsCreator : Parcelable.Creator<Aps> {
        override fun createFromParcel(parcel: Parcel): Aps {
            return Aps(Alert.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Aps?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are not forwarded; the alert always receives 0.
        alert.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

}
