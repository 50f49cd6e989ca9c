/*
 * Holds one notice mapped through Gson and makes it Parcelable. The permission integer stays
 * private and becomes an enum on each read. Parcels are read back by position, so writeToParcel
 * and ParcelCreator must keep the same field order and types.
 */
package io.venti.data.notice

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.content.ContentEditPermission

import com.google.gson.annotations.SerializedName

@Keep
data class NoticeMeta(
    val noticeId: Long,

    val userId: Long,

    var nickname: String,

    var userProfileImagePath: String,

    var noticeContent: String,

    @SerializedName("modificationRightType") private val _modificationRightType: Int,

    val createdAt: Long
) : Parcelable {

    // Unknown raw values fall back to NONE
    val modificationRightType: ContentEditPermission
        get() = ContentEditPermission.values().find { it.value == _modificationRightType }
            ?: ContentEditPermission.NONE

    class ParcelCreator : Parcelable.Creator<NoticeMeta> {
        /**
         * Reads fields in writeToParcel's order; a null string fails the !! check.
         */
        override fun createFromParcel(parcel: Parcel) =
            NoticeMeta(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
            )

        override fun newArray(size: Int) = arrayOfNulls<NoticeMeta?>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(noticeId)
        parcel.writeLong(userId)
        parcel.writeString(nickname)
        parcel.writeString(userProfileImagePath)
        parcel.writeString(noticeContent)
        // Writes the raw int rather than the enum, so unknown values survive a round trip.
        parcel.writeInt(_modificationRightType)
        parcel.writeLong(createdAt)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcelable requires.
         */
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
