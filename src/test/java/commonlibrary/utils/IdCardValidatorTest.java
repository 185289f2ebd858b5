/*
 * Checks IdCardValidator's static checks for phone numbers, password lengths and ID card numbers,
 * each with valid cases and cases just outside the accepted form.
 */
package commonlibrary.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdCardValidatorTest {

    @Test
    public void phoneNumbersAreElevenDigitsStartingWithOne() {
        assertTrue(IdCardValidator.isPhoneNumber("13812345678"));
        // Eleven digits, but the first is 2 rather than 1.
        assertFalse(IdCardValidator.isPhoneNumber("23812345678"));
        // Ten digits, one short.
        assertFalse(IdCardValidator.isPhoneNumber("1381234567"));
        assertFalse(IdCardValidator.isPhoneNumber(""));
    }

    @Test
    public void passwordsAreSixToEightCharacters() {
        assertTrue(IdCardValidator.isPasswordLength("123456"));
        assertTrue(IdCardValidator.isPasswordLength("12345678"));
        // Five and nine characters sit one outside the six-to-eight range on each side.
        assertFalse(IdCardValidator.isPasswordLength("12345"));
        assertFalse(IdCardValidator.isPasswordLength("123456789"));
    }

    @Test
    public void idCardsHaveFifteenOrEighteenCharacters() {
        // An eighteen-character number whose last character is the letter X still passes.
        assertTrue(IdCardValidator.isIdCard("11010519491231002X"));
        assertTrue(IdCardValidator.isIdCard("110105491231002"));
        // Sixteen characters, between the two accepted lengths.
        assertFalse(IdCardValidator.isIdCard("1101051949123100"));
        // Null must give false, not throw.
        assertFalse(IdCardValidator.isIdCard(null));
    }
}
