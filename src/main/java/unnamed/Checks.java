/*
 * Throws NullPointerException for a null argument, with either a fixed text or String.valueOf of
 * the given message. Otherwise it returns the argument unchanged, so a check can sit inside an
 * assignment.
 */
package unnamed;

/**
 * Argument checks that hand the checked value back.
 */
public final class Checks {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
