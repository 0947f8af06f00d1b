/*
 * Ticks the splash countdown once a second. Each run decrements the shared counter and either
 * updates the skip label with the seconds left or, at zero, tells the listener to close.
 */
package com.quavitra.mumudroidadapter;

public final class SplashCountdown implements Runnable
{
    public final Splash splash;

    public SplashCountdown(Splash splash)
    {
        this.splash = splash;
    }

    @Override
    public void run()
    {
        try{
            splash.countdown--;
            if(splash.countdown <= 0){
                if(splash.listener != null)
                    splash.listener.onClose();
            }

            else
                splash.skipText.setText(splash.activity.getString(R.string.quavitra_skip) + " " + splash.countdown + "S");
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally {
            // The finally block reposts this runnable while time remains and otherwise resets the
            // counter to 6, and it does so even if the tick threw.
            if(splash.countdown > 0){
                splash.handler.postDelayed(splash.countdownRunnable,1000L);
            }
            else
                splash.countdown = 6;
        }
    }
}
