/*
 * Stand-in for the ad SDK's ad request: it carries nothing, as no ad network is reached.
 */
package unnamed;

public class AdRequestBuilder {

    public static class Builder {

        public AdRequestBuilder build() {
            return new AdRequestBuilder();
        }
    }
}
