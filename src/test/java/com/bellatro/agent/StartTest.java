/*
 * Checks the cold start: the manifest's launcher must be the login screen, which is drawn to a
 * PNG, and the seeded agent's login must lead to a home screen that fills its message from the
 * server. The message is empty until the answer reaches the main thread, so the test waits through
 * AppTest's idleUntil before comparing.
 */
package com.bellatro.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.bellatro.agent.function.MainActivity;
import com.bellatro.agent.function.auth.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * 应用的启动：清单的启动页，截图写到 target/launcher.png；种子经纪人登录后首页显示服务端的统计
 * （README 的启动命令：mvn test -Dtest=StartTest）
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherLogsInToHomeStatistics() throws Exception {
        Activity launcher = launch();
        assertTrue(launcher instanceof LoginActivity);
        screenshot(launcher, new File("target/launcher.png"));

        final MainActivity main = loginAgent();
        final TextView message = (TextView) main.findViewById(R.id.tvMessage);
        // Waits for any text at all rather than a fixed time, then compares the whole string.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return message.getText().length() > 0;
            }
        });
        assertEquals("您有1条货源正在发布，黄金档有5条货源", message.getText().toString());
        TextView quoted = (TextView) main.findViewById(R.id.tv_activedNumber);
        assertEquals(View.VISIBLE, quoted.getVisibility());
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view has a size because setup made the activity visible and laid it out; with
        // NATIVE graphics mode the draw produces real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
