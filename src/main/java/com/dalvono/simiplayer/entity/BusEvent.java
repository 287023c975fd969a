/*
 * Message posted on the EventBus, identified only by an integer id.
 */
package com.dalvono.simiplayer.entity;

public class BusEvent {
    public int msgId;

    public BusEvent(int msgId) {
        this.msgId = msgId;
    }
}
