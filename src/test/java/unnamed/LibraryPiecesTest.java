/*
 * Checks three helpers: ScopeSorter and ScopeComparator order Scope objects by getScopeUri text,
 * CancelableDialogFragment shows the dialog it is given and forwards its cancel to a listener but
 * refuses a null dialog, and HashCodeBuilder starts at 1 and folds in each value as 31 times the
 * hash plus that value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void scopesAreOrderedByTheirNames() {
        List<Scope> scopes = new ArrayList<>(Arrays.asList(new Scope("profile"), new Scope("email"), new Scope("openid")));
        scopes.sort(new ScopeSorter());
        assertEquals("email openid profile", names(scopes));
        scopes.sort(new ScopeComparator().reversed());
        assertEquals("profile openid email", names(scopes));
    }

    private static String names(List<Scope> scopes) {
        StringBuilder names = new StringBuilder();
        for (Scope scope : scopes) {
            // The separator is added only once a name is present, giving "email openid profile"
            // with no leading space.
            names.append(names.length() == 0 ? "" : " ").append(scope.getScopeUri());
        }
        return names.toString();
    }

    @Test
    public void theFragmentShowsItsDialogAndForwardsCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        List<DialogInterface> cancelled = new ArrayList<>();
        CancelableDialogFragment.newInstance(dialog, cancelled::add).show(activity.getFragmentManager(), "dialog");
        // Idling the main looper commits the fragment transaction, which is when the dialog shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        // Idles again so the cancel callback and dismissal are delivered before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancelled.size());
        assertSame(dialog, cancelled.get(0));
        assertFalse(dialog.isShowing());

        NullPointerException refused = assertThrows(NullPointerException.class,
                () -> CancelableDialogFragment.newInstance(null, null));
        assertEquals("Cannot display null dialog", refused.getMessage());
    }

    @Test
    public void theHashStartsAt1AndTakes31TimesItPlusEachValue() {
        assertEquals(1, new HashCodeBuilder().getHash());
        // "a".hashCode() is 97, so 31 * 1 + 97 = 128 after the object, and true adds 1: 31 * 128 +
        // 1 = 3969.
        assertEquals(31 * (31 + "a".hashCode()) + 1, new HashCodeBuilder().hashObject("a").hashBoolean(true).getHash());
        // false and null both add 0, giving 31 * 1 + 0 = 31.
        assertEquals(new HashCodeBuilder().hashBoolean(false).getHash(), new HashCodeBuilder().hashObject(null).getHash());
    }
}
