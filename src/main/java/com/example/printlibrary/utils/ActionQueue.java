/*
 * Runs actions one at a time from a singly linked list chained through Action.next. Popping an
 * action locks the queue until release() is called, so each action must lead to a release() before
 * the next one can run. A new queue runs nothing until its first release(). Once a release() finds
 * the list empty, the queue is marked drained, and the next push starts at once.
 */
package com.example.printlibrary.utils;

import com.quarovo.base.utils.LogUtil;

public class ActionQueue {
    private boolean locked = false;
    private Action<?> head;
    private boolean drained = false;

    /**
     * Only enqueues; nothing runs until release(), except that once the queue has drained after a
     * release() the pushed action starts at once. An action whose value equals one already queued
     * is dropped.
     */
    public synchronized void push(Action<?> action) {
        if (head == null) {
            head = action;
            if (drained) {
                drained = false;
                tryPopNext();
            }
        } else {
            Action<?> current = head;
            if (current != null) {
                if (current.equals(action)) return;
                while (current.next != null) {
                    current = current.next;
                    if (current != null){
                        if (current.equals(action)) return;
                    }
                }
                current.next = action;
            }
        }
    }

    private synchronized void tryPopNext() {
        LogUtil.logInfo("PrintQueue----------------ActionQueue:tryToPopNext: \nsHead=" + head + "\nmLock=" + locked);
        if (head != null && !locked) {
            locked = true;
            Action<?> currHead = head;
            head = head.next;
            // The running action is unlinked here, so an equal action can be queued again while it
            // runs.
            currHead.next = null;
            LogUtil.logInfo("PrintQueue----------------ActionQueue:tryToPopNext:onAction: \nsHead=" + head + "\nmLock=" + locked);
            // execute runs on the calling thread while this monitor is held. A release() made from
            // inside it starts the next action recursively.
            currHead.execute();
        } else if (head == null && !locked) {
            drained = true;
        }
    }

    public synchronized void release() {
        locked = false;
        tryPopNext();
    }

    public abstract static class Action<T> {
        private Action<?> next;
        protected T value;

        public Action(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }

        public abstract void execute();

        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof Action)) return false;
            if (obj == this) return true;
            Action other = (Action) obj;
            // value must be non-null on the queued side, or this comparison throws
            // NullPointerException.
            return this.value.equals(other.value);
        }
    }
}
