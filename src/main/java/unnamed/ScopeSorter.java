package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Typed form of the scope ordering, comparing the strings returned from getScopeUri().
 */
public final class ScopeSorter implements Comparator<Scope> {
            @Override
            public final int compare(Scope scope, Scope otherScope) {
                return scope.getScopeUri().compareTo(otherScope.getScopeUri());
            }
        }
