// Stand-in for Google's ads SDK initialization status.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
