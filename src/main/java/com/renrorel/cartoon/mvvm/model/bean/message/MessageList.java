/*
 * Wraps a page of messages of type T together with an unread count. Both values are plain fields
 * that are set and read directly.
 */
package com.renrorel.cartoon.mvvm.model.bean.message;

import java.util.List;

public final class MessageList<T> {
    private List<? extends T> list;
    private int unread;

    /**
     * Returns the stored list itself, cast unchecked to List<T>, with no copy. The result may be
     * null.
     */
    public final List<T> getList() {
        return (List<T>) list;
    }

    public final int getUnread() {
        return unread;
    }

    public final void setList(List<? extends T> list) {
        this.list = list;
    }

    public final void setUnread(int unread) {
        this.unread = unread;
    }
}
