/*
 * Parses a configuration string into a small numeric mode held in tk_value, plus the GD and GG
 * flag digits, and persists the value it parsed. initValue drives the whole process. It may force
 * a fallback when it finds a proxy or VPN, strips a province part via dealFs, and picks one '##'
 * segment by the kind given after '&'. It then reads the GD/GG digits and keeps only a value from
 * 1 to 10, using '1' as the default. The state lives in the process-wide instance from
 * getInstance, and ChggManager reads GD through getGDOpen to choose toast or console logging.
 */
package com.a.lju;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.a.util.SPUtil;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class ValueDealUtil {

    /**
     * GD flag digit parsed from the value; a value of 1 makes ChggManager.debugLog show toasts
     * instead of printing.
     */
    public int GD = 0;
    private int GGType = 0;
    /**
     * Mode as a string; after initValue it is an all-digit value from 1 to 10, or '1' on any
     * fallback.
     */
    public String tk_value = "1";
    /**
     * Value after segment selection but before GD/GG parsing and the range check; it is also
     * persisted under the key realNum.
     */
    private String realNum;
    public static ValueDealUtil instance;

    /**
     * Lazily creates the shared instance on the first call; setInstance can replace it.
     */
    public static ValueDealUtil getInstance() {
        if (instance == null) {
            instance = new ValueDealUtil();
        }
        return instance;
    }

    /*
    * 检测是否有调省份
    * */
    public String dealFs(String umtakenum) {
        // Splits on '&' and hands the first part that contains 'ipsf' to wywmpo.setRegin. When
        // such a part exists, the result keeps every part except the last: two parts give
        // parts[0], three give parts[0]&parts[1], and any other count leaves the empty string.
        // Without such a part, the input comes back unchanged. Example: '3##5&1&ipsfX' becomes
        // '3##5&1'.
        String result = "";
        String[] parts = umtakenum.split("&");
        boolean hasProvince = false;

        for (int i = 0; i < parts.length; i++) {
            if (parts[i].indexOf("ipsf") != -1) {
                wywmpo.getInstance().setRegin(parts[i]);
                Printlog("设置省份" + parts[i]);
                hasProvince = true;
                break;
            }
        }
        if (hasProvince) {
            //处理掉省份   去掉省份字段
            if (parts.length == 2) {
                result = parts[0];
            } else if (parts.length == 3) {
                result = parts[0] + "&" + parts[1];
            }
        } else {
            result = umtakenum;
        }
        return result;
    }

    private static boolean isWifiProxyOrVpn(Context context) {
        return isWifiProxy(context) || isVpnUsed();
    }

    private static boolean isWifiProxy(Context context) {
        // A non-empty proxy host with a port other than -1 counts as a proxy. On API 14+ both come
        // from the http.proxyHost and http.proxyPort system properties, and a missing port reads
        // as -1, so a host without a port counts as no proxy. A non-numeric port makes parseInt
        // throw NumberFormatException.
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }

    private static boolean isVpnUsed() {
        // Returns true when any interface that is up and has at least one address is named tun0 or
        // ppp0; any Throwable during enumeration yields false.
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 初始化数据
     */
    public void initValue(String takeNum) {

        // A detected proxy or VPN replaces the input with '110', which passes every parse step and
        // then fails the 1..10 range check. As a result tk_value ends as '1' while realNum stores
        // '110'. This check runs outside the try block below.
        if (isWifiProxyOrVpn(wywmpo.getInstance().paramContext)) {
            System.out.println("fa xian daili chongxifuzhi");
            takeNum = "110";
            System.out.println("110");
        }

        try {

            Printlog("======hasTNum==" + wywmpo.getInstance().htn);
            Printlog("======hasTN==" + hasTakeN);

            // Once one call has completed, later calls return here unchanged while wywmpo reports
            // htn as true.
            if (wywmpo.getInstance().htn && hasTakeN) {
                return;
            }
            Printlog("初始化");

            tk_value = takeNum;

            // dealFs runs before the sentinel checks below, which compare the original takeNum
            // rather than the stripped value; a null takeNum throws here and is caught.
            tk_value = dealFs(tk_value);

            if (takeNum.equals("error")) {
                tk_value = "1";
            }
            if (takeNum.equals("")) {
                tk_value = "1";
            }
            if (takeNum.equals("-1")) {
                tk_value = "1";
            }

            Printlog("-----转换---Number------：" + tk_value);

            // Spaces anywhere are removed before the '&' and '##' parsing.
            tk_value = tk_value.replace(" ", "");

            // Text after the first '&' selects a '##' segment of the text before it: kind 0, 1 or
            // 2 takes that index when it exists, and otherwise the whole head is kept. Example:
            // '3##5##7&1' gives kind '1', segments [3,5,7] and tk_value '5'.
            int kindIndex = tk_value.indexOf("&");
            if (kindIndex != -1) {
                String zxSdkKind = tk_value.substring(kindIndex + 1, tk_value.length());
                Printlog("---------------zxSdkKind------" + zxSdkKind);
                tk_value = tk_value.substring(0, kindIndex);

                String[] segments = tk_value.split("##");
                if (zxSdkKind.equals("2")) {
                    if (segments.length > 2) {
                        tk_value = segments[2];
                    }
                } else if (zxSdkKind.equals("1")) {
                    if (segments.length > 1) {
                        tk_value = segments[1];
                    }
                } else if (zxSdkKind.equals("0")) {
                    tk_value = segments[0];
                }
            }

            // Keeps only the first '##' segment when no kind picked one; for example '3##5&2' has
            // just two segments, so the head '3##5' is cut to '3'.
            int segmentEnd = tk_value.indexOf("##");
            if (segmentEnd != -1) {
                tk_value = tk_value.substring(0, segmentEnd);
            }

            Printlog("---------------dealUm_Number------：" + tk_value);
            // Persists the value before GD/GG parsing and the range check, so the stored realNum
            // keeps any letters.
            setRealValue(tk_value);
            int index;
            // GD and GG are read only from values longer than five characters, each as the single
            // character after its marker. A non-digit, or a marker at the very end, throws, and
            // the catch block then resets tk_value to '1'. A flag whose marker is absent keeps its
            // earlier value. Example: '4GD1GG2' sets GD to 1 and GGType to 2.
            if (tk_value.length() > 5) {
                //GD
                index = tk_value.indexOf("GD");
                if (index != -1) {
                    GD = Integer.valueOf(tk_value.substring(index + 2, index + 3));
                    Printlog(index + ",GDOpen:" + GD);
                }
                //GG
                index = tk_value.indexOf("GG");
                if (index != -1) {
                    GGType = Integer.valueOf(tk_value.substring(index + 2, index + 3));
                    Printlog(index + ",GGOpen:" + GGType);
                }

            }

            // umlen is only logged and does not affect the result.
            int umlen = getUmNumeLen(tk_value);
            Printlog("---------------umlen------" + umlen);
            // Only an all-digit value from 1 to 10 is kept. Letters (including GD/GG markers), 0,
            // values above 10, and digit strings too long for an int (which throw and are caught)
            // all end as '1'.
            if (isNumeric(tk_value)) {
                int number = Integer.valueOf(tk_value);
                if (number <= 10 && number > 0) {

                } else {
                    tk_value = "1";
                }
            } else {
                tk_value = "1";
            }
        } catch (Exception e) {
            // Any exception during parsing falls back to '1', and hasTakeN is still set below.
            e.printStackTrace();
            tk_value = "1";
        }

        hasTakeN = true;
    }

    public int getGDOpen() {
        return GD;
    }

    public void setGDOpen(int gDOpen) {

        GD = gDOpen;
    }

    public boolean isNumeric(String str) {
        // An empty string returns false; Character.isDigit accepts any Unicode decimal digit, not
        // only ASCII.
        if (str.equals("")) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public int getUmNumeLen(String umn) {
        // Counts leading ASCII digits: '12a' gives 2, 'a12' gives 0 and '123' gives 3. An empty
        // string skips the loop and returns n+1, which is 1.
        int n = 0;
        String[] numa = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
        for (int i = 0; i < umn.length(); i++) {
            String tmp = umn.substring(i, i + 1);
            boolean isCheck = false;
            n = i;
            for (int j = 0; j < numa.length; j++) {
                if (tmp.equals(numa[j])) {
                    isCheck = true;
                    break;
                }
            }

            if (!isCheck) {
                return n;
            }

        }
        return n + 1;
    }

    public int getGType() {
        return GGType;
    }

    public void setGGValue(int gGOpen) {

        GGType = gGOpen;
    }

    public String getTk_value() {
        return tk_value;
    }

    public void setTk_value(String um_Number) {

        tk_value = um_Number;
    }

    /**
     * Set at the end of every initValue call that gets past the early return; together with
     * wywmpo's htn being true, it blocks later initialisation.
     */
    private boolean hasTakeN = false;

    public static void setInstance(ValueDealUtil instance) {
        ValueDealUtil.instance = instance;
    }

    public String getRealValue() {
        return realNum;
    }

    public void setRealValue(String realNum) {
        // Stores the value in memory and through SPUtil under the key realNum, using wywmpo's
        // paramContext, which ChggManager.appInit assigns.
        System.out.println("存储数据");
        this.realNum = realNum;
        SPUtil.putValue(wywmpo.getInstance().paramContext, "realNum", realNum);
    }

    /*
     * 打印日志
     */
    public void Printlog(String str) {
        Log.i("print", str);
    }
}
