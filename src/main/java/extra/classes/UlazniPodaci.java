/*
 * Public, non-final static strings holding the ad unit IDs, the analytics key and the app
 * credentials for the ad and analytics SDKs; any code can reassign them.
 */
package extra.classes;

public class UlazniPodaci {
    public static String facebookInterstitialID = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    public static String admobInterstitialID="YOUR_ADMOB_INTERSTITIAL_ID";
    public static String flurryID="YOUR_FLURRY_API_KEY";
    public static String mobcore_developer_hash="YOUR_MOBCORE_DEVELOPER_HASH";
    public static String charboost_appId="YOUR_CHARTBOOST_APP_ID";
    public static String charboost_appSignature="YOUR_CHARTBOOST_APP_SIGNATURE";

}
