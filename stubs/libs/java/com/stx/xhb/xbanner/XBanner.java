/*
 * Stand-in for stx XBanner (not served by the registry): only the members this app calls. The
 * paging is the ConvenientBanner stand-in's.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of images, one page per item: the XBannerAdapter loads each page's ImageView. Setting
 * the data starts auto play (every 5 s) when there is more than one page.
 */
public class XBanner extends FrameLayout {
    private static final long AUTO_PLAY_TIME = 5000;
    private final ConvenientBanner<BaseBannerInfo> pager;
    private List<BaseBannerInfo> models = new ArrayList<>();
    private XBannerAdapter adapter;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ConvenientBanner<>(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(List<? extends BaseBannerInfo> models) {
        this.models = new ArrayList<>(models);
        showPages();
        if (models.size() > 1) {
            startAutoPlay();
        }
    }

    /**
     * Sets how the pages load their images; pages already made are made again.
     */
    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
        showPages();
    }

    private void showPages() {
        pager.setPages((CBViewHolderCreator<PageHolder>) PageHolder::new, models);
    }

    public void startAutoPlay() {
        pager.startTurning(AUTO_PLAY_TIME);
    }

    private class PageHolder implements Holder<BaseBannerInfo> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BaseBannerInfo data) {
            if (adapter != null) {
                adapter.loadBanner(XBanner.this, data, imageView, position);
            }
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }
}
