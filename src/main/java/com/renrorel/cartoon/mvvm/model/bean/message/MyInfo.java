/*
 * Holds a single message count, which reads as 0 until it is set.
 */
package com.renrorel.cartoon.mvvm.model.bean.message;

/**
 * User information holder
 */
public final class MyInfo {
    private int messageCount;

    public final int getMessageCount() {
        return messageCount;
    }

    public final void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
