// Ad manager stand-in.
package com.brivatec.gremorelib.outmanager.listener;

public interface IOutRewardCallback {
    void onRewardEnd();
}
