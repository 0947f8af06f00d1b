package com.bytedance.sdk.component.kj.y;

/**
 * Stand-in for the CSJ ad SDK's named worker thread (the SDK is not here): a plain Thread.
 */
public class z_2 extends Thread {
    public z_2(Runnable task, String name) {
        super(task, name);
    }
}
