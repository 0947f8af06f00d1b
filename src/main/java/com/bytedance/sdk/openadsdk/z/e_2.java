/*
 * Tracks whether the app is in the foreground by counting Activities that are started but not yet
 * stopped, and keeps a weak handle to the most recently resumed Activity. Each start clears the
 * background flag and calls the listener's c(). Only the stop that brings the count back to zero
 * sets the flag and calls e(). A listener installed with e(e_3) receives only the transitions that
 * happen after it is set.
 */
package com.bytedance.sdk.openadsdk.z;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 应用APP，前后台管理类
 */
class e_2 implements Application.ActivityLifecycleCallbacks {
    public interface e_3{
        void c();
        void e();
    }

    /**
     * Held weakly so this tracker does not keep a finished Activity in memory.
     */
    private volatile WeakReference<Activity> resumedActivity;
    // 已启动（未停止）的 Activity 数量
    private int startedCount = 0;
    /**
     * Static, so every instance shares one flag. It stays false until the first stop that drops a
     * count to zero.
     */
    private static volatile boolean background;
    private e_3 listener;

    public e_2() {

    }

    /**
     * 返回当前活动的Activity
     */
    public Activity c(){
        if(resumedActivity == null){
            return null;
        }
        // The referent may already have been collected, so this can return null even after a
        // resume.
        return resumedActivity.get();
    }

    /**
     * 判断 App 是否在后台
     */
    public Boolean e(){
        return background;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }
    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        background = false;
        // The field is read once into a local, so the null check and the call use the same
        // listener even if e(e_3) replaces it in between.
        e_3 listener = this.listener;
        if(listener != null){
            listener.c();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }
    @Override
    public void onActivityStopped(Activity activity) {
        // With two Activities started, stopping one leaves startedCount at 1. Only the final stop
        // brings it to 0 and marks the app as backgrounded.
        if(--startedCount == 0){
            background = true;
            e_3 listener = this.listener;
            if(listener != null){
                listener.e();
            }
        }
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }
    @Override
    public void onActivityDestroyed(Activity activity) {

    }
    /**
     * Replaces any earlier listener. Passing null stops all callbacks.
     */
    public void e(e_3 listener) {
        this.listener = listener;
    }
}
