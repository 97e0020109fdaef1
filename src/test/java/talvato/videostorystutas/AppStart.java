/*
 * Prints rather than asserts, so it passes unless a step throws. It follows at most one activity
 * started by the launcher. For the screen it ends on, it prints each visible view's text or
 * content description, indented under the screen's class name.
 */
package talvato.videostorystutas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of starting the app (README): launches the launcher activity that the manifest
 * names, lets its 3-second timer run, opens what it starts, and prints that screen and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The launcher query is limited to the app's own package, and get(0) takes the first
        // matching activity; it throws if the manifest declares none.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        Activity activity = launch(new Intent(main).setClassName(launcher.activityInfo.packageName,
                launcher.activityInfo.name));
        System.out.println("Started " + activity.getClass().getSimpleName());
        // Advancing the main looper by three seconds of virtual time runs the launcher's delayed
        // handoff without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // When nothing was started, the launcher screen itself is printed.
        if (next != null) {
            activity = launch(next);
        }
        System.out.println("Showing " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The started intent must name its component explicitly, and that class must be an
        // Activity; building with the intent passes its extras on.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView, or a subclass such as Button, prints its text; any other view prints its
        // content description, and null or empty values print nothing.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (text != null && text.length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
