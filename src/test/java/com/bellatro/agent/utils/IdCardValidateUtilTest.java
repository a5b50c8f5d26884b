/*
 * Tests IdCardValidateUtil.Check on 18-character ID numbers. Valid cases include a lowercase x as
 * the check character. For invalid cases, Robolectric's ShadowToast reads back the reason text
 * that the util toasts.
 */
package com.bellatro.agent.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 18 位身份证号码校验（GB 11643） */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IdCardValidateUtilTest {

    private IdCardValidateUtil util = IdCardValidateUtil.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void acceptsValidNumbers() {
        // The first 17 digits, weighted as in GB 11643, sum to 167. Since 167 mod 11 = 2, and 2
        // maps to X, the check character is X. 110105194912310021 ends in 1 instead, so it fails
        // on the check code.
        assertTrue(util.Check("11010519491231002X"));
        assertTrue(util.Check("11010519491231002x"));
        // The birth part 20000229 is valid because 2000 is divisible by 400 and so is a leap year.
        assertTrue(util.Check("330106200002290010"));
    }

    /** 长度、地区、出生日期、校验码任一不对都不通过，并提示原因 */
    @Test
    public void rejectsInvalidNumbers() {
        assertFalse(util.Check("110105194912310021"));
        assertEquals("身份证号码校验码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(util.Check("11010519491231002"));
        assertFalse(util.Check("1101051949123100XX"));
        assertFalse(util.Check("990106199003071239"));
        // The birth part 19900230 names a 30th of February and is rejected as an invalid birth
        // date. Further down, 19010229 fails because 1901 is not a leap year, and 20990101 is
        // rejected as well.
        assertFalse(util.Check("330106199002301239"));
        assertEquals("身份证号码出生日期无效", ShadowToast.getTextOfLatestToast());
        assertFalse(util.Check("330106190102291233"));
        assertFalse(util.Check("330106209901011231"));
    }
}
