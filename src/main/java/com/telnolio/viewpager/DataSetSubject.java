/*
 * Observer subject that registers and removes subscribers, then notifies them.
 */
package com.telnolio.viewpager;

public interface DataSetSubject {
    void registerSubscriber(DataSetSubscriber subscriber);

    void removeSubscriber(DataSetSubscriber subscriber);

    void notifySubscriber();
}
