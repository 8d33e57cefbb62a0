/*
 * Holds only a callback interface; the class has no state or logic.
 */
package com.telvimex.mobile.domain.utils;

public class UpdateHelper {

    /**
     * Told when an update check finds nothing to show.
     */
    public interface OnNoUpdateListener {
        void noUpdateFound();
    }
}
