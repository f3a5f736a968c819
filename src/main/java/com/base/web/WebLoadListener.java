/*
 * Callbacks for page load start, progress changes and load finish.
 */
package com.base.web;

public interface WebLoadListener {

    void onLoadUrlStart();
    
    void setProgressChanged(int newProgress);

    void onLoadUrlFinish();
}
