/*
 * Checks an 18-digit resident ID's check character and derives the age in whole years from its
 * birth date.
 */
package net.garsavel.nannyservicewx.UtilLibrary.Other;

import java.util.Calendar;

public class IdCardTest {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    //18位身份证号校验
    private static boolean isValid(String idNo) {
        if (idNo == null || !idNo.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * WEIGHT[i];
        }
        // The weighted digit sum modulo 11 selects the expected last character; a sum of 22 gives
        // index 0, which is '1'.
        return CHECK.charAt(sum % 11) == Character.toUpperCase(idNo.charAt(17));
    }

    //由身份证号算周岁,号码无效时返回0
    public static int IdNOToAge(String idNo) {
        if (!isValid(idNo)) {
            return 0;
        }
        int year = Integer.parseInt(idNo.substring(6, 10));
        int monthDay = Integer.parseInt(idNo.substring(10, 14));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        // Today as MMDD is compared with the birth MMDD: 601 < 1205 means the birthday is still
        // ahead, so one year comes off.
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return age;
    }
}
