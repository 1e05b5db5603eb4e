/*
 * Platform hooks the screens call for sign-in, scores, achievements, leaderboard views and
 * interstitials.
 */
package com.vellerel.flappybeat;

public interface ServicesInterfaze {

    public boolean getSignedInGPGS();
    public void loginGPGS();
    public void submitScoreGPGS(int score);
    public void getLeaderboardGPGS();
    public void getAchievementsGPGS();
    public void unlockAchievementGPGS(int id);


    public void interstitial();

}
