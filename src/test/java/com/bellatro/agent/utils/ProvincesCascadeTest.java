/*
 * Tests ProvincesCascade in both directions. One test maps a province name, with or without its 省
 * or 市 suffix, to its six-digit code. The other joins province, city and district codes into a
 * place name cut at a given level.
 */
package com.bellatro.agent.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** 地区代码与名称，数据来自 res/raw/china_area.txt */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProvincesCascadeTest {

    /**
     * Created with 2. The last assertion in positionNameByLevel shows that an instance made with 1
     * gives no district part, so 2 is needed for the three-level names.
     */
    private ProvincesCascade pc = ProvincesCascade.newInstance(RuntimeEnvironment.getApplication(), 2);

    /** 定位得到的省名（去掉"省"后）查省代码 */
    @Test
    public void provinceCodeByName() {
        // The bare name and the name ending in 省 give the same code. Likewise, 北京市 gives 110000
        // and the full autonomous-region name gives 450000.
        assertEquals(330000, pc.getProvinceCode("浙江"));
        assertEquals(330000, pc.getProvinceCode("浙江省"));
        assertEquals(110000, pc.getProvinceCode("北京市"));
        assertEquals(450000, pc.getProvinceCode("广西壮族自治区"));
        assertEquals(900000, pc.getProvinceCode("全国"));
        // An unknown name returns 0 instead of throwing.
        assertEquals(0, pc.getProvinceCode("火星"));
    }

    /** 省市区代码连成地名：取前 level 级，直辖市不重复，缺的代码到此为止 */
    @Test
    public void positionNameByLevel() {
        assertEquals("浙江省", pc.getPositionNameById(330000, 330100, 330106, 1));
        assertEquals("浙江省杭州市", pc.getPositionNameById(330000, 330100, 330106, 2));
        assertEquals("浙江省杭州市西湖区", pc.getPositionNameById(330000, 330100, 330106, 3));
        // For this municipality the expected name is 北京东城区: no 市 suffix and no repeated city part
        // between the province and the district.
        assertEquals("北京东城区", pc.getPositionNameById(110000, 110100, 110101, 3));
        // A zero city code ends the name at the province, even though level 3 is asked for.
        assertEquals("浙江省", pc.getPositionNameById(330000, 0, 0, 3));
        // 900000 yields the single name 全国 even at level 2.
        assertEquals("全国", pc.getPositionNameById(900000, 0, 0, 2));
        // 区县代码不属于该市时不取
        assertEquals("浙江省杭州市", pc.getPositionNameById(330000, 330100, 110101, 3));
        // 只读到市一级时没有区县
        assertEquals("浙江省杭州市", ProvincesCascade.newInstance(RuntimeEnvironment.getApplication(), 1)
                .getPositionNameById(330000, 330100, 330106, 3));
    }
}
