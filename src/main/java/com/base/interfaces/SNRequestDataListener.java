package com.base.interfaces;

import com.base.model.Base;

/**
 * Receives the replies of an MCBaseAPI, always on the main thread.
 */
public interface SNRequestDataListener {
    /**
     * Every reply that parses, whatever its code.
     */
    void onCompleteData(Base base, int whichAPI);

    /**
     * Transport or parse failure; onCompleteData is then not called.
     */
    void onError(Exception e, int whichAPI);
}
