package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads (an ad service that is not here): the reward the user earned.
 */
public class RewardItem {
    final int amount;
    final String type;

    public RewardItem(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
