package com.bellatro.agent.screens;

import static com.bellatro.agent.ScreensOpenTest.extras;
import static com.bellatro.agent.ScreensOpenTest.screen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ScreensOpenTest 的界面表 */
public class MineScreens {

    public static List<Object[]> list() {
        return new ArrayList<Object[]>(Arrays.asList(new Object[][]{
        }));
    }
}
