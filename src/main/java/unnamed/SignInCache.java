/*
 * Reads the stored default Google sign-in account and options from a private SharedPreferences
 * file. One shared instance is created lazily under instanceLock, and every preference read goes
 * through prefsLock. A lookup first reads the id stored under "defaultGoogleSignInAccount", then
 * the JSON stored under "prefix:id", and parses it. A missing or empty id, a missing value or
 * malformed JSON each give null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class SignInCache {

    private static SignInCache instance;
    private static final Lock instanceLock = new ReentrantLock();
    private final Lock prefsLock = new ReentrantLock();
    private final SharedPreferences prefs;

    public static SignInCache getInstance(Context context) {
        Checks.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // Holds the application context rather than the caller's, so the shared instance
                // does not keep a short-lived context alive.
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    private SignInCache(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    private final String readPref(String key) {
        prefsLock.lock();
        try {
            return prefs.getString(key, null);
        } finally {
            prefsLock.unlock();
        }
    }

    public final GoogleSignInAccount getDefaultAccount() {
        return getAccount(readPref("defaultGoogleSignInAccount"));
    }

    private final GoogleSignInAccount getAccount(String id) {
        String json;
        // An empty or null id skips the lookup entirely and returns null.
        if (!TextUtils.isEmpty(id)) {
            json = readPref(buildKey("googleSignInAccount", id));
            if (json != null) {
                try {
                    return GoogleSignInAccount.fromJsonString(json);
                } catch (JSONException e) {
                }
            }
        }
        return null;
    }

    public final GoogleSignInOptions getDefaultOptions() {
        // Uses the same default id as getDefaultAccount, so account and options are read for the
        // same sign-in.
        return getOptions(readPref("defaultGoogleSignInAccount"));
    }

    private final GoogleSignInOptions getOptions(String id) {
        String json;
        if (!TextUtils.isEmpty(id)) {
            json = readPref(buildKey("googleSignInOptions", id));
            if (json != null) {
                try {
                    return GoogleSignInOptions.fromJsonString(json);
                } catch (JSONException e) {
                }
            }
        }
        return null;
    }

    private static String buildKey(String prefix, String suffix) {
        // Builds "prefix:suffix"; for example ("googleSignInAccount", "abc") gives
        // "googleSignInAccount:abc". The capacity is sized to fit exactly.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(prefix).length() + 1 + String.valueOf(suffix).length());
        stringBuilder.append(prefix).append(":").append(suffix);
        return stringBuilder.toString();
    }
}
