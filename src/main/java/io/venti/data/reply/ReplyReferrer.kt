/*
 * Describes a user mentioned with @ in a reply. writeToParcel flattens it into a Parcel and
 * CREATOR rebuilds it, so both must use the same field order.
 */
package io.venti.data.reply

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/** 回复中的@信息 */
@Keep
data class ReplyReferrer(
  val userId: Long,
  val nickname: String,
  val isContentOwner: Boolean = false
) : Parcelable {
  // Written by hand in the order of the constructor (the build has no Parcelize plugin).
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(userId)
    parcel.writeString(nickname)
    // The boolean is written as 1 or 0, and reading treats any nonzero int as true.
    parcel.writeInt(if (isContentOwner) 1 else 0)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ReplyReferrer> = object : Parcelable.Creator<ReplyReferrer> {
      override fun createFromParcel(parcel: Parcel): ReplyReferrer =
        ReplyReferrer(parcel.readLong(), parcel.readString()!!, parcel.readInt() != 0)

      override fun newArray(size: Int): Array<ReplyReferrer?> = arrayOfNulls(size)
    }
  }
}
