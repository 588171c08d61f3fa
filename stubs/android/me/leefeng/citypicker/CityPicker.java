// Small stand-in for the me.leefeng.citypicker library: a province list, then that province's
// cities, from a small built-in table; the pick goes back as "province city".
package me.leefeng.citypicker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.Arrays;

public class CityPicker {
    private static final String[][] CITIES = {
            {"北京市", "东城区", "西城区", "朝阳区", "海淀区"},
            {"上海市", "黄浦区", "徐汇区", "浦东新区"},
            {"广东省", "广州市", "深圳市", "珠海市", "东莞市"},
            {"浙江省", "杭州市", "宁波市", "温州市"},
            {"江苏省", "南京市", "苏州市", "无锡市"},
            {"四川省", "成都市", "绵阳市"},
    };
    private final Activity activity;
    private final CityPickerListener listener;

    public CityPicker(Activity activity, CityPickerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        String[] provinces = new String[CITIES.length];
        for (int i = 0; i < CITIES.length; i++) {
            provinces[i] = CITIES[i][0];
        }
        new AlertDialog.Builder(activity).setTitle("选择省份").setItems(provinces, (d, p) ->
                new AlertDialog.Builder(activity).setTitle(CITIES[p][0])
                        .setItems(Arrays.copyOfRange(CITIES[p], 1, CITIES[p].length),
                                (d2, c) -> listener.getCity(CITIES[p][0] + " " + CITIES[p][c + 1]))
                        .show()).show();
    }
}
