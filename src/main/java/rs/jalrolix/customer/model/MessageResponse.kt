/*
 * Carries one message and implements Parcelable, so its three nullable strings can be written to
 * and rebuilt from an Android Parcel in a fixed order.
 */
package rs.jalrolix.customer.model

import android.os.Parcel
import android.os.Parcelable

data class MessageResponse(
    val date: String? = null,
    val message: String? = null,
    val messageID: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(date)
        writeString(message)
        writeString(messageID)
    }

    companion object CREATOR : Parcelable.Creator<MessageResponse> {
        override fun createFromParcel(parcel: Parcel): MessageResponse {
            // Reads the strings back in the order writeToParcel wrote them (date, message,
            // messageID); changing only one of the two orders swaps the fields.
            return MessageResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
