/*
 * Stand-in for bigkoo ConvenientBanner 2.0.x (not served by the registry): only the members this
 * app calls.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
