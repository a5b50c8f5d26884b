/*
 * Tests BellatroUtil under Robolectric with a plain Application. The tests cover plate and
 * password checks and the number text from subZeroAndDot. They also cover masking of plate and ID
 * numbers, which depends on the customerId saved in Preference.
 */
package com.bellatro.agent.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenguo.library.util.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** BellatroUtil 的输入校验、金额显示与打码 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BellatroUtilTest {

    /**
     * Fetched from getInstance with the Robolectric application whenever JUnit creates the test
     * object, and JUnit creates one for each test method.
     */
    private BellatroUtil util = BellatroUtil.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void checkLicensePlate() {
        // The plate must be a Chinese province character, an uppercase letter, then five more
        // characters, or six as in 京AD12345. 浙A1234 is one short, a lowercase a fails, the letter
        // O in the serial fails, and AA12345 has no province character.
        assertTrue(util.checkLicensePlate("浙A12345"));
        assertTrue(util.checkLicensePlate("京AD12345"));
        assertFalse(util.checkLicensePlate("浙A1234"));
        assertFalse(util.checkLicensePlate("浙a12345"));
        assertFalse(util.checkLicensePlate("浙AO2345"));
        assertFalse(util.checkLicensePlate("AA12345"));
    }

    @Test
    public void checkPasswordLength() {
        // Both bounds are inclusive: lengths 6 and 18 pass, 5 and 19 fail.
        assertTrue(util.checkPassword("123456", 6, 18));
        assertTrue(util.checkPassword("123456789012345678", 6, 18));
        assertFalse(util.checkPassword("12345", 6, 18));
        assertFalse(util.checkPassword("1234567890123456789", 6, 18));
    }

    /** 保留两位小数，去掉末尾的 0 与小数点，大数不用科学计数法 */
    @Test
    public void subZeroAndDot() {
        assertEquals("12.5", util.subZeroAndDot(12.50));
        assertEquals("3", util.subZeroAndDot(3.0));
        // As a double, 0.1 + 0.2 is 0.30000000000000004. Rounding to two places gives 0.30, and
        // dropping the trailing zero leaves 0.3.
        assertEquals("0.3", util.subZeroAndDot(0.1 + 0.2));
        // A third decimal of 5 rounds up, so 1.235 becomes 1.24.
        assertEquals("1.24", util.subZeroAndDot(1.235));
        assertEquals("100", util.subZeroAndDot(100));
        // Double.toString would print 1.2E7 here; the expected text is in plain notation.
        assertEquals("12000000", util.subZeroAndDot(1.2E7));
    }

    /** 别人的车牌号、身份证号打码，本人的照原样 */
    @Test
    public void masksOthersNumbers() {
        // The saved customerId must be written before the calls, because each call compares its
        // second argument against it. Owner 1002 differs and gets masked; 1001 matches and is
        // returned unchanged.
        Preference.instance(RuntimeEnvironment.getApplication()).putLong("customerId", 1001);
        // The masked plate keeps the first two and last two characters and stars the middle three.
        // The 18-digit ID keeps the leading 6 and trailing 4 digits and stars the 8 between them.
        assertEquals("浙A***45", util.getLicensePlate("浙A12345", 1002));
        assertEquals("330106********1236", util.getIdNumber("330106199003071236", 1002));
        assertEquals("浙A12345", util.getLicensePlate("浙A12345", 1001));
        assertEquals("330106199003071236", util.getIdNumber("330106199003071236", 1001));
    }
}
