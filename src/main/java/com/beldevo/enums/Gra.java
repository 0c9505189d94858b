/*
 * Pairs each shape constant with a lowercase text key and looks a constant up by that key.
 */
package com.beldevo.enums;

public enum Gra {
    Triangle("triangle"), //三角形分析
    Rectangle("rectangle"),//矩形方向
    Square("square");//方形四点变形计算

    private final String key;

    public String getKey() {
        return key;
    }

    private Gra(String keys) {
        key = keys;
    }

    /**
     * Scans the constants for an exact, case-sensitive key match; returns null when none matches,
     * including for a null value.
     */
    public static Gra getEnumByValue(String value) {
        for (Gra item : Gra.values()) {
            if (item.key.equals(value)) {
                return item;
            }
        }
        return null;
    }

}
