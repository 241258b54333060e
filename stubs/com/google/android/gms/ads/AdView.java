// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads): an empty banner view; no ad service runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads nothing: the banner stays empty. */
    public void loadAd(AdRequest adRequest) {
    }
}
