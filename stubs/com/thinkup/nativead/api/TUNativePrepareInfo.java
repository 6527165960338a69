// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): the views of a rendered native ad.
package com.thinkup.nativead.api;

import android.view.View;

import java.util.List;

public class TUNativePrepareInfo {
    private View titleView;
    private View descView;
    private View ctaView;
    private View iconView;
    private View mainImageView;
    private View adLogoView;
    private List<View> clickViewList;

    public View getTitleView() { return titleView; }

    public void setTitleView(View titleView) { this.titleView = titleView; }

    public View getDescView() { return descView; }

    public void setDescView(View descView) { this.descView = descView; }

    public View getCtaView() { return ctaView; }

    public void setCtaView(View ctaView) { this.ctaView = ctaView; }

    public View getIconView() { return iconView; }

    public void setIconView(View iconView) { this.iconView = iconView; }

    public View getMainImageView() { return mainImageView; }

    public void setMainImageView(View mainImageView) { this.mainImageView = mainImageView; }

    public View getAdLogoView() { return adLogoView; }

    public void setAdLogoView(View adLogoView) { this.adLogoView = adLogoView; }

    public List<View> getClickViewList() { return clickViewList; }

    public void setClickViewList(List<View> clickViewList) { this.clickViewList = clickViewList; }
}
