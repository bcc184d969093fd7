/*
 * Two mutable static string labels, each holding its own field name.
 */
package extra.classes;

public class InterstitialLocation {
    public static String INTERSTITIAL_ON_ENTRY = "INTERSTITIAL_ON_ENTRY";
    public static String INTERSTITIAL_ON_SHARE = "INTERSTITIAL_ON_SHARE";
}
