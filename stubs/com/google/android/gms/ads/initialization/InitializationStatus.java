// Stand-in for Google Mobile Ads (not served by the registry): the state initialize reports.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
