/*
 * Stand-in for bigkoo ConvenientBanner 2.0.x (not served by the registry): only the members this
 * app calls.
 */
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a new page holder; H is the holder class.
 */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
