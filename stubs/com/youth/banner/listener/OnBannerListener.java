// Stand-in for youth banner's OnBannerListener (com.youth.banner:banner, not served): told which
// picture of the banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
