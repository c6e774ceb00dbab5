// Stand-in for Google Mobile Ads (not served by the registry): the reward a watched ad earns.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
