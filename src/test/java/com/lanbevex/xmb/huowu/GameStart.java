/*
 * Walks through the game's start without assertions. It starts StandInServer, creates MainActivity
 * and calls Init and Login as the game would, then prints what reached Unity and which screen was
 * opened.
 */
package com.lanbevex.xmb.huowu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stub.StandInServer;
import stub.Wait;

/** The start example: Robolectric hosts the app, and this class plays the game's part. */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() throws Exception {
        StandInServer.start();
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        game.Init();
        game.Login();
        Wait.until(() -> true);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) System.out.println("game received: " + item.msg);
        // getNextStartedActivity is null when Login opened no screen, so both cases are printed.
        Intent screen = shadowOf(game).getNextStartedActivity();
        System.out.println("screen opened: " + (screen == null ? "none" : screen.getComponent().getClassName()));
    }
}
