/*
 * Rebuilds GoogleSignInOptions from a Parcel of tagged fields. Each int header's low 16 bits name
 * the field, and the loop reads up to the end offset returned by
 * ParcelReader.validateObjectHeader. Ids 1 to 9 fill the constructor arguments in order
 * (version-like int, scopes, account, three flags, two strings, extensions); absent fields stay 0,
 * false or null, and unknown ids are skipped.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class OptionsCreator implements Parcelable.Creator<GoogleSignInOptions> {

    @Override
    public final GoogleSignInOptions createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ArrayList field9 = null;
        int field1 = 0;
        String field8 = null;
        String field7 = null;
        boolean field4 = false;
        boolean field5 = false;
        boolean field6 = false;
        ArrayList scopes = null;
        Account account = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // For example a header of 65538 (0x10002) gives 65538 & 65535 = 2, the scope list.
            switch (65535 & header) {
                case 1:
                    field1 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    field4 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    field5 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    field6 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    field7 = ParcelReader.createString(parcel, header);
                    break;
                case 8:
                    field8 = ParcelReader.createString(parcel, header);
                    break;
                case 9:
                    field9 = ParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                default:
                    // An unknown id is skipped together with its header, so fields after it still
                    // read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 through 9 in order, despite the local variables being
        // declared in a different order.
        return new GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, field9);
    }

    @Override
    public final GoogleSignInOptions[] newArray(int i) {
        return new GoogleSignInOptions[i];
    }
}
