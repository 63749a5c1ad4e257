// Stand-in for the Google Mobile Ads SDK, which is not served here: a plain banner area that does no
// network and shows a grey placeholder once an ad is loaded into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Paints at once and checks nothing, whereas the SDK's AdView loads in the background and
     * throws IllegalStateException when its ad size or ad unit ID is unset.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
    }
}
