/*
 * Stand-in for stx XBanner (not served by the registry): only the members this app calls.
 */
package com.stx.xhb.xbanner.entity;

/**
 * A banner item without a title.
 */
public abstract class SimpleBannerInfo implements BaseBannerInfo {
}
