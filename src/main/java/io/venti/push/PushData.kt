/*
 * Holds a push payload with two optional parts, parsed from a remote message's JSON string map and
 * passed between Android components as a Parcelable.
 */
package io.venti.push

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.GsonConfig

@Keep
data class PushData(
    var metaInfo: MetaInfo?,
    var aps: Aps?
) : Parcelable {
    companion object {
        @JvmStatic
        fun fromRemoteMessage(data: MutableMap<String, String>):PushData = parse(data)

        @JvmField
        val CREATOR: Parcelable.Creator<PushData> = object : Parcelable.Creator<PushData> {
            // Reads each part's presence flag before the part itself; a 0 gives null, and no
            // further data is read for that part.
            override fun createFromParcel(parcel: Parcel): PushData = PushData(if (parcel.readInt()!=0) MetaInfo.CREATOR.createFromParcel(parcel) else null, if (parcel.readInt()!=0) Aps.CREATOR.createFromParcel(parcel) else null)
            override fun newArray(size: Int): Array<PushData?> = arrayOfNulls(size)
        }

        fun parse(rawData:Map<String,String>):PushData = PushData(
            rawData["metaInfo"]?.let { if(it.isNotEmpty()) GsonConfig.gson.fromJson(it,MetaInfo::class.java) else null },
            rawData["aps"]?.let { if(it.isNotEmpty()) GsonConfig.gson.fromJson(it,Aps::class.java) else null })
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each part is written as a 1 followed by its data, or as a single 0, in the order
        // createFromParcel reads them.
        if (metaInfo!=null){
            parcel.writeInt(1)
            metaInfo!!.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
        if (aps!=null){
            parcel.writeInt(1)
            aps!!.writeToParcel(parcel,0)
        }else{
            parcel.writeInt(0)
        }
    }

}
