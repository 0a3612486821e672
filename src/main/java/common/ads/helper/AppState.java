/*
 * All fields are static, so each value exists once per process, is shared by every screen and is
 * kept until some code assigns it; nothing here resets them.
 */
package common.ads.helper;

/**
 * State shared by the main screen's pages and the screens they open. navigating is 1 while a
 * topic screen is opening or open, and each screen sets it back to 0 when it closes; webviewOpen
 * does the same for the web pages a list opens. clickCount counts topic taps towards the next
 * interstitial, and adShownCount counts the interstitials shown, up to adLimit.
 */
public class AppState {
    public static int navigating = 0;
    public static int webviewOpen = 0;
    public static int clickCount = 0;
    public static int adShownCount = 0;
    public static int adLimit = 3;
}
