/*
 * Turns [:NN] emoji codes into plain [name] text using a fixed 16-entry name table, through a
 * shared singleton.
 */
package cn.calnotra.view.widget.emojitextview;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：消息中的表情码为 [:NN]，NN 为表情序号
 */
public class Smileyhelper {
    private static final Smileyhelper instance = new Smileyhelper();
    /**
     * Exactly two digits are required, so "[:5]" and "[:123]" do not match and stay as they are.
     */
    private static final Pattern SMILEY_CODE = Pattern.compile("\\[:(\\d{2})\\]");
    private static final String[] SMILEY_NAMES = {"微笑", "撇嘴", "色", "发呆", "得意", "流泪", "害羞", "闭嘴",
            "睡", "大哭", "尴尬", "发怒", "调皮", "呲牙", "惊讶", "难过"};

    public static Smileyhelper getInstance() {
        return instance;
    }

    /**
     * 表情码换成 [表情名] 的纯文本，未知的表情码原样保留
     */
    public String filterSmileyText(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = SMILEY_CODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int index = Integer.parseInt(m.group(1));
            // Codes 00 to 15 map to names, e.g. "[:03]" becomes "[发呆]"; "[:20]" is past the table
            // and keeps its original code.
            String plain = index < SMILEY_NAMES.length ? "[" + SMILEY_NAMES[index] + "]" : m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(plain));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
