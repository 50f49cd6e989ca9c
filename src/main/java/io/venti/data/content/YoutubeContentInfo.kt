/*
 * A Parcelable pair of start and end times in seconds. It is written by hand so that it can be
 * passed through Android Parcels.
 */
package io.venti.data.content

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class YoutubeContentInfo(
    val startSeconds: Long, // 시작 시간(초)
    val endSeconds: Long, // 종료 시간(초)
): Parcelable {
    /**
     * Fields are written in a fixed order: start, then end. createFromParcel reads them back in
     * that same order, so both methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startSeconds)
        parcel.writeLong(endSeconds)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YoutubeContentInfo> = YoutubeContentInfoCreator()
    }

    class YoutubeContentInfoCreator: Parcelable.Creator<YoutubeContentInfo> {
        override fun createFromParcel(source: Parcel): YoutubeContentInfo {
            // Kotlin evaluates arguments left to right, so the first readLong fills startSeconds
            // and the second fills endSeconds.
            return YoutubeContentInfo(source.readLong(), source.readLong())
        }

        override fun newArray(size: Int): Array<YoutubeContentInfo?> {
            return arrayOfNulls(size)
        }

    }
}
