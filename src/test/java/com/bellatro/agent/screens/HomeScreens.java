package com.bellatro.agent.screens;

import static com.bellatro.agent.ScreensOpenTest.extras;
import static com.bellatro.agent.ScreensOpenTest.screen;

import com.bellatro.agent.R;
import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.auth.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ScreensOpenTest 的界面表 */
public class HomeScreens {

    public static List<Object[]> list() {
        return new ArrayList<Object[]>(Arrays.asList(new Object[][]{
                screen("LoginActivity", LoginActivity.class, null),
                screen("MainActivity", MainActivity.class, null),
        }));
    }
}
