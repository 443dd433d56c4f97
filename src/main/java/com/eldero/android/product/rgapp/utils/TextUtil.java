/*
 * Static helpers for user-facing text: placeholder substitution for blank or "null" values,
 * masking of names, ID numbers and phone numbers, and mapping of auth-level and score-type codes
 * to labels. Further helpers check login-name and password formats and look up query-string
 * values. Each method works only on its arguments and keeps no state.
 */
package com.eldero.android.product.rgapp.utils;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.eldero.android.complat.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文字处理工具类
 */
public class TextUtil {

    /**
     * 替换为空和后面的\r\n
     */
    public static String handleText(String str) {
        // The literal text "null" is treated like a blank value. Only the last trailing \r\n is
        // removed, and only when text comes before it: "a\r\n\r\n" gives "a\r\n".
        if (StringUtils.isSpace(str) || str.equals("null")) {
            return "暂无";
        } else if (str.endsWith("\r\n") && str.lastIndexOf("\r\n") > 0) {
            return str.substring(0, str.lastIndexOf("\r\n"));
        } else {
            return str;
        }
    }

    /**
     * 为空时返回默认文字
     */
    public static String handleText(String str, String s1) {
        if (StringUtils.isSpace(str) || str.equals("null")) {
            return s1;
        } else {
            return str;
        }
    }

    /**
     * 登录名称
     */
    public static String handleLoginName(String loginName) {
        if (StringUtils.isSpace(loginName)) {
            return "";
        } else {

            // Keeps the first two characters and replaces each remaining one with *, so "abcde"
            // gives "ab***". A name shorter than two characters throws from substring.
            int length = loginName.length();
            String s = loginName.substring(0, 2);
            for (int i = 0; i < length - 2; i++) {
                s = s + "*";
            }
            return s;
        }
    }

    /**
     * 1：初级认证 2：中级认证 3：高级认证 4：实人认证 5: 实人认证
     */

    public static String handleRealAuth(String realauth) {
        // Values outside 1 to 5 fall through the switch and keep the label for level 1.
        String s = "初级认证";
        if (StringUtils.isEmpty(realauth) || realauth.equals("null")) {
            s = "初级认证";
        } else {
            switch (realauth) {
                case "1":
                    s = "初级认证";
                    break;
                case "2":
                    s = "中级认证";
                    break;
                case "3":
                    s = "高级认证";
                    break;
                case "4":
                case "5":
                    s = "实人认证";
                    break;
            }
        }
        return s;
    }

    /**
     * 积分获取提示文字
     */
    public static String ToastText(String type) {
        String s;
        // Type 8 is not listed here and gets the default text, unlike getScoreText. A null type
        // throws NullPointerException from the string switch.
        switch (type) {
            case "1":
                s = "登录积分+1";
                break;
            case "2":
                s = "阅读文章积分+1";
                break;
            case "3":
                s = "视听学习积分+1";
                break;
            case "4":
                s = "订阅应用积分+1";
                break;
            case "5":
                s = "收藏文章积分+1";
                break;
            case "6":
                s = "分享文章积分+1";
                break;
            case "7":
                s = "发表评论积分+1";
                break;
            case "9":
                s = "打开应用积分+1";
                break;
            default:
                s = "其他积分+1";
                break;
        }
        return s;
    }

    /**
     * 积分详情页积分事由显示
     */
    public static String getScoreText(String type) {
        String s;
        switch (type) {
            case "1":
                s = "登录";
                break;
            case "2":
                s = "阅读文章";
                break;
            case "3":
                s = "视听学习";
                break;
            case "4":
                s = "订阅应用";
                break;
            case "5":
                s = "收藏文章";
                break;
            case "6":
                s = "分享文章";
                break;
            case "7":
                s = "发表评论";
                break;
            case "8":
            case "9":
                //类型8与9同按打开应用显示
                s = "打开应用";
                break;
            default:
                s = "其他";
                break;
        }
        return s;
    }

    /**
     * 用户名称显示处理
     */
    public static String handleUserName(String loginName) {
        if (StringUtils.isSpace(loginName)) {
            return "";
        } else {

            int length = loginName.length();
            // Replaces only the first character, so "abc" gives "*bc".
            String lastName = loginName.substring(1, length);
            return "*" + lastName;
        }
    }

    /**
     * 身份证隐藏处理
     */
    public static String handleCardId(String cardId) {
        if (StringUtils.isSpace(cardId)) {
            return "";
        } else {
            int length = cardId.length();
            String s = "";
            // Every character but the last four becomes *, so 18 characters give 14 stars plus the
            // last four. Fewer than four characters throws from substring.
            for (int i = 0; i < length - 4; i++) {
                s = s + "*";
            }
            String oldS = cardId.substring(length - 4, length);
            s = s + oldS;
            return s;
        }
    }

    /**
     * 手机号隐藏处理
     */
    public static String handlePhone(String iphone) {
        if (StringUtils.isSpace(iphone)) {
            return "";
        } else {
            // Keeps the first three and last four characters, so "12345678901" gives
            // "123****8901". The mask is four stars whatever the length, and input shorter than
            // four characters throws.
            return iphone.substring(0, 3) + "****" + iphone.substring(iphone.length() - 4);
        }
    }


    /**
     * 正则判断用户登录名
     */
    public static boolean isMatchUserName(String name) {
        // A letter followed by 3 to 30 letters or digits, so 4 to 31 characters in total.
        String regex = "^[a-zA-Z][a-zA-Z0-9]{3,30}$";
        return name.matches(regex);
    }

    /**
     * 判断密码是不是合理的字符
     */
    public static boolean isMatchPassword(String password) {
        // Allows 6 to 18 letters or digits; the two lookaheads reject all-digit and all-letter
        // strings, so "abc123" passes and "abcdef" fails. matches() anchors the end.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{6,18}";
        return password.matches(regex);
    }

    /**
     * 判断用户输入的是数字、字母还是汉字
     */
    public static void whatIsInput(Context context, EditText edInput) {
        String input = edInput.getText().toString();
        String regexNum = "[0-9]*";
        Pattern patternNum = Pattern.compile(regexNum);
        // Empty input also matches [0-9]* and shows the digit toast.
        if (patternNum.matcher(input).matches()) {
            Toast.makeText(context, "输入的是数字", Toast.LENGTH_SHORT).show();
        }
        String regexZ = "[a-zA-Z]";
        Pattern patternz = Pattern.compile(regexZ);
        // This pattern and the Han pattern below each cover a single character, so matches()
        // succeeds only for one-character input.
        if (patternz.matcher(input).matches()) {
            Toast.makeText(context, "输入的是字母", Toast.LENGTH_SHORT).show();
        }
        String regexH = "[\u4E00-\u9FA5]";
        Pattern patternh = Pattern.compile(regexH);
        if (patternh.matcher(input).matches()) {
            Toast.makeText(context, "输入的是汉字", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据url获取参数
     */
    public static String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        // With no "?", indexOf gives -1 and the whole url is split as the query. Returns "" when
        // no pair has the key name.
        String temp = url.substring(index + 1);
        String[] keyvalue = temp.split("&");
        for (String str : keyvalue) {
            // The first pair starting with name= wins, and its value is returned as is without URL
            // decoding: "p?a=1&b=2" with name "b" gives "2".
            if (str.startsWith(name + "=")) {
                result = str.substring(name.length() + 1);
                break;
            }
        }
        return result;
    }

    /**
     * 获取modelStr在targetStr中第count次出现的位置，可用于替换指定的第几个字符串。
     * @param targetStr 要进行替换操作的目标字符串。
     * @param modelStr	想要替换的字符串。
     * @param count		想要替换第几个字符串。
     * @return			该字符串第count次出现的起始位置。
     */

    private int getFromIndex(String targetStr, String modelStr, Integer count){
        // modelStr is compiled as a regular expression, so characters such as . or * keep their
        // regex meaning.
        Matcher slashMatcher = Pattern.compile(modelStr).matcher(targetStr);
        int mIdx = 0;
        while(slashMatcher.find()) {
            mIdx++;
            //第count次出现时停止
            if(mIdx == count){
                break;
            }
        }
        // start() refers to the last successful find. With fewer than count matches the final find
        // fails, and start() throws IllegalStateException.
        int fromIndex = slashMatcher.start();
        return fromIndex;
    }

}
