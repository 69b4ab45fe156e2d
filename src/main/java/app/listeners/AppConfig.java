/*
 * Groups app-wide static strings: font file names, description texts, a store listing URL prefix
 * and ad placement ids.
 */
package app.listeners;

import android.app.Application;

public class AppConfig extends Application {

    // Font names
    public static String fontQuicksandBold = "quicksand_bold.ttf";
    /**
     * These are font file names, referred to by name rather than by resource id.
     */
    public static String fontRobotoRegular = "Roboto-Regular.ttf";

    // app texts
    public static String clickPrompt = "Click here to record, track and analyze your body temperature and pulse.";
    public static String descriptionText = "This application helps you to record, track and analyze your body temperature and pulse.";

    /**
     * The prefix ends at the id= query parameter, so an application id appended to it gives a
     * complete listing link.
     */
    public static String playStoreUrlPrefix = "https://play.google.com/store/apps/details?id=";

    //Ad Ids
    public static String adPlacementId = "YOUR_PLACEMENT_ID_1";
    /**
     * These take the same form as the placement id above and are used for other ad slots.
     */
    public static String adPlacementIdSecond = "YOUR_PLACEMENT_ID_2";
    public static String adPlacementIdThird = "YOUR_PLACEMENT_ID_3";

}
