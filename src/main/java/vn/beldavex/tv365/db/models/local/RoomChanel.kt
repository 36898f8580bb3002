/*
 * Defines a Room table row keyed by column cid that can also be passed between Android components
 * as a Parcel, written and read field by field in one fixed order.
 */
package vn.beldavex.tv365.db.models.local

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chanel")
data class RoomChanel(
    @PrimaryKey @ColumnInfo(name = "cid") val id: String,
    @ColumnInfo(name = "key") val title: String? = "",
    val url: String? = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomChanel> {
        override fun createFromParcel(parcel: Parcel): RoomChanel {
            // Reads id, title and url in the order writeToParcel wrote them, and the !! throws if
            // the first string read back is null.
            return RoomChanel(parcel.readString()!!, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RoomChanel?> {
            return arrayOfNulls(size)
        }
    }
}
