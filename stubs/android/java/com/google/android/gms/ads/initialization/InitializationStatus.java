// Stand-in for the Google Mobile Ads SDK (AdMob), which is not rebuilt here: the status has no content.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
