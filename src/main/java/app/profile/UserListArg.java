/*
 * Parcelable argument carrying a list of user ids and a ProfileListType. writeToParcel writes the
 * id count, then each id as a long, then the type's enum name. UserListArgCreator reads them back
 * in exactly that order, so both sides must change together. equals and hashCode use both fields.
 */
package app.profile;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class UserListArg implements Parcelable {
    /**
     * Parcelable looks up this static CREATOR field by name when it rebuilds the object from a
     * parcel.
     */
    public static final Parcelable.Creator CREATOR = new UserListArgCreator();

    public final List<Long> ids;

    public final ProfileListType type;

    /**
     * Only the type is checked here. writeToParcel reads the size of ids, so the object can be
     * parceled only with a non-null list.
     */
    public UserListArg(List<Long> list, ProfileListType profileListType) {
        if (profileListType != null) {
            this.ids = list;
            this.type = profileListType;
            return;
        }
        Intrinsics.checkNotNullParameter(profileListType, "type");
        throw null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        List<Long> list = this.ids;
        parcel.writeInt(list.size());
        for (Long l : list) {
            parcel.writeLong(l.longValue());
        }
        // The type is stored by name. Renaming a constant therefore stops older parcels from being
        // read back, while reordering constants does not.
        parcel.writeString(this.type.name());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UserListArg) {
                UserListArg userListArg = (UserListArg) obj;
                if (!Intrinsics.areEqual(this.ids, userListArg.ids) || !Intrinsics.areEqual(this.type, userListArg.type)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<Long> list = this.ids;
        int i = 0;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        ProfileListType profileListType = this.type;
        if (profileListType != null) {
            i = profileListType.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserListArg(ids=");
        sb.append(this.ids);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(")");
        return sb.toString();
    }

    public static final class UserListArgCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            int i = 0;
            if (parcel != null) {
                int readInt = parcel.readInt();
                // Presizes the list with the count read first, then reads exactly that many longs
                // before the type name. An empty list writes a count of 0 and reads back as empty.
                List<Long> list = new ArrayList<>(readInt);
                while (i != readInt) {
                    list.add(Long.valueOf(parcel.readLong()));
                    i++;
                }
                // Enum.valueOf throws IllegalArgumentException when the name matches no constant.
                return new UserListArg(list, (ProfileListType) Enum.valueOf(ProfileListType.class, parcel.readString()));
            }
            Intrinsics.checkNotNullParameter(parcel, "in");
            throw null;
        }

        @Override
        public final Object[] newArray(int i) {
            return new UserListArg[i];
        }
    }
}
