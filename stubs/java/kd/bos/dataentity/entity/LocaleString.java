/*
 * Stand-in for the host platform's multi-language text (zh_CN, zh_TW, en).
 */
package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class LocaleString extends LinkedHashMap<String, String> {

    private static final long serialVersionUID = 1L;

    public LocaleString() {
        super();
    }

    public LocaleString(String zhCN) {
        put("zh_CN", zhCN);
    }

    public LocaleString(Map<String, String> values) {
        super(values);
    }

    public void setLocaleValue_zh_CN(String value) {
        put("zh_CN", value);
    }

    public void setLocaleValue_zh_TW(String value) {
        put("zh_TW", value);
    }

    public void setLocaleValue_en(String value) {
        put("en", value);
    }

    @Override
    public String toString() {
        return get("zh_CN");
    }
}
