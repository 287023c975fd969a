// Ad manager stand-in: told when a reward ad ends.
package com.brivatec.gremorelib.outmanager.listener;

public interface IOutRewardCallback {
    void onRewardEnd();
}
