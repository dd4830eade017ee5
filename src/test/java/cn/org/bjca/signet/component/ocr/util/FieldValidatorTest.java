/*
 * Checks the name and ID-number rules of FieldValidator directly, without any UI.
 */
package cn.org.bjca.signet.component.ocr.util;

import org.junit.Test;

import static cn.org.bjca.signet.component.ocr.util.FieldValidator.isChinese;
import static cn.org.bjca.signet.component.ocr.util.FieldValidator.isIdNumber;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The checks that CaptureResultHandler puts a recognised info side through. */
public class FieldValidatorTest {

    @Test
    public void nameIsChineseOnly() {
        assertTrue(isChinese("张三"));
        assertFalse(isChinese("张3"));
        assertFalse(isChinese("Zhang"));
        // An empty name fails, as do names containing digits or Latin letters.
        assertFalse(isChinese(""));
    }

    @Test
    public void idNumberNeedsEighteenCharactersAndItsCheckDigit() {
        assertTrue(isIdNumber("11010519491231002X"));
        assertTrue(isIdNumber("110101199003070011"));
        // Differs from the valid number above only in its last character, so a wrong check digit
        // alone fails the check. The last two cases fail on length (17 characters) and on an X
        // away from the end.
        assertFalse(isIdNumber("110101199003070012"));
        assertFalse(isIdNumber("11010519491231002"));
        assertFalse(isIdNumber("1101051949123100X2"));
    }
}
