// Stand-in for Google's ads SDK load error: tells that an ad did not fill.
package com.google.android.gms.ads;

public class LoadAdError {
}
