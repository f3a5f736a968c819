/*
 * Stand-in for stx XBanner (not served by the registry): only the members this app calls.
 */
package com.stx.xhb.xbanner.entity;

/**
 * One banner item: its image source.
 */
public interface BaseBannerInfo {
    Object getXBannerUrl();
}
