package com.vellerel.flappybeat.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.IntArray;
import com.vellerel.flappybeat.ServicesInterfaze;

/**
 * Stand-in for Google Play Games (sign-in, leaderboard, achievements) and the interstitial ads,
 * which the desktop does not have. It keeps their state in memory and logs each answer.
 */
public class DesktopServices implements ServicesInterfaze {
    private static final String TAG = "Services";

    private boolean signedIn;
    private int best;
    private final IntArray achievements = new IntArray();

    @Override
    public boolean getSignedInGPGS() {
        return signedIn;
    }

    @Override
    public void loginGPGS() {
        signedIn = true;
        // GameScreen unlocks achievements only once "connect" is "yes".
        Preferences prefes = Gdx.app.getPreferences("flappybeat");
        prefes.putString("connect", "yes");
        prefes.flush();
        Gdx.app.log(TAG, "signed in");
    }

    @Override
    public void submitScoreGPGS(int score) {
        best = Math.max(best, score);
        Gdx.app.log(TAG, "score submitted: " + score);
    }

    @Override
    public void getLeaderboardGPGS() {
        // Only logs the highest score submitted since launch, held in memory; unlike Google Play
        // Games, no leaderboard opens and nothing persists.
        Gdx.app.log(TAG, "leaderboard: best score " + best);
    }

    @Override
    public void getAchievementsGPGS() {
        Gdx.app.log(TAG, "achievements unlocked: " + achievements);
    }

    @Override
    public void unlockAchievementGPGS(int id) {
        if (!achievements.contains(id))
            achievements.add(id);
        Gdx.app.log(TAG, "achievement unlocked: " + id);
    }

    @Override
    public void interstitial() {
        Gdx.app.log(TAG, "interstitial ad displayed");
    }
}
