/*
 * Checks how ValueDealUtil.initValue turns a take number into tk_value, the GD and GG digits, a
 * province segment and the stored realNum. Every case resets the singletons and the proxy
 * properties first, because initValue reads wywmpo.htn, writes regin and realNum, and gives
 * another result when an HTTP proxy is set.
 */
package com.a.lju;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.a.qmo.ChggManager;
import com.a.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValueDealUtilTest {

    private Application app;

    @Before
    public void setUp() {
        // Also clears before each test, so proxy properties set outside this class cannot change
        // its results.
        clearProxy();
        wywmpo.getInstance().htn = false;
        wywmpo.getInstance().regin = null;
        app = RuntimeEnvironment.getApplication();
        ChggManager.instance = null;
        ChggManager.getInstance().appInit(app);
    }

    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Drops the cached instance so every call parses from scratch instead of reusing the previous
     * object.
     */
    private ValueDealUtil parse(String takeNum) {
        ValueDealUtil.instance = null;
        ValueDealUtil util = ValueDealUtil.getInstance();
        util.initValue(takeNum);
        return util;
    }

    @Test
    public void plainValueIsKeptAndRealNumStored() {
        assertEquals("5", parse("5").tk_value);
        assertEquals("5", SPUtil.getValue(app, "realNum", null));
    }

    @Test
    public void ampersandKindPicksDoubleHashSegment() {
        // The number after & picks a ##-separated piece by index: 1 in a##7##c gives 7, 2 in
        // 3##b##9 gives 9, and 0 in 4##x gives 4. For 6##x, where index 2 is past the last piece,
        // the first piece 6 comes back.
        assertEquals("7", parse("a##7##c&1").tk_value);
        assertEquals("9", parse("3##b##9&2").tk_value);
        assertEquals("4", parse("4##x&0").tk_value);
        assertEquals("6", parse("6##x&2").tk_value);
    }

    @Test
    public void gdAndGgDigitsAreReadFromLongValues() {
        // For 12GD1GG2, the digit after GD gives GDOpen 1 and the digit after GG gives GType 2.
        // tk_value falls to 1, while getRealValue keeps the whole string.
        ValueDealUtil util = parse("12GD1GG2");
        assertEquals(1, util.getGDOpen());
        assertEquals(2, util.getGType());
        assertEquals("1", util.tk_value);
        assertEquals("12GD1GG2", util.getRealValue());

        // A value that starts with GD gives GDOpen 0, and so does a trailing GD with no digit
        // after it.
        assertEquals(0, parse("GD1").getGDOpen());
        util = parse("12345GD");
        assertEquals(0, util.getGDOpen());
        assertEquals("1", util.tk_value);
    }

    @Test
    public void valuesOutsideOneToTenGiveOne() {
        assertEquals("10", parse("10").tk_value);
        // Anything that is not a whole number from 1 to 10 gives 1, including text, an empty
        // string and a number beyond int range.
        for (String takeNum : new String[]{"error", "", "-1", "0", "11", "abc", "99999999999"}) {
            assertEquals(takeNum, "1", parse(takeNum).tk_value);
        }
    }

    @Test
    public void provinceSegmentGoesToSetReginAndIsCut() {
        // A trailing &ipsf_ segment goes to wywmpo.setRegin and is cut off before the rest is
        // parsed, so 3&ipsf_gd gives 3.
        assertEquals("3", parse("3&ipsf_gd").tk_value);
        assertEquals("ipsf_gd", wywmpo.getInstance().regin);
        assertEquals("8", parse("a##8&1&ipsf_bj").tk_value);
        assertEquals("ipsf_bj", wywmpo.getInstance().regin);
    }

    @Test
    public void withHtnSetOnlyTheFirstValueIsParsed() {
        // With htn false a second initValue parses again and 7 wins; with htn true the second call
        // changes nothing and 5 stays.
        ValueDealUtil util = parse("5");
        util.initValue("7");
        assertEquals("7", util.tk_value);

        wywmpo.getInstance().htn = true;
        util = parse("5");
        util.initValue("7");
        assertEquals("5", util.tk_value);
    }

    @Test
    public void proxyStores110AndGivesOne() {
        // With http.proxyHost and http.proxyPort set, initValue gives 1 for any value and stores
        // 110 as realNum in place of the parsed number.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "8080");
        assertEquals("1", parse("5").tk_value);
        assertEquals("110", SPUtil.getValue(app, "realNum", null));
    }
}
