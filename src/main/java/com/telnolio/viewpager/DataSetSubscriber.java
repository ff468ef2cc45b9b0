/*
 * Callback a data-set subject invokes, receiving the data set's size.
 */
package com.telnolio.viewpager;

public interface DataSetSubscriber {
    void update(int dataSize);
}
