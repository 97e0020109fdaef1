/*
 * Stand-in for the sign-in service's options: the values that OptionsCreator reads from a parcel
 * and that SignInCache reads from stored JSON.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {

    /**
     * Fields are public in this stub, unlike the library's options, whose values are private and
     * read through getters such as getScopes and getAccount.
     */
    public final int versionCode;
    public final ArrayList<Scope> scopes;
    public final Account account;
    public final boolean idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken;
    public final String serverClientId, hostedDomain;
    public final ArrayList<GoogleSignInOptionsExtensionParcelable> extensions;

    public GoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account,
            boolean idTokenRequested, boolean serverAuthCodeRequested,
            boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain,
            ArrayList<GoogleSignInOptionsExtensionParcelable> extensions) {
        this.versionCode = versionCode;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
    }

    /**
     * Reads options stored as JSON, keyed by the field names; an account is stored by its name.
     */
    public static GoogleSignInOptions fromJsonString(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        String accountName = object.optString("accountName", null);
        return new GoogleSignInOptions(object.optInt("versionCode"),
                GoogleSignInAccount.scopes(object.optJSONArray("scopes")),
                accountName == null ? null : new Account(accountName, "com.google"),
                object.optBoolean("idTokenRequested"), object.optBoolean("serverAuthCodeRequested"),
                object.optBoolean("forceCodeForRefreshToken"), object.optString("serverClientId", null),
                object.optString("hostedDomain", null), new ArrayList<>());
    }
}
