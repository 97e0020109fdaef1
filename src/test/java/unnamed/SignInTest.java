/*
 * Builds parcels by hand in a field layout where each header int carries the field id in its low
 * 16 bits and the size in its high 16 bits, or 0xFFFF there followed by a separate size int.
 * AccountCreator and OptionsCreator must rebuild objects from fields in any order, skip unknown
 * ids, leave fields never written null, false or 0, and throw BadParcelableException when the
 * object's end or a field's size is wrong. The last test reads stored sign-in JSON through
 * SignInCache.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Context;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** A field whose size follows its header as an int (the 0xFFFF form). */
    private static void field(Parcel parcel, int id, Consumer<Parcel> value) {
        // High half all ones marks the long form; id 12 gives 0xFFFF000C.
        parcel.writeInt(0xFFFF0000 | id);
        int sizeAt = parcel.dataPosition();
        // Reserves the size slot, which is patched once the value's length is known.
        parcel.writeInt(0);
        value.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        // The size excludes the size int itself: a writeLong value gives 8.
        parcel.writeInt(end - sizeAt - 4);
        parcel.setDataPosition(end);
    }

    /** A field whose size stands in its header's high 16 bits. */
    private static void intField(Parcel parcel, int id, int value) {
        // Id 1 gives 0x00040001: four bytes of data follow.
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    private static Parcel object(Consumer<Parcel> fields) {
        Parcel parcel = Parcel.obtain();
        // The whole object is itself field 1 in long form, so its size int at byte 4 tells the
        // reader where the object ends.
        field(parcel, 1, fields);
        // Rewinds so the creator reads from the first header.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void anAccountIsRebuiltFromFieldsInAnyOrder() {
        Parcel parcel = object(p -> {
            field(p, 12, q -> q.writeString("Doe"));
            // Unknown id 99 must be skipped by its size, here 8 bytes.
            field(p, 99, q -> q.writeLong(-1));
            field(p, 2, q -> q.writeString("42"));
            intField(p, 1, 3);
            field(p, 6, q -> Uri.writeToParcel(q, Uri.parse("https://example.com/me.png")));
            // A short-form header written inline: 8 bytes of field 8, the expiration time.
            p.writeInt(8 << 16 | 8);
            p.writeLong(1700000000L);
            field(p, 10, q -> q.writeTypedList(List.of(new Scope("email"), new Scope("profile"))));
            field(p, 4, q -> q.writeString("me@example.com"));
        });
        GoogleSignInAccount account = new AccountCreator().createFromParcel(parcel);
        assertEquals(3, account.versionCode);
        assertEquals("42", account.id);
        assertEquals("me@example.com", account.email);
        assertEquals(Uri.parse("https://example.com/me.png"), account.photoUrl);
        assertEquals(1700000000L, account.expirationTimeSecs);
        assertEquals("profile", account.grantedScopes.get(1).getScopeUri());
        assertEquals("Doe", account.familyName);
        assertNull(account.idToken);
        assertNull(account.givenName);
        // The reader must stop exactly at the object's end, having consumed every field.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void optionsAreRebuiltFromFieldsInAnyOrder() {
        Parcel parcel = object(p -> {
            field(p, 9, q -> q.writeTypedList(List.of(new GoogleSignInOptionsExtensionParcelable(2, new Bundle()))));
            field(p, 3, q -> new Account("me@example.com", "com.google").writeToParcel(q, 0));
            intField(p, 4, 1);
            // Ids 4 and 6 set the two flags asserted true; serverAuthCodeRequested, never written,
            // stays false.
            intField(p, 6, 1);
            field(p, 77, q -> q.writeString("unknown"));
            field(p, 2, q -> q.writeTypedList(List.of(new Scope("openid"))));
            field(p, 8, q -> q.writeString("example.com"));
            intField(p, 1, 3);
        });
        GoogleSignInOptions options = new OptionsCreator().createFromParcel(parcel);
        assertEquals(3, options.versionCode);
        assertEquals("openid", options.scopes.get(0).getScopeUri());
        assertEquals("me@example.com", options.account.name);
        assertTrue(options.idTokenRequested);
        assertFalse(options.serverAuthCodeRequested);
        assertTrue(options.forceCodeForRefreshToken);
        assertNull(options.serverClientId);
        assertEquals("example.com", options.hostedDomain);
        assertEquals(2, options.extensions.get(0).type);
    }

    @Test
    public void aParcelWhoseEndIsWrongIsRefused() {
        Parcel shortened = object(p -> intField(p, 1, 3));
        shortened.setDataPosition(4);
        // The real object size is 8 (header at byte 8, value at byte 12, data ending at 16); 4
        // puts the end inside field 1.
        shortened.writeInt(4);
        shortened.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new AccountCreator().createFromParcel(shortened));

        Parcel beyond = object(p -> intField(p, 1, 3));
        beyond.setDataPosition(4);
        // 100 points past the 16 bytes of data.
        beyond.writeInt(100);
        beyond.setDataPosition(0);
        assertThrows(BadParcelableException.class, () -> new OptionsCreator().createFromParcel(beyond));

        Parcel wrongSize = object(p -> field(p, 4, q -> q.writeLong(1)));
        // Field 4 is read as a 4-byte flag, so an 8-byte payload is refused.
        assertThrows(BadParcelableException.class, () -> new OptionsCreator().createFromParcel(wrongSize));
    }

    @Test
    public void theCacheReadsTheStoredDefaultSignInOrNull() {
        Context context = RuntimeEnvironment.getApplication();
        SignInCache cache = SignInCache.getInstance(context);
        assertNull(cache.getDefaultAccount());

        context.getSharedPreferences("com.google.android.gms.signin", 0).edit()
                .putString("defaultGoogleSignInAccount", "42")
                .putString("googleSignInAccount:42", "{\"id\":\"42\",\"email\":\"me@example.com\",\"grantedScopes\":[\"email\"]}")
                .commit();
        // Preferences written after getInstance are still seen, so the cache reads them on each
        // call.
        assertEquals("me@example.com", cache.getDefaultAccount().email);
        assertEquals("email", cache.getDefaultAccount().grantedScopes.get(0).getScopeUri());
        // The options key for id 42 is not yet stored, so null.
        assertNull(cache.getDefaultOptions());

        context.getSharedPreferences("com.google.android.gms.signin", 0).edit()
                .putString("googleSignInOptions:42", "{\"scopes\":[\"openid\"],\"idTokenRequested\":true}")
                .putString("googleSignInAccount:42", "{not json")
                .commit();
        assertTrue(cache.getDefaultOptions().idTokenRequested);
        // Unparseable JSON gives null rather than an exception.
        assertNull(cache.getDefaultAccount());
        assertThrows(NullPointerException.class, () -> SignInCache.getInstance(null));
    }
}
