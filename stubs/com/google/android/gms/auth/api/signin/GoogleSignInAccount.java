/*
 * Stand-in for the sign-in service's account: the values that AccountCreator reads from a parcel
 * and that SignInCache reads from stored JSON.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {

    /**
     * Fields are public in this stub, unlike the library's account, whose values are private and
     * read through getters such as getEmail and getId.
     */
    public final int versionCode;
    public final String id, idToken, email, displayName;
    public final Uri photoUrl;
    public final String serverAuthCode;
    public final long expirationTimeSecs;
    public final String obfuscatedIdentifier;
    public final ArrayList<Scope> grantedScopes;
    public final String givenName, familyName;

    public GoogleSignInAccount(int versionCode, String id, String idToken, String email,
            String displayName, Uri photoUrl, String serverAuthCode, long expirationTimeSecs,
            String obfuscatedIdentifier, ArrayList<Scope> grantedScopes, String givenName,
            String familyName) {
        this.versionCode = versionCode;
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTimeSecs = expirationTimeSecs;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    /**
     * Reads an account stored as JSON, keyed by the field names; absent keys stay null or 0.
     */
    public static GoogleSignInAccount fromJsonString(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        String photoUrl = object.optString("photoUrl", null);
        return new GoogleSignInAccount(object.optInt("versionCode"), object.optString("id", null),
                object.optString("idToken", null), object.optString("email", null),
                object.optString("displayName", null), photoUrl == null ? null : Uri.parse(photoUrl),
                object.optString("serverAuthCode", null), object.optLong("expirationTimeSecs"),
                object.optString("obfuscatedIdentifier", null), scopes(object.optJSONArray("grantedScopes")),
                object.optString("givenName", null), object.optString("familyName", null));
    }

    static ArrayList<Scope> scopes(JSONArray array) throws JSONException {
        ArrayList<Scope> scopes = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            scopes.add(new Scope(array.getString(i)));
        }
        return scopes;
    }
}
