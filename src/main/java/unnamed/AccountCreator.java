/*
 * Rebuilds a GoogleSignInAccount from a Parcel stored as a list of tagged fields. Each field
 * starts with an int header whose low 16 bits give the field id, and the loop reads fields until
 * the end offset returned by ParcelReader.validateObjectHeader. Ids 1 to 12 fill the twelve
 * constructor arguments in order; a field that is absent keeps its default of 0 or null, and an
 * unknown id is skipped so the remaining fields still read.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class AccountCreator implements Parcelable.Creator<GoogleSignInAccount> {
    @Override
    public final GoogleSignInAccount createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int field1 = 0;
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        Uri uri = null;
        String field7 = null;
        long field8 = 0;
        String field9 = null;
        ArrayList scopes = null;
        String field11 = null;
        String field12 = null;
        // Fields may appear in any order; a duplicate id overwrites the value read earlier.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits select the field; for example a header of 65542 (0x10006) gives
            // 65542 & 65535 = 6, the Uri field.
            switch (65535 & header) {
                case 1:
                    field1 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    field4 = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    field5 = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    uri = ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    field7 = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    field8 = ParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    field9 = ParcelReader.createString(parcel, header);
                    break;
                case 10:
                    scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    field11 = ParcelReader.createString(parcel, header);
                    break;
                case 12:
                    field12 = ParcelReader.createString(parcel, header);
                    break;
                default:
                    // An unknown id is passed to skipUnknownField together with its header, so the
                    // loop can move on to the next field.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 through 12 in order.
        return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
    }

    @Override
    public final GoogleSignInAccount[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
