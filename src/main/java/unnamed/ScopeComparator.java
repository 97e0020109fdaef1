package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders scopes by the string returned from getScopeUri().
 */
public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((Scope) first).getScopeUri().compareTo(((Scope) second).getScopeUri());
    }
}
