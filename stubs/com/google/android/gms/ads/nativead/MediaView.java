// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): the media view of a native ad
// (a placeholder box).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

import standin.AdPlaceholder;

public class MediaView extends FrameLayout {
    private ImageView.ScaleType scaleType;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setMediaContent(MediaContent mediaContent) {
        removeAllViews();
        if (mediaContent != null) addView(AdPlaceholder.view(getContext(), "AdMob media"), new LayoutParams(-1, -1));
    }
}
