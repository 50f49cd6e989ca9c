package io.venti.data.reply

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/** 回复中的@信息 */
@Keep
@Parcelize
data class ReplyReferrer(
  val userId: Long,
  val nickname: String,
  val isContentOwner: Boolean = false
) : Parcelable
