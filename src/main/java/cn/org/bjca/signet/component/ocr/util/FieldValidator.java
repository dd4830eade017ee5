package cn.org.bjca.signet.component.ocr.util;

/**
 * Checks on the fields read from an ID card.
 */
public class FieldValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when the text is made of Chinese characters only.
     */
    public static boolean isChinese(String text) {
        // Only U+4E00 to U+9FA5. Empty text fails, and so does a name with a '·'.
        return text != null && text.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * True for an 18-character ID number whose last character is the check digit of the first 17
     * (GB 11643: weighted sum modulo 11).
     */
    public static boolean isIdNumber(String number) {
        // The X must be uppercase; 15-digit numbers fail.
        if (number == null || !number.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: sum 189 gives 189 % 11 = 2, so the last character must be 'X'.
        return CHECK_DIGITS.charAt(sum % 11) == number.charAt(17);
    }
}
