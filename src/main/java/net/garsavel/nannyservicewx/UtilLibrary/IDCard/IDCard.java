/*
 * Maps the six-digit address code at the head of a resident ID to its province name.
 */
package net.garsavel.nannyservicewx.UtilLibrary.IDCard;

public class IDCard {

    /**
     * CODES[i] pairs with NAMES[i] by index, so both arrays must keep the same length and order.
     */
    private static final int[] CODES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35, 36, 37, 41, 42,
            43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82};
    private static final String[] NAMES = {"北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省", "吉林省",
            "黑龙江省", "上海市", "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省",
            "广东省", "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省",
            "青海省", "宁夏回族自治区", "新疆维吾尔自治区", "台湾省", "香港特别行政区", "澳门特别行政区"};

    //由身份证前六位地址码得到籍贯(省级)
    public static String getNativePlace(int areaCode) {
        // Integer division keeps the first two digits: 110105 / 10000 = 11, which matches 北京市. A
        // shorter code such as 1101 gives 0 and reads 未知.
        int province = areaCode / 10000;
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == province) {
                return NAMES[i];
            }
        }
        return "未知";
    }
}
