/*
 * Lets instances serve as entries in XBanner by extending its SimpleBannerInfo.
 */
package licai.com.licai.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class LunBo extends SimpleBannerInfo {
    @Override
    public Object getXBannerUrl() {
        return null;
    }
}
