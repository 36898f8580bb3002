/*
 * Stores a video id with a Long time in a Room table, and parcels them as a string followed by a
 * long.
 */
package vn.beldavex.tv365.db.models.local

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "vdf")
data class RoomVideo(
    @PrimaryKey @ColumnInfo(name = "vid") val id: String,
    @ColumnInfo(name = "key") val time: Long
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomVideo> {
        override fun createFromParcel(parcel: Parcel): RoomVideo {
            // Reads string then long to match writeToParcel, since any other order would misread
            // the parcel, and a null id throws.
            return RoomVideo(parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<RoomVideo?> {
            return arrayOfNulls(size)
        }
    }
}
