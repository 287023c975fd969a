/*
 * Single callback an ad step calls when it ends, passing a flag named haveAd.
 */
package com.brivatec.gremorelib;

public interface IShowListener {
    void onEndNextStep(boolean haveAd);
}
