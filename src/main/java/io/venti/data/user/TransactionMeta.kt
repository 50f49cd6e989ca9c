/*
 * Holds one transaction record as a Parcelable; writeToParcel and CREATOR must handle the same
 * fields in the same order.
 */
package io.venti.data.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TransactionMeta(
    val transactionId: Long,
    val transactionReason: String = "",
    val transactionStatus: Int = 0,
    val transactionType:Int = 0,
    val transactionDate: Long = 0L,
    val phoneNumber: String = "",
    val coinAmount: Int = 0
) : Parcelable {

    override fun describeContents() = 0
    /**
     * The write order here must match the read order in createFromParcel exactly, so a new field
     * has to be added in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(transactionId)
            writeString(transactionReason)
            writeInt(transactionStatus)
            writeInt(transactionType)
            writeLong(transactionDate)
            writeString(phoneNumber)
            writeInt(coinAmount)
        }
    }

    companion object CREATOR : Parcelable.Creator<TransactionMeta?> {
        /**
         * Both strings are read with !!, which holds because writeToParcel only ever writes
         * non-null strings.
         */
        override fun createFromParcel(parcelIn: Parcel) = TransactionMeta(
            parcelIn.readLong(),
            parcelIn.readString()!!,
            parcelIn.readInt(),
            parcelIn.readInt(),
            parcelIn.readLong(),
            parcelIn.readString()!!,
            parcelIn.readInt(),
        )
        /**
         * Array slots start as null, matching the nullable Creator type.
         */
        override fun newArray(size: Int) = arrayOfNulls<TransactionMeta>(size)
    }
}
